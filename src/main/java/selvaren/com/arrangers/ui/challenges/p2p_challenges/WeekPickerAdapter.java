/*
 * RecyclerView adapter that shows each Week as one row. The row label is a localized "round"
 * string built from the week's series number. The adapter holds the caller's list by reference.
 * replaceWith swaps in a new list and redraws every row.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges;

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

public class WeekPickerAdapter extends RecyclerView.Adapter<WeekPickerAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;

    private List<Week> weekList = new ArrayList<>();

    /**
     * The list is stored, not copied. Later changes made through the caller's reference show up
     * only after a notify call.
     */
    public WeekPickerAdapter(Context context, List<Week> weekList) {
        this.context = context;
        this.weekList = weekList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return weekList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a row holder is only reused for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Week week = weekList.get(position);

        // The series number is turned into a string and used as the format argument of
        // R.string.round, e.g. series 3 becomes "3".
        String name = context.getResources().getString(R.string.round, week.getSeries() + "");
        holder.tvName.setText(name);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_week_picker, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The whole list is swapped and all rows rebound. No diffing is done, so row animations are
     * lost.
     */
    public void replaceWith(List<Week> newData) {
        weekList = newData;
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
