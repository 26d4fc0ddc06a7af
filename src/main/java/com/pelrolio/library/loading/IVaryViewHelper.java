package com.pelrolio.library.loading;

import android.content.Context;
import android.view.View;

/**
 * Swaps a target view for a state layout (loading, empty, error) and back.
 */
public interface IVaryViewHelper {

    View inflate(int layoutId);

    Context getContext();

    /** Shows layout in the target's place; without cover the target stays visible beneath it. */
    void showLayout(View layout, boolean cover);

    void restoreView();
}
