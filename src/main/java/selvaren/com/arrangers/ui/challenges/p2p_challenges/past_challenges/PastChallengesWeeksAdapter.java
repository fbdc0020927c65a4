/*
 * Lists weeks as tappable "round" labels and reports the tapped Week back to
 * PastChallengesActivity. replaceWith swaps in the week list and rebinds every row.
 * onBindViewHolder formats each label from the week's series number and attaches a click listener
 * that calls weekSelected with that row's Week. The activity reference is held for the adapter's
 * whole lifetime.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.past_challenges;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PastChallengesWeeksAdapter extends RecyclerView.Adapter<PastChallengesWeeksAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private List<Week> weekList = new ArrayList<>();
    /**
     * Receives each row tap through weekSelected, so it must be set before any row is clicked.
     */
    private PastChallengesActivity pastChallengesActivity;

    public PastChallengesWeeksAdapter(Context context, PastChallengesActivity pastChallengesActivity) {
        this.context = context;
        this.pastChallengesActivity = pastChallengesActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return weekList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Week week = weekList.get(position);
        // The series number is turned into a string and filled into the round format resource, so
        // series 3 is passed to it as "3".
        String roundText = context.getResources().getString(R.string.round, week.getSeries() + "");
        holder.tvName.setText(roundText);

        // A new listener is set on each bind, replacing the earlier one, so a recycled row reports
        // the week it currently shows.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pastChallengesActivity.weekSelected(week);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_week_picker, viewGroup, false);
        return new ViewHolder(v);
    }

    public void replaceWith(List<Week> weekList) {
        // The list is kept by reference, like in PastChallengesAdapter, and notifyDataSetChanged
        // rebinds every visible row.
        this.weekList = weekList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        MTextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
