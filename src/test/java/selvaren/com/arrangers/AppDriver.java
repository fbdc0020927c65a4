package selvaren.com.arrangers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way Android does, under Robolectric: the manifest's application, then its
 * launcher activity, then each activity the app starts, with taps and typing by view id. The
 * game's server is the stand-in in stubs/server, started in this process unless the system
 * property arrangers.server names a running one.
 */
public class AppDriver {

    private static GameServer server;

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private Activity current;

    /** The stand-in server of this process, started on first use (before the app reads its address). */
    public static synchronized GameServer server() {
        if (server == null) {
            server = GameServer.start(0);
            System.setProperty("arrangers.server", server.url());
        }
        return server;
    }

    /** The code that the stand-in sent to a phone number or e-mail address, read from its outbox. */
    public static String codeSentTo(String address) {
        String configured = System.getProperty("arrangers.server");
        if (server != null || configured == null || configured.isEmpty()) {
            return server().state().codeFor(address);
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(configured + "/outbox/" + address).build()).execute()) {
            return response.body().string().replace("\"", "");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the manifest names as launcher, as the home screen would. */
    public AppDriver launch() {
        String configured = System.getProperty("arrangers.server");
        if (configured == null || configured.isEmpty()) {
            server();
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main);
        return this;
    }

    /**
     * Starts the app and logs in by this phone number (national digits after +98) with the code
     * the stand-in sends, as a user does; returns on the feed.
     */
    public AppDriver logIn(String phoneDigits) {
        launch().waitFor(Duration.ofSeconds(3));
        type("edt_phone", phoneDigits).click("btn_next");
        // The first call of a process can take longer than settle's quiet time to reach the server.
        until("the code entry", () -> findShown(current.getWindow().getDecorView(), id("edt_code")) != null);
        type("edt_code", codeSentTo("+98" + phoneDigits)).click("btn_next");
        return until("the feed", () -> current.getClass().getSimpleName().equals("FeedActivity"));
    }

    /** Logs in as a new user would and gives the nickname that the feed then asks for. */
    public AppDriver logIn(String phoneDigits, String nickname) {
        logIn(phoneDigits);
        until("the nickname dialog", () -> frontDialog() != null);
        type("edt_name", nickname).click("btn_confirm");
        return until("the nickname to be taken", () -> frontDialog() == null);
    }

    /** Starts the given intent's activity, as when the app or another app starts it. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            current = controller.get();
            settle();
            return (T) current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return current;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current(Class<T> type) {
        if (!type.isInstance(current)) {
            throw new AssertionError("expected " + type.getSimpleName() + " but the screen is " + current);
        }
        return (T) current;
    }

    /** Lets the app's work finish: main-thread messages, the server's answers, started activities. */
    public AppDriver settle() {
        long quietSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (followStartedActivity()) {
                quietSince = System.currentTimeMillis();
            }
            if (server != null && server.busy()) {
                quietSince = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - quietSince > 250) {
                break;
            }
            sleep(10);
        }
        return this;
    }

    /** Moves the main thread's clock on, for delayed work such as the splash's pause. */
    public AppDriver waitFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        return settle();
    }

    /** Settles until the condition holds, failing after some seconds. */
    public AppDriver until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " on " + current);
            }
            shadowOf(Looper.getMainLooper()).idle();
            followStartedActivity();
            sleep(10);
        }
        return this;
    }

    private boolean followStartedActivity() {
        if (current == null) {
            return false;
        }
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            if (current.isFinishing()) {
                resumePrevious();
                return true;
            }
            return false;
        }
        start(next);
        return true;
    }

    private void resumePrevious() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = controllers.get(i);
            if (!controller.get().isFinishing() && controller.get() != current) {
                current = controller.get();
                controller.restart().resume();
                return;
            }
        }
    }

    /** The view with this id name on the dialog in front, or else on the screen. */
    public View view(String idName) {
        int id = id(idName);
        Dialog dialog = frontDialog();
        if (dialog != null) {
            View view = dialog.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        View view = findShown(current.getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + current);
        }
        return view;
    }

    /** The dialog shown last of those still showing, or null. */
    public static Dialog frontDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static View findShown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return root.getId() == id ? root : null;
    }

    public static int id(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            throw new AssertionError("no id " + idName);
        }
        return id;
    }

    public AppDriver click(String idName) {
        View view = view(idName);
        if (!view.performClick()) {
            view.callOnClick();
        }
        return settle();
    }

    /** Taps the view with this id name in the row at this position of a list, scrolled into view. */
    public AppDriver clickItem(String listIdName, int position, String idName) {
        return clickItem((RecyclerView) view(listIdName), position, idName);
    }

    public AppDriver clickItem(RecyclerView list, int position, String idName) {
        View row = row(list, position);
        View view = row.getId() == id(idName) ? row : row.findViewById(id(idName));
        if (!view.performClick()) {
            view.callOnClick();
        }
        return settle();
    }

    /** The row at this position of a list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position + " in the list");
        }
        return row.itemView;
    }

    /** Taps the shown text (on the dialog in front, or else on the screen): the view that takes a tap there. */
    public AppDriver clickText(String text) {
        Dialog dialog = frontDialog();
        View found = dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
        if (found == null) {
            found = findText(current.getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new AssertionError("no text " + text + " on " + current);
        }
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        return settle();
    }

    private static View findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's touch in the middle of the screen, on whatever lies on top there (an overlay). */
    public AppDriver touch() {
        View screen = current.getWindow().getDecorView();
        float x = screen.getWidth() / 2f, y = screen.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        screen.dispatchTouchEvent(down);
        screen.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return settle();
    }

    /**
     * A finger's drag across the view to the left by the width of one of its items (for a picker,
     * to its next item), held still before it lifts, then the view's settling.
     */
    public AppDriver swipe(String idName) {
        View view = view(idName);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float distance = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                ? ((ViewGroup) view).getChildAt(0).getWidth() : view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f, from = at[0] + view.getWidth() / 2f + distance / 2, to = from - distance;
        View screen = view.getRootView();
        long start = SystemClock.uptimeMillis();
        List<MotionEvent> events = new ArrayList<>();
        events.add(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            events.add(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, y, 0));
        }
        events.add(MotionEvent.obtain(start, start + 500, MotionEvent.ACTION_MOVE, to, y, 0));
        events.add(MotionEvent.obtain(start, start + 510, MotionEvent.ACTION_UP, to, y, 0));
        for (MotionEvent event : events) {
            screen.dispatchTouchEvent(event);
            event.recycle();
        }
        return waitFor(Duration.ofSeconds(1));
    }

    public AppDriver type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return settle();
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public AppDriver back() {
        current.onBackPressed();
        return settle();
    }

    public String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }

    public static String string(int resId, Object... args) {
        return RuntimeEnvironment.getApplication().getString(resId, args);
    }

    /** The fragment now shown in the given container of the current screen. */
    public Fragment fragmentIn(String containerIdName) {
        return ((FragmentActivity) current).getSupportFragmentManager().findFragmentById(id(containerIdName));
    }

    /** Everything the current screen and its front dialog show as text, a line a view. */
    public String describe() {
        StringBuilder out = new StringBuilder(current.getClass().getSimpleName()).append('\n');
        Dialog dialog = frontDialog();
        if (dialog != null) {
            out.append("[dialog]\n");
            describe(dialog.getWindow().getDecorView(), out);
            out.append("[screen]\n");
        }
        describe(current.getWindow().getDecorView(), out);
        if (lastToast() != null) {
            out.append("[toast] ").append(lastToast()).append('\n');
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(name == null ? "-" : name).append(": ").append(((TextView) view).getText()).append('\n');
        } else if (name != null && view.isClickable()) {
            out.append("  ").append(name).append(" (tap)\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
