/*
 * Shows a list of friend items for a RecyclerView, each as a row with a name and a round profile
 * picture. The list starts empty, so nothing shows until replaceWith hands in a list, and every
 * such call swaps the whole list and redraws all rows. onCreateViewHolder inflates a row and its
 * holder binds the views by id; onBindViewHolder then fills them from the item at that position.
 */
package selvaren.com.arrangers.ui.friends.my_requests;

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

public class MyRequestsAdapter extends RecyclerView.Adapter<MyRequestsAdapter.ViewHolder> {

    /**
     * Starts as the shared immutable empty list, so getItemCount returns 0 before the first
     * replaceWith; later lists are held by reference.
     */
    private List<FriendItem> friendsList = Collections.emptyList();
    private final LayoutInflater inflater;
    private final Context context;

    public MyRequestsAdapter(final Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return friendsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyRequestsAdapter.ViewHolder holder, final int position) {
        final FriendItem friendItem = friendsList.get(position);
        holder.tvName.setText(friendItem.getName());
        // The image address is the fixed base URL plus the item's image value. The grey person
        // icon shows while loading and on failure, and RESOURCE keeps the decoded image rather
        // than the raw download in the disk cache.
        Glide.with(context).load(ApiConstants.IMAGE_URL + friendItem.getImage())
                .apply(new RequestOptions()
                    .placeholder(R.drawable.ic_person_gray_24dp)
                    .error(R.drawable.ic_person_gray_24dp)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imgUser);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The parent is passed so the row's layout params resolve, but attachToRoot is false
        // because RecyclerView adds the row itself.
        final View itemView = inflater.inflate(R.layout.item_my_requests, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        CircleImageView imgUser;

        @BindView(R.id.user_name)
        MTextView tvName;


        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void replaceWith(final List<FriendItem> friendsList) {
        this.friendsList = friendsList;
        // Redraws every row with no per-item animation, since nothing is known about how the new
        // list relates to the old.
        notifyDataSetChanged();
    }
}
