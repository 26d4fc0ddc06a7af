package com.pelrolio.library.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells a listener when the soft keyboard opens or closes, from the height the window's content
 * loses to it.
 */
public class KeyboardStatusDetector {

    /** The keyboard counts as open when more than this part of the screen is covered. */
    private static final float COVERED_RATIO = 0.15f;

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }

    private KeyboardVisibilityListener mVisibilityListener;
    private boolean keyboardVisible;

    public KeyboardStatusDetector registerActivity(Activity activity) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getRootView().getHeight();
            boolean open = height > 0 && height - visible.bottom > height * COVERED_RATIO;
            if (open != keyboardVisible) {
                keyboardVisible = open;
                if (mVisibilityListener != null) {
                    mVisibilityListener.onVisibilityChanged(open);
                }
            }
        });
        return this;
    }

    public KeyboardStatusDetector setmVisibilityListener(KeyboardVisibilityListener listener) {
        mVisibilityListener = listener;
        return this;
    }
}
