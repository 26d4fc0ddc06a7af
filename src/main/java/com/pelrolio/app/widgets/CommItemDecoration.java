package com.pelrolio.app.widgets;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list divider under the name the app's callers use: the library's CommItemDecoration.
 */
public class CommItemDecoration {

    public static RecyclerView.ItemDecoration createVertical(Context context, int color, int height) {
        return com.pelrolio.library.widgets.CommItemDecoration.createVertical(context, color, height);
    }
}
