/*
 * Renders each FriendItem as a row with its avatar, name, reference code and a send-message button
 * whose look depends on hasChat. Rows come from the list handed to replaceWith, which swaps the
 * whole list and redraws every row. Tapping send message starts FriendsChatActivity from
 * FriendActivity with request code 111. FriendActivity's onActivityResult answers that code by
 * reloading the list.
 */
package selvaren.com.arrangers.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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

public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder>{
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Used rather than context to start the chat, so the result reaches
     * FriendActivity.onActivityResult.
     */
    private FriendActivity friendActivity;

    /**
     * Starts as an empty immutable list, so getItemCount returns 0 until the first replaceWith.
     */
    private List<FriendItem> friendsList = Collections.emptyList();

    public FriendsAdapter(Context context, FriendActivity friendActivity){
        this.context = context;
        this.friendActivity = friendActivity;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return friendsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FriendItem friendItem = friendsList.get(position);
        holder.tvName.setText(friendItem.getName());
        // The image path is appended to ApiConstants.IMAGE_URL. The grey person icon shows while
        // loading and on failure, and the decoded image is cached on disk.
        Glide.with(context)
                .load(ApiConstants.IMAGE_URL + friendItem.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_person_gray_24dp)
                        .error(R.drawable.ic_person_gray_24dp)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.imgUser);
        // Both branches set the background and the text color because holders are reused; skipping
        // one would keep the previous row's style.
        if(friendItem.hasChat()){
            holder.btnSendMessage.setBackground(ContextCompat.getDrawable(context, R.drawable.edt_gray_bg));
            holder.btnSendMessage.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
        }else {
            holder.btnSendMessage.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_gray_border));
            holder.btnSendMessage.setTextColor(ContextCompat.getColor(context, R.color.white1));
        }
        holder.tvInvitationCode.setText(friendItem.getReference());
        // A fresh listener on every bind captures this row's friendItem, so a recycled holder
        // never opens the previous friend's chat.
        holder.btnSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(friendActivity, FriendsChatActivity.class);
                // Id and image are sent as strings built by concatenation.
                intent.putExtra("id", "" + friendItem.getId());
                intent.putExtra("friend_image", "" + friendItem.getImage());
                friendActivity.startActivityForResult(intent, 111);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_friends, parent, false);
        FriendsAdapter.ViewHolder viewHolder = new FriendsAdapter.ViewHolder(view);
        return viewHolder;
    }

    public void replaceWith(List<FriendItem> friendsEntityList) {
        // Keeps the caller's list object, not a copy; notifyDataSetChanged then rebinds all rows
        // without item animations.
        this.friendsList = friendsEntityList;
        notifyDataSetChanged();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; ButterKnife.bind fills its fields in
     * the constructor.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        CircleImageView imgUser;
        @BindView(R.id.user_name)
        MTextView tvName;
        @BindView(R.id.btn_send_message)
        MTextView btnSendMessage;
        @BindView(R.id.btn_invite_to_challenge)
        MTextView btnInviteChallenge;
        @BindView(R.id.tv_invitation_code)
        MTextView tvInvitationCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
