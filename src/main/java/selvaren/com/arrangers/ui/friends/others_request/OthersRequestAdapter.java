/*
 * Lists friend requests from other users as rows with a name, a round picture, and accept and
 * reject buttons. Rows come from a list that starts empty and is swapped as a whole by
 * replaceWith. A tap on accept or reject passes that row's FriendItem back to the owning
 * OthersRequestsFragment, which decides what follows. The adapter itself never changes the list.
 */
package selvaren.com.arrangers.ui.friends.others_request;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class OthersRequestAdapter extends RecyclerView.Adapter<OthersRequestAdapter.ViewHolder> {

    private List<FriendItem> friendsList = Collections.emptyList();
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Receives every accept and reject tap; each click calls it directly, so it must be non-null.
     */
    private OthersRequestsFragment othersRequestsFragment;

    public OthersRequestAdapter(final Context context, OthersRequestsFragment othersRequestsFragment) {
        this.context = context;
        this.othersRequestsFragment = othersRequestsFragment;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return friendsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final OthersRequestAdapter.ViewHolder holder, final int position) {
        // RecyclerView asks only for positions below getItemCount, so get stays in range.
        final FriendItem friendItem = friendsList.get(position);
        holder.tvName.setText(friendItem.getName());
        // The image address is the fixed base URL plus the item's image value. The grey person
        // icon covers both loading and failure, and the decoded image is kept in the disk cache.
        Glide.with(context).load(ApiConstants.IMAGE_URL + friendItem.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_person_gray_24dp)
                        .error(R.drawable.ic_person_gray_24dp)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imgUser);

        // Listeners are set again on every bind because holders are recycled, and a new listener
        // replaces the old one. A tap therefore reports the item now shown: a holder moved from
        // position 3 to 7 reports item 7.
        holder.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                othersRequestsFragment.requestAccepted(friendItem);
            }
        });

        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                othersRequestsFragment.requestRejected(friendItem);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Uses the row layout with accept and reject buttons; attachToRoot is false because
        // RecyclerView adds the row itself.
        final View itemView = inflater.inflate(R.layout.item_others_requests, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        CircleImageView imgUser;

        @BindView(R.id.user_name)
        MTextView tvName;

        @BindView(R.id.btn_accept)
        MTextView btnAccept;

        @BindView(R.id.btn_reject)
        MTextView btnReject;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the caller's list by reference, and each call redraws all rows.
     */
    public void replaceWith(final List<FriendItem> friendsList) {
        this.friendsList = friendsList;
        notifyDataSetChanged();
    }
}
