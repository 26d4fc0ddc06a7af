// Stand-in for AutoLayout (com.zhy.autolayout), which the registry does not serve. Written from
// this tree's callers, which use it only as the type of a layout's root: a plain LinearLayout
// (sizes are taken as written, not scaled to a design size).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
