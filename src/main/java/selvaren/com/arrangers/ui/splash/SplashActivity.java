/*
 * Shows a splash layout and then, three seconds later, routes to the feed if a token is stored or
 * to login if not, but only when a network connection is present. onCreate injects the two
 * preferences and prepares a runnable. Each onResume posts that runnable, which checks the paused
 * flag and connectivity and schedules the routing on the same handler. onPause sets the flag and
 * clears everything queued on the handler, so leaving the screen cancels a pending route and
 * returning starts the wait over.
 */
package selvaren.com.arrangers.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import selvaren.com.arrangers.ui.login.LoginActivity;
import selvaren.com.arrangers.utilities.Utils;

public class SplashActivity extends BaseActivity {

    @Inject
    TokenPreference tokenPreference;

    @Inject
    IsUserTrainingPreference isUserTrainingPreference;

    private Runnable runnable;
    private Handler handler;
    private Boolean paused = false;

    private void mainProcess() {
        if (Utils.isConnectedToInternet(this)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The first and third branches both open the feed, so when a token is set the
                    // training flag does not change the destination. Without a token, login opens.
                    if (tokenPreference.isSet() && !isUserTrainingPreference.get()) {
                        //go to home
                        finish();
                        startActivity(new Intent(SplashActivity.this, FeedActivity.class));
                    } else if (!tokenPreference.isSet()) {
                        // go to login
                        finish();
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    } else if (tokenPreference.isSet() && isUserTrainingPreference.get()) {
                        // go to home
                        finish();
                        startActivity(new Intent(SplashActivity.this, FeedActivity.class));
                    }
                }
            }, 3000);
        } else Utils.showToast(this, getResources().getString(R.string.no_net));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Fabric.with(this, new Crashlytics());
        ((App) getApplication())
                .getAppComponent()
                .inject(this);

        runnable = new Runnable() {
            @Override
            public void run() {
                if (!paused) {
                    mainProcess();
                }
            }
        };

        handler = new Handler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // Removes a queued check or routing so nothing routes while the screen is hidden.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // A delay of 0 still posts the runnable to the queue instead of running it inline, so
        // onPause can remove it.
        handler.postDelayed(runnable, 0);
    }
}
