/*
 * Lists chat messages using one row layout that holds both a right-side and a left-side bubble. A
 * message with is_me true shows the right side with the user's own avatar, and any other message
 * shows the left side with the opponent's avatar. Each row shows the message text and a year-month
 * label from the message date converted to the Jalali calendar. The list is replaced by reference
 * through replaceWith, and ChatActivity prepends live messages to it before calling that again.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges.my_challenges;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.ChatItem;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.utilities.Utils;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private List<ChatItem> chats = Collections.emptyList();
    private String myImage, opponentImage;
    /**
     * Overwritten on each bind and only used within it, so they hold the values of the last bound
     * row.
     */
    String jalaliMonth, jalaliYear;

    public ChatAdapter(Context context, String myImage, String opponentImage) {
        this.context = context;
        this.myImage = myImage;
        this.opponentImage = opponentImage;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so holders are only reused for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(ChatAdapter.ViewHolder holder, int position) {
        ChatItem chats = this.chats.get(position);
        // The converted date is split on '-' and its first two parts are used as year and month,
        // e.g. a result of the form Y-M-D gives the label Y-M; a result with no '-' throws at
        // dateArray[1].
        String date = Utils.convertToJalali(chats.getDate());
        String[] dateArray = date.split("-");
        jalaliYear = dateArray[0];
        jalaliMonth = dateArray[1];

        // Each branch sets all six side views, so a holder rebound for a message from the other
        // sender shows only one side.
        if (chats.is_me()) {
            holder.messageLeft.setVisibility(View.GONE);
            holder.tvDateLeft.setVisibility(View.GONE);
            holder.imgUserLeft.setVisibility(View.GONE);
            holder.messageRight.setVisibility(View.VISIBLE);
            holder.tvDateRight.setVisibility(View.VISIBLE);
            holder.imgUserRight.setVisibility(View.VISIBLE);
            // The same gray person icon serves as placeholder while loading and as fallback on
            // failure; RESOURCE caches the decoded image on disk rather than the original
            // download.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_person_gray_24dp)
                    .error(R.drawable.ic_person_gray_24dp)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The avatar URL is IMAGE_URL followed by the name passed to the constructor, so every
            // message from this sender uses the same image.
            Glide.with(context)
                    .load(ApiConstants.IMAGE_URL + myImage)
                    .apply(options)
                    .into(holder.imgUserRight);
            holder.messageRight.setText(chats.getMessage());
            holder.tvDateRight.setText(jalaliYear + "-" + jalaliMonth);
            holder.messageRight.setBackground(ContextCompat.getDrawable(context, R.drawable.white_inside_bg));
            holder.messageRight.setTextColor(ContextCompat.getColor(context, R.color.light_gray));
        } else {
            holder.messageRight.setVisibility(View.GONE);
            holder.tvDateRight.setVisibility(View.GONE);
            holder.imgUserRight.setVisibility(View.GONE);
            holder.messageLeft.setVisibility(View.VISIBLE);
            holder.tvDateLeft.setVisibility(View.VISIBLE);
            holder.imgUserLeft.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_person_gray_24dp)
                    .error(R.drawable.ic_person_gray_24dp)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)
                    .load(ApiConstants.IMAGE_URL + opponentImage)
                    .apply(options)
                    .into(holder.imgUserLeft);
            holder.messageLeft.setText(chats.getMessage());
            holder.tvDateLeft.setText(jalaliYear + "-" + jalaliMonth);
            holder.messageLeft.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_inside_bg));
            holder.messageLeft.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public ChatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // One layout serves both directions, and onBindViewHolder picks the side.
        view = inflater.inflate(R.layout.item_send_ticket, parent, false);
        return new ViewHolder(view);
    }

    public void replaceWith(List<ChatItem> chats) {
        // No copy is made, so adds to the caller's list change what the adapter shows after this
        // notify.
        this.chats = chats;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_right)
        CircleImageView imgUserRight;
        @BindView(R.id.message_right)
        AppCompatTextView messageRight;
        @BindView(R.id.tv_date_right)
        AppCompatTextView tvDateRight;
        @BindView(R.id.img_user_left)
        CircleImageView imgUserLeft;
        @BindView(R.id.message_left)
        AppCompatTextView messageLeft;
        @BindView(R.id.tv_date_left)
        AppCompatTextView tvDateLeft;
        @BindView(R.id.parent)
        RelativeLayout parent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
