/*
 * Serves a fixed list of fragments to a pager by position. A null list gives a count of zero, and
 * any position outside the list yields null instead of throwing.
 */
package com.pelrolio.judicial.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mListFragments = null;



    public FragmentAdapter(FragmentManager fm,
                           List<Fragment> fragmentList) {
        super(fm);
        mListFragments = fragmentList;
    }

    @Override
    public int getCount() {
        return (mListFragments != null) ? mListFragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {

        if (mListFragments != null) {
            // The check covers both negative and past-the-end positions.
            if ((position > -1) && (position < mListFragments.size()))
                return mListFragments.get(position);
        }
        return null;
    }
}
