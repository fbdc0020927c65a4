/*
 * Turns a list of EventItem objects into timeline rows for the match report. onBindViewHolder puts
 * each event on the left half of the row when its player belongs to the first team, and on the
 * right half otherwise. It fills in the event text, player name and signed score on that half and
 * hides the other. replaceWith swaps in a whole new list and redraws every row;
 * MatchReportFragment calls it from its LiveData observer.
 */
package selvaren.com.arrangers.ui.match_inner.match_report;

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

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.EventItem;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until replaceWith is first called.
     */
    private List<EventItem> eventList = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;

    public ReportAdapter(Context context) {
        this.context = context;
        // The inflater is made once from the constructor's context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_match_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EventItem eventItem = eventList.get(position);

        // In the fa locale the two timeline backgrounds are swapped: the left half gets the
        // right-pointing drawable and the right half the left-pointing one. In any other language
        // the layout's own backgrounds stay.
        if(LocaleManager.getLanguage(context).equals("fa")) {
            holder.event_layout_left.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_timeline_right));
            holder.event_layout_right.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_timeline_left));
        }

        holder.time.setText(String.valueOf(eventItem.getTime()));

        // The unused half is made INVISIBLE rather than GONE, so it keeps its space and the row
        // layout does not shift between sides. Both visibilities are set every time because
        // holders are reused for other events.
        if (eventItem.getLeaguePlayer().is_first_real_team()) {
            holder.event_layout_right.setVisibility(View.INVISIBLE);
            holder.event_layout_left.setVisibility(View.VISIBLE);
            holder.event_name_left.setText(eventItem.getText());
            holder.playerNameLeft.setText(eventItem.getLeaguePlayer().getProfile().getName());

            // The sign picks the string and the absolute value fills it: a score of -2 uses scoreN
            // with "2", a score of 3 uses scoreP with "3", and 0 falls to scoreP.
            if (eventItem.getScore() < 0) {
                holder.score_left.setText(context.getResources().getString(R.string.scoreN, "" + Math.abs(eventItem.getScore())));
            } else {
                holder.score_left.setText(context.getResources().getString(R.string.scoreP, "" + Math.abs(eventItem.getScore())));
            }
        } else {
            holder.event_layout_left.setVisibility(View.INVISIBLE);
            holder.event_layout_right.setVisibility(View.VISIBLE);
            holder.event_name_right.setText(eventItem.getText());
            holder.playerNameRight.setText(eventItem.getLeaguePlayer().getProfile().getName());

            if (eventItem.getScore() < 0) {
                holder.score_right.setText(context.getResources().getString(R.string.scoreN, "" + Math.abs(eventItem.getScore())));
            } else {
                holder.score_right.setText(context.getResources().getString(R.string.scoreP, "" + Math.abs(eventItem.getScore())));
            }
        }
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show up on the next
     * bind. notifyDataSetChanged rebinds all rows.
     */
    public void replaceWith(List<EventItem> eventList) {
        this.eventList = eventList;
        notifyDataSetChanged();
    }


    /**
     * Holds one row's views. The fields are filled by ButterKnife.bind in the constructor through
     * ReportAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        //Player
        @BindView(R.id.player_name_left)
        MTextView playerNameLeft;
        @BindView(R.id.player_name_right)
        MTextView playerNameRight;
        @BindView(R.id.time)
        MTextView time;

        //Event
        @BindView(R.id.event_layout_right)
        RelativeLayout event_layout_right;
        @BindView(R.id.event_layout_left)
        RelativeLayout event_layout_left;
        @BindView(R.id.event_name_right)
        MTextView event_name_right;
        @BindView(R.id.event_name_left)
        MTextView event_name_left;
        @BindView(R.id.score_right)
        MTextView score_right;
        @BindView(R.id.score_left)
        MTextView score_left;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
