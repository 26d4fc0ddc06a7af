/*
 * Shows a notebook with three tabs, each backed by a TkNotesFragment built with a type number (2,
 * 1, 3) and a tab title. A FragmentPagerAdapter over the fragments list feeds an XViewPager, and a
 * SlidingTabLayout is linked to that pager. Key presses are first offered to the fragment on the
 * visible page, and a back press is consumed when that fragment returns true.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.BaseLazyFragment_Ktl;
import com.pelrolio.communitycomponent.fragment.TkNotesFragment;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class TkNotesActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private XViewPager viewpager;

    /**
     * Pages in tab order; each index matches a view pager position, both in the adapter and in
     * onKeyDown.
     */
    private List<BaseLazyFragment_Ktl> fragments;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_collection_book;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initFragments();
    }

    private void initView() {
        // The status bar and the toolbar both use default_bg, and the status bar text color is
        // adjusted to suit that background.
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        setTitle("笔记本");
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewpager = (XViewPager) findViewById(R.id.viewpager);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // The constructor arguments 2, 1 and 3 are passed in this tab order.
        TkNotesFragment objectiveQuestions = new TkNotesFragment(2);
        objectiveQuestions.setName("客观题");
        TkNotesFragment subjectiveQuestions = new TkNotesFragment(1);
        subjectiveQuestions.setName("主观题");
        TkNotesFragment notesFragment3 = new TkNotesFragment(3);
        notesFragment3.setName("法条速刷");
        //添加到fragment集合
        fragments.add(objectiveQuestions);
        fragments.add(subjectiveQuestions);
        fragments.add(notesFragment3);
        viewpager.setEnableScroll(true);
        // Keeps all three pages alive, so tabs that go off screen are not torn down while swiping.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns null for positions outside the list.
                if (fragments == null || position <= -1 || position >= fragments.size())
                    return null;
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragments.get(position).getName();
            }
        });
        // Runs after setAdapter, so the tab layout can read page titles from the adapter.
        tabLayout.setViewPager(viewpager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment's onKeyDown is called for every key, not only back; only a back press is
        // consumed when it returns true, and everything else goes to the base handling.
        TkNotesFragment notesFragment = (TkNotesFragment) fragments.get(viewpager.getCurrentItem());
        if (notesFragment.onKeyDown())
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
