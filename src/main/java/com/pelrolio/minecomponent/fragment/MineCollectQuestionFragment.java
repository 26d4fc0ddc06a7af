/*
 * Shows two pages of collected questions in a ViewPager2 under a segment tab bar, and keeps the
 * tab and the page in step in both directions. The is_free flag from the arguments is passed on to
 * both child fragments. The adapter builds each child on first request and caches it in a field of
 * this fragment, so later requests for the same position return that instance. The page callback
 * registered in initClick is kept in a field so onDestroyView can remove it.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.minecomponent.R;

public class MineCollectQuestionFragment extends BaseFragment {
    private SegmentTabLayout mfcq_tab;
    private ViewPager2 mfcq_vp2;
    private MineCollectObjectFragment objectFragment;
    private MineCollectSubjectFragment subjectFragment;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Read from the arguments in initViewsAndEvents and copied into both child fragments when the
     * adapter creates them.
     */
    private boolean isFree;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_collect_question;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments() is null unless a Bundle was set, so this fragment must be built through
        // getInstance; a Bundle without the key gives false.
        isFree  = getArguments().getBoolean("is_free",false);
        // findViews must run first because initViews and initClick both use the tab and pager
        // fields it fills.
        findViews();
        initViews();
        initClick();
    }


    private void initClick() {
        // Tab taps drive the pager. A reselected tab does nothing.
        mfcq_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mfcq_vp2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swipes drive the tab, so the two stay on the same index whichever one the user touches.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mfcq_tab.setCurrentTab(position);

            }
        };
        // Registered through a field rather than an inline object so the same instance can be
        // unregistered in onDestroyView.
        mfcq_vp2.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Index follows the adapter: 0 is the first tab's page and 1 is the second's.
     */
    public int getCurrentItem(){
        return  mfcq_vp2.getCurrentItem();
    }

    public static MineCollectQuestionFragment getInstance(boolean is_free) {
        MineCollectQuestionFragment fragment = new MineCollectQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_free", is_free);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        // The two titles must stay in the same order as the adapter positions and match
        // getItemCount, or tab and page indices drift apart.
        mfcq_tab.setTabData(new String[]{"客观", "主观"});
        // The adapter is tied to this fragment, so the child pages follow this fragment's
        // lifecycle.
        mfcq_vp2.setAdapter(new CollectQuestionAdapter(this));
    }

    private void findViews() {
        mfcq_tab = requireView().findViewById(R.id.mfcq_tab);
        mfcq_vp2 = requireView().findViewById(R.id.mfcq_vp2);
    }

    /**
     * Inner class so createFragment can read and write the outer fragment's cached children and
     * isFree.
     */
    class CollectQuestionAdapter extends FragmentStateAdapter {
        public CollectQuestionAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 builds the objective list with showType "1" plus is_free in its
            // arguments. Every other position builds the subjective list.
            if (position == 0) {
                // Checked, then rechecked under the adapter's lock, so at most one child per
                // position is created and cached.
                if (objectFragment == null) {
                    synchronized (this) {
                        if (objectFragment == null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("showType", "1");
                            bundle.putBoolean("is_free", isFree);
                            objectFragment = new MineCollectObjectFragment();
                            objectFragment.setArguments(bundle);
                        }
                    }
                }
                return objectFragment;
            } else {
                if (subjectFragment == null) {
                    synchronized (this) {
                        if (subjectFragment == null) {
                            // Built through the Kotlin companion factory, which takes isFree
                            // directly instead of a hand-made Bundle.
                            subjectFragment = MineCollectSubjectFragment.Companion.getInstance(isFree);
                        }
                    }
                }
                return subjectFragment;
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at two, matching the two tab titles set in initViews.
            return 2;
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super tears down the view, so the pager no longer calls into mfcq_tab
        // afterwards.
        mfcq_vp2.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroyView();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // No loading overlay target for this container fragment.
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
