/*
 * Splits the horizontal space across columns the same way as GridDividerItemDecoration, but puts
 * space above every item outside the first row instead of below every item, so neither the top nor
 * the bottom edge of the list gets a gap.
 */
package com.pelrolio.communitycomponent.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid list: space px between columns and between rows, none
 * at the outer edges.
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {

    private final int space;

    public RecycleGridDivider(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // A view with no adapter position keeps zero offsets.
        if (position < 0)
            return;
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        // Example: space 12 and 2 columns give column 0 left 0, right 6 and column 1 left 6, right
        // 0, so the gap between them is 12.
        outRect.right = space - (column + 1) * space / spanCount;
        // The first spanCount positions form the top row, so those items get no top gap.
        if (position >= spanCount)
            outRect.top = space;
    }
}
