/*
 * Supplies the HomeInteractor pager fragments as a fresh, empty ArrayList on every call, so no
 * pages come from here and the context is not used.
 */
package com.pelrolio.communitycomponent.interactor.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.interactor.HomeInteractor;
import com.pelrolio.library.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class PresenterInteractorImpl implements HomeInteractor {
    @Override
    public List<BaseLazyFragment> getPagerFragments(final Context context) {
        return new ArrayList<BaseLazyFragment>();
    }
}
