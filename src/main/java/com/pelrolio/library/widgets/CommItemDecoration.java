/*
 * Draws a solid divider under every row of a RecyclerView except the last. getItemOffsets reserves
 * height pixels below each such row, and onDraw fills exactly that gap under each attached child
 * with the shared paint, so both rely on isLast to agree on which rows get one.
 */
package com.pelrolio.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of one colour and thickness between the rows of a vertical list.
 */
public class CommItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    private CommItemDecoration(int color, int height) {
        this.height = height;
        paint.setColor(color);
    }

    /** A divider height pixels thick below each row but the last. */
    public static CommItemDecoration createVertical(Context context, int color, int height) {
        return new CommItemDecoration(color, height);
    }

    /**
     * The last row is the one at adapter position itemCount - 1 or beyond; with 5 items, position
     * 4 gets no divider. Without an adapter every row counts as last, so nothing is reserved or
     * drawn.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
