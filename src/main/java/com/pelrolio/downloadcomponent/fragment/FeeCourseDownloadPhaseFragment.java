/*
 * Builds a tabbed pager for one stage of a class. The stage JSON passed through getInstance is
 * parsed, and each law in it gets a FeeCourseDownloadFragment page carrying the class id, stage id
 * and law id. initViewsAndEvents reads the arguments first, because setData needs both
 * resultObject and the views found by initView. Before a new adapter is set, clearVpAdapter
 * empties the child FragmentManager's lists, and setSelectBg keeps the selected tab's background
 * in step with the pager.
 */
package com.pelrolio.downloadcomponent.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.MineCourseStageEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.XViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 法律列表
 */
public class FeeCourseDownloadPhaseFragment extends BaseFragment {


    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private MineCourseStageEntity.StageListBean resultObject;
    private String classId;
    private String stageId;

    /**
     * dataJson must be a serialised StageListBean; its id becomes the stage id of every page.
     */
    public static FeeCourseDownloadPhaseFragment getInstance(String name, String classId, String
            dataJson) {

        FeeCourseDownloadPhaseFragment fbFragment = new FeeCourseDownloadPhaseFragment();
        fbFragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("dataJson", dataJson);
        fbFragment.setArguments(bundle);
        return fbFragment;
    }

    @Override
    protected void initViewsAndEvents() {
        classId = getArguments().getString("classId");
        String dataJson = getArguments().getString("dataJson");
        resultObject = (MineCourseStageEntity.StageListBean) GsonUtils.getResultObject(dataJson, MineCourseStageEntity.StageListBean.class);
        stageId = resultObject.getId();

        initView();
        setData();
    }

    private void initView() {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);
    }

    public void setData() {
        List<MineCourseStageEntity.StageListBean.LawListBean> list = resultObject.getLawList();

        List<BaseLazyFragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fragments.add(FeeCourseDownloadFragment.getInstance(list.get(i).getName(), classId, stageId, list.get(i).getId()));
        }

        // The offscreen limit equals the page count, so every law page falls within the retained
        // range and none is destroyed when the user moves between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        clearVpAdapter();
        // The pages are managed by the child fragment manager, so they follow this fragment's
        // lifecycle.
        viewPager.setAdapter(new VPFragmentAdapter(getChildFragmentManager(), fragments));
        tabLayout.setViewPager(viewPager);

        setSelectBg();
    }

    private void setSelectBg() {
        // At first, tab 0 gets the selected background and every other tab the unselected one,
        // matching the pager's first page.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == 0) {
                tabLayout.getTitleView(0).setBackground(getResources().getDrawable(R.drawable.mine_tab_select_bg));
            } else {
                tabLayout.getTitleView(i).setBackground(getResources().getDrawable(R.drawable.mine_tab_unselect_bg));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection redraws every tab title, so exactly one title holds the selected
                // background.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (i == position) {
                        tabLayout.getTitleView(position).setBackground(getResources().getDrawable(R.drawable.mine_tab_select_bg));
                    } else {
                        tabLayout.getTitleView(i).setBackground(getResources().getDrawable(R.drawable.mine_tab_unselect_bg));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void clearVpAdapter() {
        // Acts only when an adapter is already set, that is, when setData runs again. It clears
        // the FragmentManager fields mAdded and mActive by reflection, so fragments of the
        // previous adapter are no longer tracked. If a field lookup fails, the exception is
        // printed, any list already cleared stays cleared, and the new adapter is still set.
        if (viewPager.getAdapter() != null) {
            Class<? extends FragmentManager> aClass = getChildFragmentManager().getClass();

            try {
                Field mAdded = aClass.getDeclaredField("mAdded");
                mAdded.setAccessible(true);
                ArrayList<Fragment> mAddedObj = (ArrayList<Fragment>) mAdded.get(getChildFragmentManager());
                mAddedObj.clear();

                Field mActive = aClass.getDeclaredField("mActive");
                mActive.setAccessible(true);
                SparseArray<Fragment> mActiveObj = (SparseArray<Fragment>) mActive.get(getChildFragmentManager());
                mActiveObj.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_fragment_fee_course_phase;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so this fragment offers the base class no view for loading or error
        // display.
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {
    }

}
