/*
 * A ProgressBar that starts indeterminate, so it spins without showing any set progress value.
 */
package com.pelrolio.library.widgets.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A round, spinning progress indicator.
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        // Delegates so both constructors end in setIndeterminate(true).
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
