/*
 * Declares one call that returns a list of BaseLazyFragment pages for a Context.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

public interface HomeInteractor {
    List<BaseLazyFragment> getPagerFragments(Context context);

}
