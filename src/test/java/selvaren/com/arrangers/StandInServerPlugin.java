package selvaren.com.arrangers;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Starts the in-process stand-in server before each test's application is set up, unless
 * arrangers.server names a running one. The app reads the server's address once per process, so
 * the stand-in must be up before the first test that starts the app, whichever test that is.
 */
public class StandInServerPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        String configured = System.getProperty("arrangers.server");
        if (configured == null || configured.isEmpty()) {
            AppDriver.server();
        }
    }
}
