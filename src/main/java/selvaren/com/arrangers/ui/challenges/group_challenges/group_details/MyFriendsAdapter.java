/*
 * RecyclerView adapter for the invite dialog's friend list. Each row shows the friend's name and
 * an image that Glide loads from ApiConstants.IMAGE_URL plus the friend's image path. The row
 * background reflects the friend's selected flag. A tap repaints the row in the opposite colour
 * straight away and then calls the fragment's friendSelected, so the row shows its new state
 * without a rebind.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.group_details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Lists the user's friends in the invite dialog. A tap reports the friend to the fragment, which
 * owns the selection state.
 */
public class MyFriendsAdapter extends RecyclerView.Adapter<MyFriendsAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<FriendItem> friendsList = Collections.emptyList();
    /**
     * Used only to report taps back to the fragment.
     */
    private GroupDetailsFragment groupDetailsFragment;

    public MyFriendsAdapter(Context context, GroupDetailsFragment groupDetailsFragment) {
        this.context = context;
        this.groupDetailsFragment = groupDetailsFragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return friendsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FriendItem friend = friendsList.get(position);

        holder.tvName.setText(friend.getName());
        // The placeholder shows while the image loads and the same icon shows if the load fails;
        // RESOURCE caches the decoded image on disk.
        Glide.with(this.context)
                .load(ApiConstants.IMAGE_URL + friend.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_person_gray_24dp)
                        .error(R.drawable.ic_person_gray_24dp)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imgUser);

        // Both branches set a colour because holders are recycled; without the else, a reused row
        // could keep another friend's green.
        if (friend.isSelected()) {
            holder.item.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_green));
        } else {
            holder.item.setBackgroundColor(ContextCompat.getColor(context, R.color.white1));
        }

        // A new listener on each bind replaces the old one, so the captured friend and holder
        // always match the row's current item.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paints the state the friend is about to enter; friendSelected flips the flag.
                if (!friend.isSelected()) {
                    holder.item.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_green));
                } else {
                    holder.item.setBackgroundColor(ContextCompat.getColor(context, R.color.white1));
                }

                groupDetailsFragment.friendSelected(friend);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_friends_for_dialog, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void replaceWith(List<FriendItem> friendsList) {
        this.friendsList = friendsList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder; item is the row's clickable, colourable container.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imgUser;
        MTextView tvName;
        LinearLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.img_user);
            tvName = itemView.findViewById(R.id.user_name);
            item = itemView.findViewById(R.id.item);
        }
    }
}
