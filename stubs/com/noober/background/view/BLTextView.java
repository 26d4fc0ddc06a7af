// Stand-in for BackgroundLibrary (com.noober.background), which the registry does not serve.
// Written from this tree's callers, which use it only as the type of a layout view: a TextView.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
