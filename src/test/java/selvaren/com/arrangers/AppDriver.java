package selvaren.com.arrangers;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import selvaren.com.arrangers.utilities.LocaleManager;
import stubserver.GameServer;
import stubserver.State;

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
    /** Activities started for a result: their caller and request code, to get the result back. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private Activity startingFor;
    private int startingRequestCode;
    private final List<Intent> outside = new ArrayList<>();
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

    /** A user of the stand-in who has played before (out of training), to log in by this phone. */
    public static State.User returningUser(String phoneDigits, String nickname) {
        State state = server().state();
        synchronized (state) {
            State.User user = state.newUser();
            user.phone = "+98" + phoneDigits;
            user.nickname = nickname;
            user.training = false;
            return user;
        }
    }

    /** The same, with this balance. */
    public static State.User returningUser(String phoneDigits, String nickname, int balance) {
        State.User user = returningUser(phoneDigits, nickname);
        user.balance = balance;
        return user;
    }

    /** Starts the activity that the manifest names as launcher, as the home screen would. */
    public AppDriver launch() {
        // ButterKnife takes no tap until the main thread has run what the last tap posted; a test
        // that ended right after a tap leaves it so, where a new process would start afresh.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        String configured = System.getProperty("arrangers.server");
        if (configured == null || configured.isEmpty()) {
            server();
        }
        startInStoredLanguage();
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
        untilShown("edt_code").type("edt_code", codeSentTo("+98" + phoneDigits)).click("btn_next");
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
            ActivityController<? extends Activity> below = controllerOf(current);
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            if (startingFor != null) {
                callers.put(controller.get(), startingFor);
                requestCodes.put(controller.get(), startingRequestCode);
                startingFor = null;
            }
            // As Android does: the screen below stops, or goes when it finished or the task is cleared.
            for (ActivityController<? extends Activity> other : new ArrayList<>(controllers)) {
                boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
                if (other == below && !clear && !other.get().isFinishing()) {
                    other.pause().stop();
                } else if (other == below || clear) {
                    close(other);
                }
            }
            controllers.add(controller);
            current = controller.get();
            settle();
            return (T) current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's service that the manifest registers for this action, created as Android does. */
    public static Service service(String action) {
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        try {
            return Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent).create().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a link as a tap on it in another app does: with the activity of this app that takes it. */
    public AppDriver open(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        if (handler == null) {
            throw new AssertionError("nothing in the app opens " + url);
        }
        start(view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name));
        return this;
    }

    /** The last intent the app sent out of itself (a share sheet, a browser), or null. */
    public Intent sentOut() {
        return outside.isEmpty() ? null : outside.get(outside.size() - 1);
    }

    /** What System.exit throws while {@link #exitStatus} runs, in place of ending this JVM. */
    private static final class Exit extends SecurityException {
        Exit(int status) {
            super("System.exit(" + status + ")");
        }
    }

    /**
     * Runs the steps with System.exit turned into an exception, so that the app ending its process
     * does not end this JVM; returns the status the app exited with, or null if it did not. Android
     * would then start the process again for the activity the app had started: settle() follows it.
     */
    public static Integer exitStatus(Runnable steps) {
        SecurityManager before = System.getSecurityManager();
        // Kept as well, for an exit in a callback whose library catches what it throws.
        Integer[] exited = {null};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                if (exited[0] == null) {
                    exited[0] = status;
                }
                throw new Exit(status);
            }
        });
        try {
            steps.run();
        } catch (Exit e) {
            // Its status is in exited.
        } finally {
            System.setSecurityManager(before);
        }
        if (exited[0] != null) {
            startInStoredLanguage();
        }
        return exited[0];
    }

    /** The application whose resources {@link #startInStoredLanguage} has given their language back. */
    private static Application mended;

    /**
     * Gives the app's own context the stored language, as App.attachBaseContext does when its
     * process starts. A device with none stored starts as a user who chose English in Settings.
     * Robolectric sets its own configuration on the application's resources after App has made
     * them in LocaleManager's default ("fa", nothing being stored yet), and the resources that
     * screens make later in that language are the same ones: they get their language back first.
     */
    private static void startInStoredLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        if (mended != app) {
            mended = app;
            Resources attached = app.getResources();
            Configuration configuration = new Configuration(attached.getConfiguration());
            configuration.setLocale(new Locale("fa"));
            configuration.setLayoutDirection(configuration.getLocales().get(0));
            attached.updateConfiguration(configuration, attached.getDisplayMetrics());
        }
        if (!PreferenceManager.getDefaultSharedPreferences(app).contains("language_key")) {
            LocaleManager.setNewLocale(app, "en");
        }
        ReflectionHelpers.setField(app, "mBase", LocaleManager.setLocale(app.getBaseContext()));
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
            if ((server != null && server.busy()) || callsRunning()) {
                quietSince = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - quietSince > 250) {
                break;
            }
            sleep(10);
        }
        return this;
    }

    /** Whether a thread of RxJava's io pool, where the app's calls run, is at work (a call on its way). */
    private static boolean callsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("RxCachedThreadScheduler") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Moves the main thread's clock on, for delayed work such as the splash's pause. */
    public AppDriver waitFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        return settle();
    }

    /** Turns the device: as Android does, the screen is made again and keeps its view models. */
    public AppDriver rotate() {
        Configuration turned = new Configuration(current.getResources().getConfiguration());
        turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        current = controllerOf(current).configurationChange(turned).visible().get();
        return settle();
    }

    /** Settles until the condition holds, failing after some seconds. */
    public AppDriver until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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

    /** Settles until a view with this id name shows, as when a screen waits for the server's answer. */
    public AppDriver untilShown(String idName) {
        return until(idName + " to show", () -> {
            try {
                return view(idName).isShown();
            } catch (AssertionError e) {
                return false;
            }
        });
    }

    private boolean followStartedActivity() {
        if (current == null) {
            return false;
        }
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() == null) {
            outside.add(next);
        }
        if (next == null || next.getComponent() == null) {
            return current.isFinishing() && resumePrevious();
        }
        // The same start, as recorded with its request code (-1 for a plain start).
        ShadowActivity.IntentForResult forResult = shadowOf(current).getNextStartedActivityForResult();
        if (forResult != null && forResult.requestCode >= 0) {
            startingFor = current;
            startingRequestCode = forResult.requestCode;
        }
        start(next);
        return true;
    }

    /** When the screen in front finished: it goes and the one below comes back, if there is one. */
    private boolean resumePrevious() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = controllers.get(i);
            if (!controller.get().isFinishing() && controller.get() != current) {
                Activity finished = current;
                close(controllerOf(finished));
                current = controller.get();
                controller.restart();
                // As Android does, a screen started for a result gives it back before its caller resumes.
                if (callers.get(finished) == current) {
                    shadowOf(current).callOnActivityResult(requestCodes.get(finished),
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                controller.resume();
                return true;
            }
        }
        return false;
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        return null;
    }

    private void close(ActivityController<? extends Activity> controller) {
        controllers.remove(controller);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && activityOf(dialog) == controller.get()) {
                dialog.dismiss();
            }
        }
        controller.pause().stop().destroy();
    }

    private static Activity activityOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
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
        View list = view(listIdName);
        if (list instanceof AdapterView) {
            // An AdapterView (a ListView) takes a tap on a row as a tap on its item.
            AdapterView<?> items = (AdapterView<?>) list;
            items.performItemClick(items.getChildAt(position - items.getFirstVisiblePosition()), position,
                    items.getItemIdAtPosition(position));
            return settle();
        }
        return clickItem((RecyclerView) list, position, idName);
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

    /** Taps the tab at this position of the tab bar with this id name. */
    public AppDriver tab(String tabsIdName, int position) {
        ((TabLayout) view(tabsIdName)).getTabAt(position).select();
        return settle();
    }

    /** Plays the video with this id name to its end (no video decodes under Robolectric). */
    public AppDriver endVideo(String idName) {
        shadowOf((VideoView) view(idName)).getOnCompletionListener().onCompletion(null);
        return settle();
    }

    /** The intents the app sent outside itself (a web page, another app), oldest first. */
    public List<Intent> outside() {
        return outside;
    }

    /** Taps a shown text (a list row's name, say): the nearest view holding it that takes taps. */
    public AppDriver clickText(String text) {
        Dialog dialog = frontDialog();
        View view = dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            view = findText(current.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("no text " + text + " on " + current);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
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

    /** Swipes a list or picker (a RecyclerView) to the item at this position and lets it settle. */
    public AppDriver swipe(String idName, int position) {
        ((RecyclerView) view(idName)).smoothScrollToPosition(position);
        return waitFor(Duration.ofSeconds(1));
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

    /** Types into a text box, which the tap on it first gives the focus (the keyboard's place). */
    public AppDriver type(String idName, String text) {
        EditText box = (EditText) view(idName);
        box.requestFocus();
        // Robolectric keeps the activity's focus apart from the views'.
        shadowOf(current).setCurrentFocus(box);
        box.setText(text);
        return settle();
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** Answers the permissions the screen asked for, as the user does in the system's dialog. */
    public AppDriver answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return settle();
    }

    /** A photo of this name in the phone's pictures folder, as the camera leaves one there. */
    public static File photo(String name) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3399CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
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
            out.append("  ").append(name == null ? "-" : name).append(": ").append(((TextView) view).getText())
                    .append(view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "").append('\n');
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
