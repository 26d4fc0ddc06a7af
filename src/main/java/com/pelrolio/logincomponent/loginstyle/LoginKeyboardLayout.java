/*
 * Hooks a global-layout listener while the view is attached. On each layout pass it compares the
 * window's visible frame with the root view's height. The listener hears only changes between
 * shown and hidden, not every pass.
 */
package com.pelrolio.logincomponent.loginstyle;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Root layout of the login screens that tells its listener when the soft keyboard opens or closes:
 * the keyboard is taken as shown when it covers more than a quarter of the root view's height.
 */
public class LoginKeyboardLayout extends FrameLayout {

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isShow, int keyboardHeight);
    }

    private KeyboardLayoutListener listener;
    /**
     * The last reported state. It starts false, so a keyboard that is already open at the first
     * pass is reported once as shown.
     */
    private boolean keyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            getWindowVisibleDisplayFrame(visible);
            int rootHeight = getRootView().getHeight();
            // Example: a root height of 2000 with a visible bottom of 1200 gives 800, which is
            // more than 500, so shown. A visible bottom of 1900 gives 100, only bars or insets, so
            // hidden.
            int keyboardHeight = rootHeight - visible.bottom;
            // rootHeight > 0 keeps a pass made before the root is measured from counting as shown.
            boolean shown = rootHeight > 0 && keyboardHeight > rootHeight / 4;
            if (shown != keyboardShown) {
                keyboardShown = shown;
                if (listener != null) {
                    // The height is reported as 0 whenever the keyboard is hidden.
                    listener.onKeyboardStateChanged(shown, shown ? keyboardHeight : 0);
                }
            }
        }
    };

    public LoginKeyboardLayout(Context context) {
        this(context, null);
    }

    public LoginKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so the listener runs only while the view is in a
        // window and is not added twice.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }
}
