/*
 * Shows a list of friends in a RecyclerView, each row with a name, an avatar and a background
 * colour that marks selection, and reports taps to CreateGroupActivity. The list is empty until
 * replaceWith supplies one, and each replaceWith rebinds every row. Selection state lives on each
 * FriendItem; the adapter only reads it and never sets it.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.my_groups.create_group;

import android.content.Context;
import android.support.annotation.NonNull;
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
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class FriendsAdapter  extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Empty by default, so getItemCount returns zero before the first replaceWith.
     */
    private List<FriendItem> friendsList = Collections.emptyList();
    private CreateGroupActivity createGroupActivity;

    public FriendsAdapter(Context context, CreateGroupActivity createGroupActivity)
    {
        this.context = context;
        this.createGroupActivity = createGroupActivity;

        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return friendsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final FriendItem friend = friendsList.get(position) ;

        holder.tvName.setText(friend.getName());
        // The avatar URL is the image base constant followed by the friend's image path. The grey
        // person icon shows while the image loads and stays if loading fails. The RESOURCE disk
        // strategy caches the decoded image.
        Glide.with(this.context)
                .load(ApiConstants.IMAGE_URL+friend.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_person_gray_24dp)
                        .error(R.drawable.ic_person_gray_24dp)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imgUser);

        // Both branches set a colour because rows are recycled; without the else, a reused row
        // would keep the green of an earlier selected friend.
        if (friend.isSelected()) {
            holder.item.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_green));
        }else {
            holder.item.setBackgroundColor(ContextCompat.getColor(context, R.color.white1));
        }

        // A tap paints the row as if its state had flipped, based on isSelected read before the
        // activity is told, then hands the friend to friendSelected. A later rebind shows whatever
        // state the item holds at that time.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!friend.isSelected()) {
                    holder.item.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_green));
                }else {
                    holder.item.setBackgroundColor(ContextCompat.getColor(context, R.color.white1));
                }

                createGroupActivity.friendSelected(friend);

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
     * Stores the given list reference and rebinds every row; later changes to that list appear
     * only after another notify.
     */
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
