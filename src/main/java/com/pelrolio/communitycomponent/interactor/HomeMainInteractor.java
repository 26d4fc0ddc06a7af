/*
 * Returns BaseLazyFragment pages for a Context and declares a separate no-argument void call,
 * getCaution.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

public interface HomeMainInteractor {
    List<BaseLazyFragment> getPagerFragments(Context context);

    void  getCaution();

}
