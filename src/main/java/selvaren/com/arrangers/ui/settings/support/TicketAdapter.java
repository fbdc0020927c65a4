/*
 * Shows support tickets as a list. replaceWith swaps in a new list and triggers a full redraw, and
 * onCreateViewHolder inflates a row and binds its views. onBindViewHolder fills in the title, a
 * colored status label and a date passed through Utils.convertToJalali, and makes the row open
 * that ticket's room through the owning TicketActivity. The list starts empty, so no rows show
 * until replaceWith is called.
 */
package selvaren.com.arrangers.ui.settings.support;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.TicketItem;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private List<TicketItem> ticketList = Collections.emptyList();
    /**
     * Scratch pieces of the date string, overwritten on each bind; only the current bind reads
     * them.
     */
    private String date, time;
    private TicketActivity ticketActivity;

    public TicketAdapter(Context context,TicketActivity ticketActivity) {
        this.context = context;
        this.ticketActivity = ticketActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return ticketList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TicketItem ticketItem = ticketList.get(position);
        holder.ticketTitle.setText(ticketItem.getTitle());
        // Status has three states: null reads as closed in red, true as answered in the accent
        // color, and false as waiting in yellow. Each reached branch sets both text and color, so
        // a recycled row never keeps the previous ticket's label.
        if (ticketItem.getStatus() == null) {
            holder.ticketStatus.setText(context.getString(R.string.closed));
            holder.ticketStatus.setTextColor(ContextCompat.getColor(context, R.color.red1));
        } else if (ticketItem.getStatus()) {
            holder.ticketStatus.setText(context.getString(R.string.has_been_answered));
            holder.ticketStatus.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else if (!ticketItem.getStatus()) {
            holder.ticketStatus.setText(context.getString(R.string.waiting_for_an_answer));
            holder.ticketStatus.setTextColor(ContextCompat.getColor(context, R.color.color_yellow));
        }

        String jalalDate = Utils.convertToJalali(ticketItem.getDate());
        // The converted string must contain a '-', or dates[1] throws. With more pieces only the
        // first two are kept, so a value like a-b-c shows as a-b.
        String[] dates = jalalDate.split("-");
        date = dates[0];
        time = dates[1];
        holder.tvDate.setText(date + "-" + time);

        // Each bind replaces the listener, so a click uses the ticket last bound to this row.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketActivity.showTicketRoomFragment(ticketItem.getId());
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ticket, parent, false);
        return new ViewHolder(view);
    }

    public void replaceWith(List<TicketItem> ticketList) {
        // Keeps the given list itself, not a copy, so later changes to it show only after another
        // notify.
        this.ticketList = ticketList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ticket_title)
        MTextView ticketTitle;
        @BindView(R.id.ticket_status)
        MTextView ticketStatus;
        @BindView(R.id.tv_date)
        MTextView tvDate;
        @BindView(R.id.item_ticket)
        RelativeLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
