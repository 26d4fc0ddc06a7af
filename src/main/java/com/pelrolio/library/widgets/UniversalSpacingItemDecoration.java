/*
 * Gives every item the same pixel offsets on each side, converted once from dp in the constructor.
 * Between two neighbours the gaps add, for example one item's bottom plus the next item's top.
 */
package com.pelrolio.library.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around each list item, given in dp: left, top, right, bottom.
 */
public class UniversalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public UniversalSpacingItemDecoration(Context context, int leftDp, int topDp, int rightDp, int bottomDp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5, which is cast to 8.
        left = (int) (leftDp * density + 0.5f);
        top = (int) (topDp * density + 0.5f);
        right = (int) (rightDp * density + 0.5f);
        bottom = (int) (bottomDp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
