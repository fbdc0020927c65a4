/*
 * Lists the periods available in the monthly archive as tappable labels, one item_week_picker row
 * per Week. The activity hands in the weeks through replaceWith. Tapping a label calls
 * monthSelected on that activity with the row's Week, which leaves the loading to the activity.
 */
package selvaren.com.arrangers.ui.top.archive;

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

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Starts empty, so no rows show until replaceWith swaps in the caller's list.
     */
    private List<Week> weekList = new ArrayList<>();
    private TopUsersMonthArchiveActivity topUsersMonthArchiveActivity;

    public MonthAdapter(Context context, TopUsersMonthArchiveActivity monthArchiveActivity) {
        this.context = context;
        topUsersMonthArchiveActivity = monthArchiveActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return weekList.size();
    }

    /**
     * Each position is its own view type, while onCreateViewHolder always inflates the same layout
     * whatever the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final Week week = weekList.get(position);
        // The label is the R.string.month format with the series number passed as a string. A
        // series of 5 fills the format with "5".
        String strWeek = context.getResources().getString(R.string.month, "" + week.getSeries());
        viewHolder.tvName.setText(strWeek);

        // The listener captures this row's Week, so after a replaceWith a row keeps reporting its
        // old Week until it is bound again.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topUsersMonthArchiveActivity.monthSelected(week);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_week_picker, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row; a null list makes
     * getItemCount throw.
     */
    public void replaceWith(List<Week> weeks) {
        this.weekList = weeks;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name) MTextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
