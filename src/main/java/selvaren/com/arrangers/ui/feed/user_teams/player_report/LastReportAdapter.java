/*
 * Lists a player's last-game events in a RecyclerView. Each row shows the event text, a date
 * string built from the event time, and the points put into a string resource and coloured by
 * their sign. The list starts empty and is swapped whole by replaceWith, which redraws every row.
 */
package selvaren.com.arrangers.ui.feed.user_teams.player_report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.PlayerLastGameReportResponse;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class LastReportAdapter extends RecyclerView.Adapter<LastReportAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Empty until replaceWith runs, so getItemCount returns 0 before any data arrives.
     */
    private List<PlayerLastGameReportResponse.Events> reportList = Collections.emptyList();
    private final Context context;

    /**
     * Hold only the parts from the row bound last; each bind overwrites them.
     */
    private String date , time;


    public LastReportAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_name)
        MTextView eventName;
        @BindView(R.id.score)
        MTextView score;
        @BindView(R.id.date)
        MTextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    @Override
    public int getItemCount() {
        return reportList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlayerLastGameReportResponse.Events event = reportList.get(position);
        holder.eventName.setText(event.getText());
        // The converted time is split at "-", part 0 going to time and part 1 to date, and they
        // are shown as date then time, so "a-b" displays as "b-a". A result with no "-" has no
        // part 1, and that read throws.
        String[] spilitDate = Utils.convertToJalali(event.getTime()).split("-");
        time = spilitDate[0];
        date = spilitDate[1];
        holder.date.setText(date+"-"+time);
        // Negative points are red, while zero and positive points use the accent colour.
        if (event.getPoint()<0)holder.score.setTextColor(ContextCompat.getColor(context,R.color.color_red));
        else holder.score.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
        String scoreText = context.getResources().getString(R.string.score1,event.getPoint()+"");
        holder.score.setText(scoreText);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_last_report,parent,false);
        return new ViewHolder(view);
    }


    /**
     * Keeps the given list object itself and redraws all rows, not just the ones that changed.
     */
    public void replaceWith(List<PlayerLastGameReportResponse.Events> newReportList) {
        reportList = newReportList;
        notifyDataSetChanged();
    }
}
