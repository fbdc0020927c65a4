/*
 * Shows a ranked list of TopTeamItem rows in a RecyclerView, each with a name, a Glide-loaded
 * profile image, a rank, experience and a rank-change badge. replaceWith swaps in a whole list and
 * triggers a full rebind. onCreateViewHolder inflates item_top_users, ButterKnife binds the
 * holder's fields, and onBindViewHolder fills them for one position. Tapping a row or its
 * friendship button opens ProfileActivity from the given TopActivity.
 */
package selvaren.com.arrangers.ui.top.top_users_in_month;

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
import selvaren.com.arrangers.ui.top.TopActivity;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TopUsersAdapter extends RecyclerView.Adapter<TopUsersAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data is supplied.
     */
    private List<TopTeamItem> topTeamList = Collections.emptyList();
    private final Context context;
    private TopActivity topActivity;

    public TopUsersAdapter(Context context, TopActivity topActivity) {
        this.context = context;
        this.topActivity = topActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return topTeamList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Declared final so the click listeners below can capture this item.
        final TopTeamItem teamItem = topTeamList.get(position);

        holder.tvUserName.setText(teamItem.getName());

        // The URL is IMAGE_URL followed by the profile path. The gray person icon shows while
        // loading and on failure, and RESOURCE keeps the decoded image in the disk cache.
        Glide.with(context).load(
                ApiConstants.IMAGE_URL + teamItem.getProfile())
                .apply(new RequestOptions().
                        placeholder(R.drawable.ic_person_gray_24dp).
                        error(R.drawable.ic_person_gray_24dp).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imgUser);

        // Reset on every bind because a recycled holder may still be hidden from the
        // zero-difference case below.
        holder.tvGrowthRate.setVisibility(View.VISIBLE);
        // A positive difference puts a green up arrow above the text and formats rankP with it, so
        // a value of 4 passes "4".
        if(teamItem.getRank_diff() > 0) {
            Drawable OneDrawable = context.getResources().getDrawable(R.drawable.ic_arrow_up_green);
            holder.tvGrowthRate.setCompoundDrawablesWithIntrinsicBounds(null, OneDrawable, null, null);
            String digStr = context.getResources().getString(R.string.rankP, ""+(Math.abs(teamItem.getRank_diff())));
            holder.tvGrowthRate.setText(digStr);
            holder.tvGrowthRate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }
        else if(teamItem.getRank_diff() >= 0) {
            holder.tvGrowthRate.setVisibility(View.INVISIBLE);
        }
        else
        {
            // A negative difference uses the red down arrow and rankN with the absolute value, so
            // -3 is formatted as "3".
            Drawable OneDrawable = context.getResources().getDrawable(R.drawable.ic_arrow_down_red);
            holder.tvGrowthRate.setCompoundDrawablesWithIntrinsicBounds(null, OneDrawable, null, null);
            String digStr = context.getResources().getString(R.string.rankN, ""+(Math.abs(teamItem.getRank_diff())));
            holder.tvGrowthRate.setText(digStr);
            holder.tvGrowthRate.setTextColor(ContextCompat.getColor(context, R.color.color_red));
        }

        holder.tvScore.setText(String.valueOf(teamItem.getRank()));
        holder.tvExp.setText(String.valueOf(teamItem.getExperience()));

        holder.btnFriendship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // is_me is sent as the String "false", not as a boolean extra.
                topActivity.startActivity(new Intent(topActivity, ProfileActivity.class).putExtra("is_me", "false").putExtra("identifier", teamItem.getIdentifier()).putExtra("image", teamItem.getProfile()));
            }
        });

        // The whole row opens the same profile, with the same extras, as the friendship button.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topActivity.startActivity(new Intent(topActivity, ProfileActivity.class).putExtra("is_me", "false").putExtra("identifier", teamItem.getIdentifier()).putExtra("image", teamItem.getProfile()));
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and parent supplies
        // the row's layout params.
        View view = inflater.inflate(R.layout.item_top_users, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the given list itself rather than a copy. It must not be null, since getItemCount
     * calls size() on it.
     */
    public void replaceWith(List<TopTeamItem> topTeams) {
        this.topTeamList = topTeams;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.user_name)
        MTextView tvUserName;

        @BindView(R.id.tv_limit_score)
        MTextView tvScore;

        @BindView(R.id.tv_exp)
        MTextView tvExp;

        @BindView(R.id.growth_rate)
        MTextView tvGrowthRate;

        @BindView(R.id.btn_friendship)
        MTextView btnFriendship;

        @BindView(R.id.img_user)
        CircleImageView imgUser;

        @BindView(R.id.item)
        LinearLayout item;

        public ViewHolder(View view) {
            super(view);

            // Fills the @BindView fields from this row, and fails here if the layout lacks one of
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
