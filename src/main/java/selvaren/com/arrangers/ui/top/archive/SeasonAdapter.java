/*
 * Shows a list of seasons (Week items) as one tappable label per row and hands the tapped Week to
 * the archive activity's seasonSelected. The list starts empty and is swapped wholesale by
 * replaceWith, which triggers a full rebind. Each row's click listener is set in onBindViewHolder,
 * so it refers to the item at that position.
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

public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<Week> seasonList = new ArrayList<>();
    private TopUsersSeasonArchiveActivity topUsersSeasonArchiveActivity;

    public SeasonAdapter(Context context, TopUsersSeasonArchiveActivity topUsersSeasonArchiveActivity) {

        this.context = context;
        this.topUsersSeasonArchiveActivity = topUsersSeasonArchiveActivity;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return seasonList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position; three seasons give types 0, 1 and 2.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Week item = seasonList.get(position);
        // The series is turned into a String before formatting, so series 3 fills the season
        // template with "3".
        String name = context.getResources().getString(R.string.season, item.getSeries() + "");
        holder.tvName.setText(name);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topUsersSeasonArchiveActivity.seasonSelected(item);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_week_picker, parent, false);
        return new ViewHolder(root);
    }

    /**
     * The given list is kept by reference, not copied, and the whole list is rebound.
     */
    public void replaceWith(List<Week> seasonList) {
        this.seasonList = seasonList;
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
