/*
 * Binds each notification's header and body into a row and turns a tap on the row into a call back
 * to NotificationActivity, which opens the details screen. The item count is zero until
 * replaceWith supplies the view model's list, and every replace redraws all rows.
 */
package selvaren.com.arrangers.ui.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.Notification;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

/**
 * Shows notifications in the message row layout. A notification carries no date and no read
 * flag, so those views stay hidden.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Starting with an empty list lets getItemCount return zero before the first replaceWith, with
     * no null check needed.
     */
    private List<Notification> notificationList = Collections.emptyList();
    private final LayoutInflater inflater;
    /**
     * Held so that taps can be forwarded to the activity.
     */
    private NotificationActivity notificationActivity;

    public NotificationAdapter(Context context, NotificationActivity notificationActivity) {
        this.notificationActivity = notificationActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // final lets the click listener capture this row's item; when a holder is recycled,
        // binding it again sets a new listener.
        final Notification notification = notificationList.get(position);
        // Both views are hidden on every bind, so a recycled row never shows leftover content;
        // INVISIBLE keeps their layout space.
        holder.unreadMessage.setVisibility(View.INVISIBLE);
        holder.tvDate.setVisibility(View.INVISIBLE);

        holder.messageTitle.setText(notification.getHeader());
        holder.messageAbstraction.setText(notification.getBody());

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationActivity.showNotificationDetailsFragment(notification);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_notif, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        MTextView messageTitle;
        MTextView messageAbstraction;
        MTextView tvDate;
        RelativeLayout item;
        AppCompatImageView unreadMessage;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public ViewHolder(View v) {
            super(v);
            messageTitle = v.findViewById(R.id.message_title);
            messageAbstraction = v.findViewById(R.id.message_abstraction);
            tvDate = v.findViewById(R.id.tv_date);
            item = v.findViewById(R.id.item_message);
            unreadMessage = v.findViewById(R.id.unread_message);
        }
    }

    /**
     * Keeps the passed list itself; NotifViewModel appends later pages into that same list.
     */
    public void replaceWith(List<Notification> notificationList) {
        // notifyDataSetChanged rebinds every visible row, because no diff is computed.
        this.notificationList = notificationList;
        notifyDataSetChanged();
    }
}
