/*
 * A FragmentPagerAdapter over a fixed list of BaseLazyFragments: pages and titles come straight
 * from the list by position, and setPrimaryItem records which fragment the pager shows now.
 */
package com.pelrolio.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

/**
 * Pages of BaseLazyFragments, titled by their names; knows the page shown now.
 */
public class VPFragmentAdapter extends FragmentPagerAdapter {

    private final List<BaseLazyFragment> mListFragments;
    /**
     * Updated each time the pager sets its primary page.
     */
    private Fragment mCurrentFragment;

    public VPFragmentAdapter(FragmentManager fm, List<BaseLazyFragment> listFrag) {
        super(fm);
        mListFragments = listFrag;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mListFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager asks getItem and getPageTitle for no
        // position.
        return mListFragments != null ? mListFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListFragments.get(position).getName();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Recorded before super, which updates the fragment's visible state.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * The page shown now (null before the pager has laid out a page).
     */
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
