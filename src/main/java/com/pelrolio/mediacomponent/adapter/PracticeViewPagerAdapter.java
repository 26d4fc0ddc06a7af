/*
 * Serves a fixed list of fragments to a ViewPager by position through a FragmentPagerAdapter.
 */
package com.pelrolio.mediacomponent.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;


import java.util.List;

/**
 * 文件描述：练习页面Viewpage适配器
 */

public class PracticeViewPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mListFragments = null;

    public PracticeViewPagerAdapter(FragmentManager fm, List<? extends Fragment> listFragments) {
        super(fm);
        mListFragments = listFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when the list is null or the position is outside 0 to size minus one; with
        // three fragments, position 3 gives null.
        if (mListFragments != null && position > -1 && position < mListFragments.size()) {
            return mListFragments.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return mListFragments != null ? mListFragments.size() : 0;
    }
}
