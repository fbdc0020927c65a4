/*
 * RecyclerView adapter listing real teams, with each row showing the team image and name. A tap on
 * a row passes that team's id, name and image path to CreateTeamActivity.teamSelected. The list
 * starts empty and is set through replaceWith, which redraws all rows.
 */
package selvaren.com.arrangers.ui.create_team;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.RealTeam;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class RealTeamAdapter extends RecyclerView.Adapter<RealTeamAdapter.ViewHolder> {

    private final Context context;
    private CreateTeamActivity createTeamActivity;
    /**
     * Empty and immutable until replaceWith is called, so the list first shows no rows.
     */
    private List<RealTeam> teamList = Collections.emptyList();
    private final LayoutInflater inflater;

    public RealTeamAdapter(Context context, CreateTeamActivity createTeamActivity) {
        this.context = context;
        this.createTeamActivity = createTeamActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_real_team, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RealTeam realTeam = teamList.get(position);

        // The image URL is IMAGE_URL plus the team's image path, and the football drawable covers
        // loading and failure.
        Glide.with(context).load(ApiConstants.IMAGE_URL + realTeam.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_football)
                        .error(R.drawable.ic_football)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imgTeam);

        holder.tvTeamName.setText(realTeam.getName());

        // The listener captures the team bound in this call and is replaced on every rebind, so a
        // tap always reports the team currently shown in that row.
        holder.teamItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw image path is passed here, not the full URL built for Glide above.
                createTeamActivity.teamSelected(realTeam.getId(), realTeam.getName(),realTeam.getImage());
            }
        });
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is used as view type, so each row keeps holders of its own.
        return position;
    }

    /**
     * Swaps in the new list reference and rebinds every row.
     */
    public void replaceWith(List<RealTeam> teamList) {
        this.teamList = teamList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_team_name)
        MTextView tvTeamName;
        @BindView(R.id.img_team)
        CircleImageView imgTeam;
        @BindView(R.id.item_team)
        LinearLayout teamItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
