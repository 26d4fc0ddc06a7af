package com.pelrolio.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

/**
 * Pages of BaseLazyFragments that can take its fragments out of the fragment manager, so a new
 * set of tabs starts clean.
 */
public class VpClearFragmentAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;
    private final List<BaseLazyFragment> mListFragments;

    public VpClearFragmentAdapter(FragmentManager fm, List<BaseLazyFragment> listFrag) {
        super(fm);
        fragmentManager = fm;
        mListFragments = listFrag;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mListFragments.get(position);
    }

    @Override
    public int getCount() {
        return mListFragments != null ? mListFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListFragments.get(position).getName();
    }

    /**
     * Removes every page's fragment from the fragment manager.
     */
    public void removeAllFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : mListFragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }
}
