/*
 * Both constructors end in the two-argument one, so every instance, from code or layout, gets the
 * same fold settings.
 */
package com.pelrolio.app.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to three lines, the rest cut with an ellipsis.
 */
public class SpannableFoldTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;

    public SpannableFoldTextView(Context context) {
        this(context, null);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super has read the XML attributes, so these values override any maxLines or
        // ellipsize given in a layout.
        setMaxLines(FOLD_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
