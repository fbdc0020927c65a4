/*
 * Feeds a RecyclerView with ranked users for the season archive screen, one item_top_users row per
 * TopTeamItem. The owning activity hands in a list through replaceWith, which refreshes every row.
 * onBindViewHolder writes the name, avatar, rank, experience and a rank-change badge into each
 * row. A tap on the row or on btnFriendship starts ProfileActivity for that user from the activity
 * given to the constructor.
 */
package selvaren.com.arrangers.ui.top.archive;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
import selvaren.com.arrangers.data.model.response.TopTeamItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.profile.ProfileActivity;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class ArchiveTopUsersSeasonAdapter extends RecyclerView.Adapter<ArchiveTopUsersSeasonAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * An immutable empty list until replaceWith runs, so the list shows no rows before data
     * arrives.
     */
    private List<TopTeamItem> topTeamList = Collections.emptyList();
    /**
     * Needed only so the click listeners can start ProfileActivity.
     */
    private TopUsersSeasonArchiveActivity topActivity;

    public ArchiveTopUsersSeasonAdapter(Context context, TopUsersSeasonArchiveActivity activity) {
        this.context = context;
        topActivity = activity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return topTeamList.size();
    }

    /**
     * Every position is its own view type, while onCreateViewHolder ignores viewType and inflates
     * one layout. Holders are therefore only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // position must be within the current list. The item is final so that the click listeners
        // can capture it.
        final TopTeamItem topTeamItem = topTeamList.get(position);
        viewHolder.tvUserName.setText(topTeamItem.getName());
        // Loads IMAGE_URL followed by the item's profile path. A grey person icon fills the view
        // while loading and on error, and the decoded image is disk-cached.
        Glide.with(context).load(ApiConstants.IMAGE_URL + topTeamItem.getProfile())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_person_gray_24dp)
                        .error(R.drawable.ic_person_gray_24dp)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(viewHolder.imgUser)
        ;

        // Made visible again first, since this holder may have been hidden by an earlier bind with
        // no rank change.
        viewHolder.tvGrowthRate.setVisibility(View.VISIBLE);
        // The sign of getRank_diff selects the badge. A value of 5 gives a green up arrow over 5
        // in the accent colour. A value of -1 gives a red down arrow over -1 in red. A value of 0
        // makes the view invisible while it still takes up space.
        if (topTeamItem.getRank_diff() > 0) {
            Drawable icon = context.getResources().getDrawable(R.drawable.ic_arrow_up_green);
            viewHolder.tvGrowthRate.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);//top
            viewHolder.tvGrowthRate.setText(String.valueOf(topTeamItem.getRank_diff()));
            viewHolder.tvGrowthRate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }

        else if (topTeamItem.getRank_diff() < 0) {
            Drawable icon = context.getResources().getDrawable(R.drawable.ic_arrow_down_red);
            viewHolder.tvGrowthRate.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);//top
            viewHolder.tvGrowthRate.setText(String.valueOf(topTeamItem.getRank_diff()));
            viewHolder.tvGrowthRate.setTextColor(ContextCompat.getColor(context, R.color.color_red));
        }

        else {
            viewHolder.tvGrowthRate.setVisibility(View.INVISIBLE);
        }

        // tvScore holds the rank and tvExp the experience, each shown as decimal text.
        viewHolder.tvScore.setText(String.valueOf(topTeamItem.getRank()));
        viewHolder.tvExp.setText(String.valueOf(topTeamItem.getExperience()));
        // The button and the whole row lead to the same profile screen. Both pass is_me as the
        // text false and the item's identifier.
        viewHolder.btnFriendship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topActivity.startActivity(new Intent(topActivity, ProfileActivity.class)
                        .putExtra("is_me","false").putExtra("identifier", topTeamItem.getIdentifier()));
            }
        });

        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topActivity.startActivity(new Intent(topActivity, ProfileActivity.class)
                        .putExtra("is_me","false").putExtra("identifier", topTeamItem.getIdentifier()));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_top_users, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the passed list by reference, not a copy, so later edits to it need another notify to
     * appear. A null argument makes getItemCount throw.
     */
    public void replaceWith(List<TopTeamItem> topTeamItemList) {
        this.topTeamList = topTeamItemList;
        notifyDataSetChanged();
    }

    /**
     * Filled by ButterKnife.bind from the row view, so the fields cannot be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_name) MTextView tvUserName;
        @BindView(R.id.tv_limit_score) MTextView tvScore;
        @BindView(R.id.tv_exp) MTextView tvExp;
        @BindView(R.id.growth_rate) MTextView tvGrowthRate;
        @BindView(R.id.btn_friendship) MTextView btnFriendship;
        @BindView(R.id.img_user) CircleImageView imgUser;
        @BindView(R.id.item) LinearLayout item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
