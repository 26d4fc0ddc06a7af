/*
 * getItemOffsets reserves one pixel below each item, and onDraw paints into that gap. Both use the
 * adapter's item count to find the last position, which gets neither gap nor line.
 */
package com.pelrolio.library.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a one-pixel line of the given colour below each item but the last.
 */
public class LinesItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public LinesItemDecoration(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 3 items, positions 0 and 1 get a 1-pixel bottom offset and position 2 gets 0.
        // Without an adapter the count is 0.
        outRect.bottom = position < count - 1 ? 1 : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < count - 1) {
                // The rectangle is one pixel tall starting at the child's bottom, exactly filling
                // the offset reserved above.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            }
        }
    }
}
