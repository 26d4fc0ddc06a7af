/*
 * Serves a tab pager's pages from two parallel lists supplied by the caller. getItem returns the
 * fragment at a position and getPageTitle returns the title at the same position. The page count
 * comes from the separate count argument, not from either list's size.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

/**
 * Pager adapter of a tab page: count pages, each with its fragment and its title.
 */
public class MediaCommonTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Reported as the page count, so each list must hold at least this many entries, or getItem
     * and getPageTitle throw IndexOutOfBoundsException for the last positions.
     */
    private final int count;
    private final List<String> titles;
    private final List<BaseLazyFragment> fragments;
    private final Context context;

    public MediaCommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, List<BaseLazyFragment> fragments, Context context) {
        super(fm);
        this.count = count;
        this.titles = titles;
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
