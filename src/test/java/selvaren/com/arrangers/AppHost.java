package selvaren.com.arrangers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, from the manifest (App, then the launcher
 * SplashActivity), and runs the steps given in the system property "steps", separated by ";", or
 * read line by line from a file (or a named pipe, to drive it by hand) given as "steps=@path".
 * After each step it prints what the screen shows. Not a test: README says how to start it.
 *
 * Steps: wait SECONDS | click ID | tap TEXT (the view showing it) | touch (a touch in the middle
 * of the screen, as on a tutorial's overlay) | swipe ID [POSITION] (a drag to the left by one item,
 * or a list or picker scrolled to that item) | type ID TEXT | code ID PHONE-OR-EMAIL (types the code
 * the stand-in sent there) | item LIST POSITION ID (taps view ID in that row of a list) | video ID
 * (plays the video to its end) | tab ID POSITION | open URL (a link tapped in another app) | allow |
 * deny (the permissions asked for) | photo NAME (a photo on the phone) | back |
 * show | push KEY=VALUE,... TITLE|BODY (a push message, as the host delivers it; "-" for no data) |
 * tap-notification | token (the host's token refresh call). What the app sends out (a share) is
 * printed too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws IOException {
        AppDriver app = new AppDriver().launch();
        Intent sent = null;
        System.out.println(app.describe());
        for (Iterator<String> steps = steps(); steps.hasNext(); ) {
            String step = steps.next().trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("quit")) {
                break;
            }
            System.out.println("> " + step);
            try {
                String[] parts = step.split(" ", 3);
                Integer exit = AppDriver.exitStatus(() -> perform(app, parts));
                if (exit != null) {
                    System.out.println("[the app ended its process: exit " + exit + "; Android starts it again for the activity it had started]");
                    app.settle();
                }
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.println(app.describe());
            if (app.sentOut() != sent) {
                sent = app.sentOut();
                Intent shown = sent.hasExtra(Intent.EXTRA_INTENT) ? (Intent) sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
                System.out.println("[sent out] " + shown.getAction() + " "
                        + (shown.getData() != null ? shown.getData() : shown.getStringExtra(Intent.EXTRA_TEXT)));
            }
        }
    }

    private static void perform(AppDriver app, String[] step) {
        switch (step[0]) {
            case "wait":
                app.waitFor(Duration.ofMillis((long) (Double.parseDouble(step[1]) * 1000)));
                break;
            case "click":
                app.click(step[1]);
                break;
            case "tap":
                app.clickText(step.length > 2 ? step[1] + " " + step[2] : step[1]);
                break;
            case "swipe":
                if (step.length > 2) {
                    app.swipe(step[1], Integer.parseInt(step[2]));
                } else {
                    app.swipe(step[1]);
                }
                break;
            case "type":
                app.type(step[1], step.length > 2 ? step[2] : "");
                break;
            case "code":
                app.type(step[1], AppDriver.codeSentTo(step[2]));
                break;
            case "item": {
                String[] row = step[2].split(" ");
                app.clickItem(step[1], Integer.parseInt(row[0]), row[1]);
                break;
            }
            case "tab":
                app.tab(step[1], Integer.parseInt(step[2]));
                break;
            case "video":
                app.endVideo(step[1]);
                break;
            case "allow":
            case "deny":
                app.answerPermissions(step[0].equals("allow"));
                break;
            case "photo":
                AppDriver.photo(step[1]);
                break;
            case "open":
                app.open(step[1]);
                break;
            case "touch":
                app.touch();
                break;
            case "back":
                app.back();
                break;
            case "show":
                break;
            case "push":
                Map<String, String> data = new HashMap<>();
                for (String pair : step[1].split(","))
                    if (pair.contains("="))
                        data.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                String[] text = (step.length > 2 ? step[2] : "|").split("\\|", 2);
                ((FirebaseMessagingService) AppDriver.service("com.google.firebase.MESSAGING_EVENT"))
                        .onMessageReceived(new RemoteMessage(data, text[0], text.length > 1 ? text[1] : null));
                Notification shown = shadowOf(notifications()).getNotification(0);
                System.out.println(shown == null ? "[no notification]" : "[notification] " + shadowOf(shown).getContentTitle() + ": "
                        + shadowOf(shown).getContentText() + (notifications().getNotificationChannel(shown.getChannelId()) == null ? " (on a channel that does not exist)" : "")
                        + " -> " + shadowOf(shown.contentIntent).getSavedIntent() + " " + shadowOf(shown.contentIntent).getSavedIntent().getExtras());
                break;
            case "tap-notification":
                try {
                    shadowOf(notifications()).getNotification(0).contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                app.settle();
                break;
            case "token":
                ((FirebaseInstanceIdService) AppDriver.service("com.google.firebase.INSTANCE_ID_EVENT")).onTokenRefresh();
                System.out.println("[log] " + ShadowLog.getLogsForTag("FCM TOKEN: ").get(0).msg);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step[0]);
        }
    }

    private static NotificationManager notifications() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static Iterator<String> steps() throws IOException {
        String steps = System.getProperty("steps", "");
        if (steps.startsWith("@")) {
            BufferedReader reader = new BufferedReader(new FileReader(steps.substring(1)));
            return reader.lines().iterator();
        }
        return Arrays.asList(steps.split(";")).iterator();
    }
}
