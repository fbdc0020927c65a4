/*
 * Lists archived weeks as clickable rows, each labelled with its round from Week.getSeries. A
 * tapped week is reported to the owning TopTeamsArchiveActivity through weekSelected. Data arrives
 * only through replaceWith, which swaps the list and redraws every row. Each holder finds its text
 * view through ButterKnife when it is created.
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

public class WeeksAdapter extends RecyclerView.Adapter<WeeksAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private List<Week> weekList = new ArrayList<>();
    private TopTeamsArchiveActivity topTeamsArchiveActivity;

    public WeeksAdapter(Context context, TopTeamsArchiveActivity topTeamsArchiveActivity) {
        this.context = context;
        this.topTeamsArchiveActivity = topTeamsArchiveActivity;
        inflater = LayoutInflater.from(context);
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Week week = weekList.get(position);
        // The series number is turned into a string and passed as the argument of the round format
        // resource.
        String roundStr = context.getResources().getString(R.string.round, "" + week.getSeries());
        holder.tvName.setText(roundStr);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topTeamsArchiveActivity.weekSelected(week);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_week_picker, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list itself rather than a copy; a null list would make getItemCount
     * throw.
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
