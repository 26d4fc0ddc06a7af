package com.pelrolio.judicial.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The breathing dot that marks the lesson being learned.
 */
public class LearnAnimationHelper {

    /**
     * Shows the view and fades it in and out until the view is hidden or reused.
     */
    public static void showBreathe(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(800);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }
}
