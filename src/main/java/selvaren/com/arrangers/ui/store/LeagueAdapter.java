/*
 * Shows a list of leagues as rows, each with the league name and a logo fetched by Glide. A tap on
 * a row is reported to the DetailsFragment passed in, by calling its leagueSelected with that
 * row's League. replaceWith swaps in a new list and redraws every row; until then the list is
 * empty and no rows show.
 */
package selvaren.com.arrangers.ui.store;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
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

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class LeagueAdapter extends RecyclerView.Adapter<LeagueAdapter.ViewHolder> {

    private List<League> leagueList = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context context;
    private DetailsFragment detailsFragment;

    public LeagueAdapter(Context context, DetailsFragment detailsFragment) {
        this.context = context;
        this.detailsFragment = detailsFragment;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return leagueList.size();
    }

    /**
     * Returning the position makes each row its own view type, so onCreateViewHolder gets the
     * position as viewType and a holder is reused only for the row at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final League league = leagueList.get(position);
        holder.tvLeagueName.setText(league.getName());

        // The logo address is IMAGE_URL with the logo value appended as is, so a logo of "a.png"
        // loads IMAGE_URL + "a.png"; RESOURCE keeps the decoded image in the disk cache.
        Glide.with(context)
            .load(ApiConstants.IMAGE_URL
                + league.getLogo())
            .apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imgLeague);

        // A new listener is set on every bind and replaces the old one, so a tap reports the
        // league currently shown in that row.
        holder.leagueItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsFragment.leagueSelected(league);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_user_teams, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The given list is kept, not copied, so later changes the caller makes to it show on the next
     * redraw; a null list makes getItemCount throw.
     */
    public void replaceWith(List<League> leagues){
        this.leagueList = leagues;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_name)
        MTextView tvLeagueName;

        @BindView(R.id.team_color)
        AppCompatImageView imgLeague;

        @BindView(R.id.item_team)
        RelativeLayout leagueItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
