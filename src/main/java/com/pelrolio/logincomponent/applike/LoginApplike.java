package com.pelrolio.logincomponent.applike;

import android.app.Activity;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.ui.UIRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The login component: onCreate registers its route table ("login"), onStop removes it. It also
 * keeps the screens of the login flow so that a finished login (or leaving it) closes them all.
 */
public class LoginApplike implements IApplicationLike {
    private static final LoginApplike INSTANCE = new LoginApplike();

    private final List<Activity> activities = new ArrayList<>();

    public static LoginApplike getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        UIRouter.getInstance().registerUI("login");
    }

    @Override
    public void onStop() {
        UIRouter.getInstance().unregisterUI("login");
    }

    /**
     * Keeps a login-flow screen; screens already finished are dropped.
     */
    public void addActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                activities.remove(i);
            }
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every kept screen.
     */
    public void exit() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
