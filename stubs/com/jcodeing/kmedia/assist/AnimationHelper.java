// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.assist;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slides control parts in from, and out to, an edge of their parent. */
public final class AnimationHelper {

    private static final long DURATION_MS = 250;

    public interface AnimationActionListener {
        void onAnimationEnd();
    }

    private AnimationHelper() {
    }

    public static void showLeft(View view, AnimationActionListener listener) {
        slide(view, -1, 0, 0, 0, listener);
    }

    public static void hideLeft(View view, AnimationActionListener listener) {
        slide(view, 0, -1, 0, 0, listener);
    }

    public static void showRight(View view, AnimationActionListener listener) {
        slide(view, 1, 0, 0, 0, listener);
    }

    public static void hideRight(View view, AnimationActionListener listener) {
        slide(view, 0, 1, 0, 0, listener);
    }

    public static void showTop(View view, AnimationActionListener listener) {
        slide(view, 0, 0, -1, 0, listener);
    }

    public static void hideTop(View view, AnimationActionListener listener) {
        slide(view, 0, 0, 0, -1, listener);
    }

    public static void showBottom(View view, AnimationActionListener listener) {
        slide(view, 0, 0, 1, 0, listener);
    }

    public static void hideBottom(View view, AnimationActionListener listener) {
        slide(view, 0, 0, 0, 1, listener);
    }

    /** Moves the view between offsets given in multiples of its own size. */
    private static void slide(View view, float fromX, float toX, float fromY, float toY,
            final AnimationActionListener listener) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION_MS);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
