package com.pelrolio.testing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Before each test's application is set up, the requests that an earlier test left in flight
 * finish first (for up to 10 s): their answers are posted to the main looper, which Robolectric
 * empties right after this, so none reaches the next test, where it would run before the new
 * application exists. The earlier test's screens stop their timers too: these tick on threads of
 * their own, and a tick that lays a screen out while the next test is set up would run the
 * screen's layout listeners before the new application exists. Robolectric finds this
 * through META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class EarlierRequests implements TestEnvironmentLifecyclePlugin {
    /** The screens that the test's application created; Server.start has it keep them here. */
    static final List<Activity> screens = new ArrayList<>();

    static final Application.ActivityLifecycleCallbacks keepScreens = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle state) { screens.add(activity); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };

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
        for (Activity screen : screens) {
            stopTimers(screen);
            if (screen.getWindow().peekDecorView() != null) stopTimersOfViews(screen.getWindow().peekDecorView());
        }
        screens.clear();
    }

    private static void stopTimersOfViews(View view) {
        stopTimers(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) stopTimersOfViews(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Cancels each timer that the app's own classes of this object hold in a field. */
    private static void stopTimers(Object owner) {
        for (Class<?> type = owner.getClass(); type.getName().startsWith("com.pelrolio."); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != Timer.class || Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    Timer timer = (Timer) field.get(owner);
                    if (timer != null) timer.cancel();
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** OkHttp names the thread of an enqueued call "OkHttp <url>" until its callback has returned. */
    private static boolean inFlight() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }
}
