/*
 * Supplies the pages of an objective-question pager, one TkObjectiveQuestion2023Fragment per
 * position up to a count fixed at construction. Fragments it creates are cached by position and
 * dropped from the cache when the pager destroys that page. As a result, getItem reuses a fragment
 * only while its page is alive.
 */
package com.pelrolio.communitycomponent.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrolio.communitycomponent.fragment.TkObjectiveQuestion2023Fragment;

import java.util.HashMap;
import java.util.Map;

public class ObjectFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by page position, and an entry exists only between getItem and destroyItem for that
     * position.
     */
    private Map<Integer, TkObjectiveQuestion2023Fragment> mPageReferenceMap = new HashMap<>();
    //fragment数量
    private int  itemCount=0;

    /**
     * With this constructor the count stays 0, so the pager has no pages.
     */
    public ObjectFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public ObjectFragmentAdapter(@NonNull FragmentManager fm,int count) {
        super(fm);
        itemCount=count;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry is removed before the superclass destroys the page, so a later getItem for
        // this position builds a new fragment.
        mPageReferenceMap.remove(position);
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (!mPageReferenceMap.containsKey(position)||mPageReferenceMap.get(position)==null){
            TkObjectiveQuestion2023Fragment tkObjectiveQuestion2023Fragment = TkObjectiveQuestion2023Fragment.getInstance(position);
            mPageReferenceMap.put(position,tkObjectiveQuestion2023Fragment);
        }
        return mPageReferenceMap.get(position);
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means this adapter produces no saved page state for the pager to keep.
        return null;
    }
}
