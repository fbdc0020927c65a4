/*
 * Lists weeks in a RecyclerView, one row per week, each showing the week's series number placed
 * into the season string resource. The constructor keeps the given list and a LayoutInflater built
 * from the context. onCreateViewHolder inflates the row layout and binds its name view, and
 * onBindViewHolder fills that view for a position. replaceWith swaps in a new list and asks for a
 * full redraw.
 */
package selvaren.com.arrangers.ui.top.top_users_in_season;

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

public class SeasonPickerAdapter extends RecyclerView.Adapter<SeasonPickerAdapter.ViewHolder> {


    private final Context context;
    /**
     * The empty list here is replaced by whatever the constructor receives, so a null list passed
     * in would reach getItemCount as null.
     */
    private List<Week> weekList = new ArrayList<>();
    private final LayoutInflater inflater;


    public SeasonPickerAdapter(Context context, final List<Week> weekList) {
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
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position and rows never share recycled holders.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //get current period
        Week week = weekList.get(position);

        //replace period number in text
        String seasonText = context.getResources().getString(R.string.season, week.getSeries()+"");

        //set currently user selected period
        holder.tvName.setText(seasonText);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_week_picker, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    /**
     * Keeps the passed list itself, not a copy, so later edits to it appear only after another
     * notify call.
     */
    public void replaceWith(List<Week> weekList) {
        this.weekList = weekList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        MTextView tvName;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
