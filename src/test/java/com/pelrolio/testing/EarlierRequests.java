package com.pelrolio.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's application is set up, the requests that an earlier test left in flight
 * finish first (for up to 10 s): their answers are posted to the main looper, which Robolectric
 * empties right after this, so none reaches the next test, where it would run before the new
 * application exists. Robolectric finds this through
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class EarlierRequests implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 10_000;
        while (inFlight() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** OkHttp names the thread of an enqueued call "OkHttp <url>" until its callback has returned. */
    private static boolean inFlight() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }
}
