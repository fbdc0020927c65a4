/*
 * RecyclerView adapter that shows leagues, one row each with a Glide-loaded logo, the league id
 * and the league name. The list is set in the constructor and can be swapped through replaceWith,
 * which redraws every row. No click handling is attached, so rows only display data.
 */
package selvaren.com.arrangers.ui.create_team;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class HorizontalLeaguePicker extends RecyclerView.Adapter<HorizontalLeaguePicker.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The constructor overwrites this empty initial list, so a null list passed there makes
     * getItemCount throw.
     */
    private List<League> leagueList = new ArrayList<>();

    public HorizontalLeaguePicker(Context context, List<League> leagueList) {
        this.context = context;
        this.leagueList = leagueList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HorizontalLeaguePicker.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_horizontal_league_picker, parent, false);
        HorizontalLeaguePicker.ViewHolder holder = new HorizontalLeaguePicker.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HorizontalLeaguePicker.ViewHolder holder, final int position) {
        final League league = leagueList.get(position);

        // The logo URL is IMAGE_URL followed by the league's logo path, and only the decoded
        // resource is cached on disk.
        Glide.with(context).load(ApiConstants.IMAGE_URL + league.getLogo())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.leagueLogo);
        // String.valueOf turns the numeric id into text before it is shown.
        holder.tvId.setText(String.valueOf(league.getId()));
        holder.tvName.setText(league.getName());
    }

    @Override
    public int getItemCount() {
        return leagueList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The reference is replaced, not copied, and notifyDataSetChanged rebinds all rows.
     */
    public void replaceWith(List<League> leagueList) {
        this.leagueList = leagueList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_id)
        MTextView tvId;
        @BindView(R.id.tv_name)
        MTextView tvName;
        @BindView(R.id.league_logo)
        AppCompatImageView leagueLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView, which must hold all three ids.
            ButterKnife.bind(this, itemView);
        }

    }
}
