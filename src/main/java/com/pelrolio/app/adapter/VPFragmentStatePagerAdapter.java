/*
 * Pages through a list of BaseLazyFragment in a view pager, letting FragmentStatePagerAdapter save
 * and destroy pages that are off screen. The adapter keeps the list reference it is given, and
 * setmListFragments and addFragments change that same list. getItemPosition maps each fragment to
 * its index in the list, so after the list changes and the pager is notified, pages whose
 * fragments were dropped are removed. Neither list method notifies the pager itself.
 */
package com.pelrolio.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

/**
 * FragmentStatePagerAdapter增加的与FragmentPagerAdapter类似的一些方法，如方法回调的类型换成Fragment
 */
public class VPFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Either the caller's own list or null, and when it is not null the clear and addAll calls
     * below write into it.
     */
    private List<BaseLazyFragment> mListFragments = null;

    public VPFragmentStatePagerAdapter(FragmentManager fm, List<BaseLazyFragment> listFrag) {
        super(fm);
        mListFragments = listFrag;
    }

    public BaseLazyFragment getFragment(int position) {
        return mListFragments.get(position);
    }

    /**
     * Replaces the contents in place, so the adapter and any caller holding the original list see
     * the same entries.
     */
    public void setmListFragments(List<BaseLazyFragment> list) {
        if (mListFragments == null) {
            mListFragments = list;
        } else {
            mListFragments.clear();
            mListFragments.addAll(list);
        }

    }

    /**
     * Appends to the end, and the caller must notify the pager before the new pages appear.
     */
    public void addFragments(List<BaseLazyFragment> list) {
        if (mListFragments == null) {
            mListFragments = list;
        } else {
            mListFragments.addAll(list);
        }
    }

    @Override
    public int getCount() {
        // A null list means zero pages, not an exception.
        return mListFragments != null ? mListFragments.size() : 0;
    }

    //必须实现的函数
    @Override
    public Fragment getItem(int position) {
        if (mListFragments != null) {
            // Positions outside the list give null instead of throwing.
            if (position > -1 && position < mListFragments.size()) {
                return (Fragment) mListFragments.get(position);
            }
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from each fragment's getName, and there is no bounds check here, unlike
        // getItem.
        return mListFragments.get(position).getName();
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof BaseLazyFragment) {
            // A fragment still in the list reports its current index so the pager keeps it.
            // Fragments no longer in the list report POSITION_NONE so the pager removes them.
            int fragmentIndex = mListFragments.indexOf((BaseLazyFragment) object);
            return fragmentIndex != -1 ? fragmentIndex : POSITION_NONE;
        }
        // Objects of any other type get the base class answer, which keeps the page where it is.
        return super.getItemPosition(object);
    }


}
