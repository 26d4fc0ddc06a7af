package com.pelrolio.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The question / answer split of the practice pages: a top and a bottom child with a handle
 * between them that is dragged to move the boundary (see NewSplitView).
 */
public class SplitView extends NewSplitView {

    public SplitView(Context context) {
        super(context);
    }

    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
