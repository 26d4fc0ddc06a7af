package com.pelrolio.library.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that slides to each new value instead of jumping.
 */
public class AnimateHorizontalProgressBar extends ProgressBar {

    public AnimateHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (isAttachedToWindow()) {
            ObjectAnimator.ofInt(this, "progressValue", getProgress(), progress).setDuration(300).start();
        } else {
            super.setProgress(progress);
        }
    }

    /** Animation target: sets the progress without animating again. */
    public void setProgressValue(int progress) {
        super.setProgress(progress);
    }
}
