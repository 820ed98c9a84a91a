// Part of the app server stand-in's test host (registered in src/test/resources/META-INF/services).
package appserver;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * A test may end while the stand-in still answers a request it made (a screen that loads twice). On a
 * phone that reply would die with the process; here it would reach the next test's main looper before
 * its Application exists. Before each test's app is set up, such replies are let arrive and dropped, and
 * Retrofit is set up to reply on the main looper before any app code can set it up otherwise.
 */
public final class LateReplies implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppServer.letRepliesArrive();
        ShadowPausedLooper.resetLoopers();
        AppServer.retrofitRepliesOnMainLooper();
    }
}
