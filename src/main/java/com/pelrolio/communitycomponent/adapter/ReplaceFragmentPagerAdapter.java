/*
 * Copies each given list into its own, so later changes to the caller's list have no effect here.
 * Because getItemPosition answers POSITION_NONE, every notifyDataSetChanged discards all current
 * pages and asks getItem again.
 */
package com.pelrolio.communitycomponent.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager whose whole set of pages can be replaced (setFragments); the old pages are dropped.
 */
public class ReplaceFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public ReplaceFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        if (fragments != null)
            this.fragments.addAll(fragments);
        // Must follow the list change; the ViewPager then rebuilds its pages from the new
        // contents, and a null argument leaves zero pages.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
