/*
 * Shows leagues in a RecyclerView, one row per League, with a logo loaded by Glide, the id as text
 * and the name. The list passed to the constructor or to replaceWith is kept by reference, not
 * copied, and is read on every count and bind.
 */
package selvaren.com.arrangers.ui.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class LeaguePickerAdapter extends RecyclerView.Adapter<LeaguePickerAdapter.ViewHolder>{
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * The constructor replaces this empty list at once with its argument. A null argument makes
     * getItemCount throw.
     */
    private List<League> leagueList = new ArrayList<>();

    public LeaguePickerAdapter(Context context, List<League> leagueList) {
        this.context = context;
        this.leagueList =  leagueList;
        inflater = LayoutInflater.from(context);
    }

    @Override public int getItemCount() {
        return leagueList.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never gives a row
     * a holder recycled from another position. onCreateViewHolder ignores the type and always
     * inflates the same layout.
     */
    @Override public int getItemViewType(int position) {
        return position;
    }

    @Override public void onBindViewHolder(final ViewHolder holder, int position) {

            League league = leagueList.get(position);
        // The logo path is appended to the image base URL, so a logo of "a.png" loads IMAGE_URL
        // followed by a.png. With the RESOURCE strategy the decoded image is cached on disk, not
        // the raw download.
        String teamLogo = ApiConstants.IMAGE_URL + league.getLogo();
            Glide.with(context)
                    .load(teamLogo)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(holder.leagueLogo);

            holder.tvId.setText(String.valueOf(league.getId()));
            holder.tvName.setText(league.getName());

    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_league_picker, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Swaps the list reference and redraws every row, with no notices for individual items.
     */
    public void replaceWith(List<League> leagueList) {
        this.leagueList =  leagueList;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the row view through the matching
     * ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.league_logo) ImageView leagueLogo;
        @BindView(R.id.tv_id) MTextView tvId;
        @BindView(R.id.tv_name) MTextView tvName;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
