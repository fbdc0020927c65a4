/*
 * Drives the app from its launcher on a Robolectric device and checks where the splash screen
 * sends the user: login at the phone entry without a stored token, the feed with one, nothing
 * while the screen is paused, and a toast with no route when no network is active. Each test moves
 * the main looper's clock past the splash delay before it looks at the started activity.
 */
package selvaren.com.arrangers.ui.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import selvaren.com.arrangers.ui.login.EnterPhoneFragment;
import selvaren.com.arrangers.ui.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the manifest's App, then its launcher, routing by the stored token. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Finds the launcher activity the way the system does, by resolving a MAIN and LAUNCHER intent
     * in the app's own package, and builds that class by reflection, so the tests follow the
     * manifest rather than naming the splash class; setup runs it through create, start and
     * resume.
     */
    private Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        return Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
    }

    @Test
    public void withNoTokenTheLauncherOpensLoginOnThePhoneEntry() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity splash = launch();
        // Three seconds of looper time let the splash screen's delayed routing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // getNextStartedActivity hands back the intent the splash started, and the login screen is
        // then built from that same intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Idling runs whatever the login screen posted, so its container holds its first fragment
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof EnterPhoneFragment);
    }

    @Test
    public void withAStoredTokenTheLauncherOpensTheFeed() {
        // The first driver logs in and leaves its token stored; the second starts the app again
        // from its launcher and must go straight to the feed.
        new AppDriver().logIn("9121110401", "Shirin One");

        AppDriver again = new AppDriver().launch().waitFor(Duration.ofSeconds(3));

        again.current(FeedActivity.class);
    }

    @Test
    public void leftDuringTheDelayItRoutesOnceOnReturn() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // One second in, before the delay is over, the screen is paused, and three more seconds
        // pass while it stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("nothing opens while hidden", shadowOf(splash.get()).getNextStartedActivity());

        splash.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes the intent off the queue, so a second null shows the route
        // was started only once after resuming.
        assertNull("and only once", shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void withoutANetworkItSaysSoAndStays() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, the splash screen must report being offline instead of
        // routing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
