/*
 * Holds one process-wide list of activities behind an eagerly created singleton. Add and remove
 * synchronize on that instance, so calls from different threads can't interleave changes to the
 * list.
 */
package com.pelrolio.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, in the order they were created.
 */
public class BaseAppManager {

    private static final BaseAppManager INSTANCE = new BaseAppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static BaseAppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Duplicates are ignored, so each activity appears once and a single removeActivity drops
        // it; removing an activity that isn't in the list does nothing.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
