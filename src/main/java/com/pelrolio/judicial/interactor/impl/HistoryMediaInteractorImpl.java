/*
 * Builds the two pages of a history pager. Each page is a HistoryMediaShowHistoryItemFragment
 * created from one title; the first gets false and the second true. mTitles therefore needs at
 * least two entries, or an ArrayIndexOutOfBoundsException is thrown.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.pelrolio.judicial.fragment.HistoryMediaShowHistoryItemFragment;
import com.pelrolio.judicial.interactor.HistoryMediaInteractor;
import com.pelrolio.judicial.view.CommunityView;
import com.pelrolio.library.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryMediaInteractorImpl implements HistoryMediaInteractor {
    private Context context;
    private CommunityView homeView;

    public HistoryMediaInteractorImpl(Context context, CommunityView homeView) {
        this.context = context;
        this.homeView = homeView;
    }

    @Override
    public List<BaseLazyFragment> getPagerFragments(Context context, String[] mTitles) {
        BaseLazyFragment fragment;
        List<BaseLazyFragment> fragments = new ArrayList<>();
        fragment = HistoryMediaShowHistoryItemFragment.getInstance(mTitles[0],false);
        fragments.add(fragment);
        // Titles past index 1 are ignored, and the list always holds exactly two fragments, in
        // this order.
        fragment = HistoryMediaShowHistoryItemFragment.getInstance(mTitles[1],true);
        fragments.add(fragment);
        return fragments;
    }
}
