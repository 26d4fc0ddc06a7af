/*
 * Returns the pager fragments built for the given titles directly, not through a callback.
 */
package com.pelrolio.judicial.interactor;

import android.content.Context;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

public interface HistoryMediaInteractor {
    List<BaseLazyFragment> getPagerFragments(Context context, String[] mTitles);
}
