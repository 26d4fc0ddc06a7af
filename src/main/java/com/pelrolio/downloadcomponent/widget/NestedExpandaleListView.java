package com.pelrolio.downloadcomponent.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The finished-downloads page's name for the app's expandable list that takes the height of all
 * its rows inside a scroll view.
 */
public class NestedExpandaleListView extends com.pelrolio.app.widgets.NestedExpandaleListView {

    public NestedExpandaleListView(Context context) {
        super(context);
    }

    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
