/*
 * Forwards each change of scroll position to the one listener set on it, after NestedScrollView's
 * own handling has run.
 */
package com.pelrolio.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its scrolling to a listener.
 */
public class ObservableNestedScrollView extends NestedScrollView {

    /**
     * One listener at a time: setting another replaces it, and null stops the reports.
     */
    private ScrollViewListener scrollViewListener;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so the view has finished its own scroll handling before the listener
        // hears of it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // l and t are the new horizontal and vertical offsets in pixels, oldl and oldt the
            // previous ones.
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableNestedScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
