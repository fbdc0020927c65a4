/*
 * Turns incoming Firebase messages that carry a notification payload into system notifications
 * that open a screen matching the message. onMessageReceived makes sure channel "0" exists on
 * Android 8 and later, then calls sendMyNotification. That method reads the "type" data entry,
 * picks the target activity and its extras from the other data entries, and posts a notification
 * built from the payload's title and body with the default sound. Unlisted types go to sendNotif,
 * which posts the same kind of notification opening SplashActivity, and a message missing a
 * required id gets no notification.
 */
package selvaren.com.arrangers.utilities.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupChallengesActivity;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.P2pChallengesActivity;
import selvaren.com.arrangers.ui.friends.FriendActivity;
import selvaren.com.arrangers.ui.splash.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    /**
     * State for the message being handled: each path sets pendingIntent and every id it reads
     * before using them, so values left from an earlier message are never read.
     */
    PendingIntent pendingIntent;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    String type;
    Uri soundUri;
    String challengeId, leagueId, weekId, identifier;


    private void sendMyNotification(RemoteMessage mRemoteMessage)
    {
        // A data-only message has no notification payload, so nothing is shown for it.
        if (mRemoteMessage.getNotification() == null)
            return;

        // Without a "type" entry the else branch below falls back to sendNotif.
        if (mRemoteMessage.getData().get("type") != null)
        {
            type = mRemoteMessage.getData().get("type");
            // A type not listed below goes to sendNotif and opens SplashActivity.
            switch (type)
            {
                case "0":  // GROUP_CHALLGE

                    challengeId = mRemoteMessage.getData().get("id");
                    leagueId = mRemoteMessage.getData().get("league_id");
                    // Both ids are required; if either is missing the message is dropped and no
                    // notification appears.
                    if (challengeId == null || leagueId == null){
                        return;
                    }
                    Intent groupIntent = new Intent(getApplicationContext(), GroupChallengesActivity.class).putExtra("groupId", challengeId).putExtra("leagueId", leagueId);
                    // Every notification uses request code 0, so an untapped earlier one to the same screen
                    // would keep its ids without FLAG_UPDATE_CURRENT.
                    pendingIntent = PendingIntent.getActivity(this, 0, groupIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

                    break;
                // Types "2" and "3" both open FriendActivity with the same identifier value and
                // differ only in the extra's key.
                case "2":  // FRIENDSHIP_REQUEST
                    identifier = mRemoteMessage.getData().get("identifier");
                    if (identifier == null) {
                        return;
                    }
                    Intent friendRequestIntent = new Intent(getApplicationContext(), FriendActivity.class).putExtra("request_identifier", identifier);
                    pendingIntent = PendingIntent.getActivity(this, 0, friendRequestIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                case "3":  // FRIENDSHIP_REQUEST_ACCEPTED
                    identifier = mRemoteMessage.getData().get("identifier");
                    if (identifier == null)
                        return;
                    Intent friendRequestAcceptedIntent = new Intent(getApplicationContext(), FriendActivity.class).putExtra("accept_identifier", identifier);
                    pendingIntent = PendingIntent.getActivity(this, 0, friendRequestAcceptedIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                case "4":  // P2P_CHALLGE

                    weekId = mRemoteMessage.getData().get("week_id");
                    leagueId = mRemoteMessage.getData().get("league_id");
                    // Only week_id is required here; a missing league_id is passed on as a null
                    // extra.
                    if (weekId == null){
                        return;
                    }
                    Intent p2pIntent = new Intent(getApplicationContext(), P2pChallengesActivity.class).putExtra("week_id", weekId).putExtra("leagueId", leagueId);
                    pendingIntent = PendingIntent.getActivity(this, 0, p2pIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                default:
                    sendNotif(mRemoteMessage);
                    return;
            }
            // Reached only from the four listed types, after pendingIntent has been set for this
            // message.
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Every notification goes to channel "0".
            notificationBuilder = new NotificationCompat.Builder(this, "0")
                    .setSmallIcon(R.drawable.ic_stat_96)
                    .setContentTitle(mRemoteMessage.getNotification().getTitle())
                    .setContentText(mRemoteMessage.getNotification().getBody())
                    .setAutoCancel(false)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent);
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification id 0 is shared by every notification posted here, so each new one
            // replaces any still showing.
            notificationManager.notify(0, notificationBuilder.build());
        } else
        {
            sendNotif(mRemoteMessage);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // For messages with a notification payload, this runs only while the app is in the
        // foreground. In the background, the system tray shows them without calling this.
        // Android 8 and later show no notification on a channel that does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("0", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // Runs after the channel step so that channel "0" exists before anything is posted;
        // re-creating the channel on later messages leaves the user's settings for it unchanged.
        sendMyNotification(remoteMessage);
    }

    /**
     * Expects a message with a notification payload, since it reads the title and body without a
     * null check; sendMyNotification calls it only after checking that.
     */
    public void sendNotif(RemoteMessage remoteMessage)
    {
        Intent intent = new Intent(this, SplashActivity.class);
        // If SplashActivity is already in the task, the activities above it are closed and it is
        // brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // This intent has no extras, so unlike the typed cases there is nothing for
        // FLAG_UPDATE_CURRENT to refresh.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder = new NotificationCompat.Builder(this, "0")
                .setSmallIcon(R.drawable.ic_stat_96)
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setAutoCancel(false)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);


        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());
    }
}
