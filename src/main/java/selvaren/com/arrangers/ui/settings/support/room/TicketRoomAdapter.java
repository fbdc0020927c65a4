/*
 * Shows a ticket's conversation as chat bubbles. replaceWith installs the message list and redraws
 * everything, onCreateViewHolder inflates a row holding both a right and a left bubble, and
 * onBindViewHolder shows one side per message. The right side, used when getBy_user is true, shows
 * the message with an avatar loaded from ApiConstants.IMAGE_URL plus the owning fragment's
 * imageRight. The left side shows a fixed person icon. Dates pass through Utils.convertToJalali
 * and are rebuilt from their first two '-' pieces.
 */
package selvaren.com.arrangers.ui.settings.support.room;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.TicketItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.Utils;

public class TicketRoomAdapter extends RecyclerView.Adapter<TicketRoomAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private List<TicketItem> ticketList = Collections.emptyList();
    /**
     * Temporary pieces of the date string, overwritten on every bind and read only within it.
     */
    private String date, time;
    /**
     * Read at bind time for imageRight, so a changed image name shows on rows bound afterwards.
     */
    private TicketRoomFragment ticketRoomFragment;

    public TicketRoomAdapter(Context context,TicketRoomFragment ticketRoomFragment) {
        this.context = context;
        this.ticketRoomFragment = ticketRoomFragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return ticketList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TicketItem ticketItem = ticketList.get(position);


        String jalalDate = Utils.convertToJalali(ticketItem.getDate());
        // The converted date must contain a '-', otherwise dates[1] throws. Extra pieces are
        // dropped, so a-b-c shows as a-b.
        String[] dates = jalalDate.split("-");
        date = dates[0];
        time = dates[1];

        // Each branch sets visibility on all six views because a recycled holder may still show
        // the other side from its last message; leaving one out would show both bubbles.
        if (ticketItem.getBy_user()) {
            holder.messageRight.setVisibility(View.VISIBLE);
            holder.tvDateRight.setVisibility(View.VISIBLE);
            holder.imgUserRight.setVisibility(View.VISIBLE);
            holder.messageLeft.setVisibility(View.GONE);
            holder.tvDateLeft.setVisibility(View.GONE);
            holder.imgUserLeft.setVisibility(View.GONE);
            holder.messageRight.setText(ticketItem.getMessage());
            holder.tvDateRight.setText(date + "-" + time);
            holder.messageRight.setBackground(ContextCompat.getDrawable(context, R.drawable.white_inside_bg));
            holder.messageRight.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
            // RESOURCE keeps only the final transformed image in the disk cache, not the original
            // download.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(context).load(ApiConstants.IMAGE_URL + ticketRoomFragment.imageRight).apply(options).into(holder.imgUserRight);

        } else {
            holder.messageRight.setVisibility(View.GONE);
            holder.tvDateRight.setVisibility(View.GONE);
            holder.imgUserRight.setVisibility(View.GONE);
            holder.messageLeft.setVisibility(View.VISIBLE);
            holder.tvDateLeft.setVisibility(View.VISIBLE);
            holder.imgUserLeft.setVisibility(View.VISIBLE);
            holder.messageLeft.setText(ticketItem.getMessage());
            holder.tvDateLeft.setText(date + "-" + time);
            holder.messageLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_inside_bg));
            holder.messageLeft.setTextColor(ContextCompat.getColor(context, R.color.white));

            // The left side uses a local drawable rather than a network image.
            holder.imgUserLeft.setImageResource(R.drawable.ic_person_gray_24dp);

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_send_ticket, parent, false);
        return new ViewHolder(view);
    }

    public void replaceWith(List<TicketItem> ticketList) {
        // Stores the given list as is, not a copy, and notifyDataSetChanged rebinds every row.
        this.ticketList = ticketList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_right)
        CircleImageView imgUserRight;
        @BindView(R.id.message_right)
        AppCompatTextView messageRight;
        @BindView(R.id.tv_date_right)
        AppCompatTextView tvDateRight;
        @BindView(R.id.img_user_left)
        CircleImageView imgUserLeft;
        @BindView(R.id.message_left)
        AppCompatTextView messageLeft;
        @BindView(R.id.tv_date_left)
        AppCompatTextView tvDateLeft;
        @BindView(R.id.parent)
        RelativeLayout parent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
