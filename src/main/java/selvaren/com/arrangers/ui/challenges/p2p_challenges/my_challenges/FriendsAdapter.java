/*
 * Shows a list of FriendItem rows in a RecyclerView, each with a name and a round avatar that
 * Glide loads from ApiConstants.IMAGE_URL joined with the item's image path. The list starts
 * empty, and replaceWith swaps in a whole new list and redraws every row. A tap anywhere on a
 * row's item container hands that row's FriendItem to MyChallengesFragment.friendSelected. The
 * adapter keeps no selection state of its own.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

import android.content.Context;
import android.support.annotation.NonNull;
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
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {
    /**
     * Starts as the immutable empty list, so getItemCount returns 0 before the first replaceWith.
     * After that, the adapter holds the caller's list by reference.
     */
    private List<FriendItem> friendsList = Collections.emptyList();
    private final Context context;
    private final LayoutInflater inflater;
    private MyChallengesFragment myChallengesFragment;

    public FriendsAdapter(Context context, MyChallengesFragment myChallengesFragment) {
        this.context = context;
        this.myChallengesFragment = myChallengesFragment;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return friendsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final FriendItem friendItem = friendsList.get(position);
        holder.tvName.setText(friendItem.getName());
        // The URL is the plain joining of the base constant and the item's path. RESOURCE caching
        // stores the decoded, transformed image on disk rather than the raw download.
        Glide.with(context)
                .load(ApiConstants.IMAGE_URL + friendItem.getImage())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imgUser);
        // The listener captures this bind's friendItem, so each rebind replaces it and a recycled
        // row reports the friend it now shows.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myChallengesFragment.friendSelected(friendItem);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View v = inflater.inflate(R.layout.item_user_friends, parent, false);
        return new ViewHolder(v);
    }

    public void replaceWith(List<FriendItem> friendsList) {
        this.friendsList = friendsList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user)
        CircleImageView imgUser;
        @BindView(R.id.user_name)
        MTextView tvName;
        @BindView(R.id.item)
        LinearLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
