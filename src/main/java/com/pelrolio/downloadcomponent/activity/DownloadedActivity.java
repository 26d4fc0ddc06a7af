/*
 * Shows one downloaded group, identified by the five fields passed from DownloadManagerActivity,
 * as two tabs of DownloadedFragmentNew: audio first, then video. The title bar's right text
 * toggles edit mode on the fragment in the current tab. Switching tabs relabels that text from the
 * newly shown fragment's own edit state, so each tab keeps its own mode.
 */
package com.pelrolio.downloadcomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.fragment.DownloadedFragmentNew;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/Downloaded", desc = "下载完成")
public class DownloadedActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private VPFragmentAdapter vpFragmentAdapter;
    private int courseType;
    private String year;
    private String phaseName;
    private String lawName;
    private String teacherName;
    /**
     * Index of the current tab; onPageSelected keeps it and onClick uses it to pick the fragment.
     */
    private int selectItem = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_batch_download;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.download_parent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys leave courseType at 0 and the strings null, since those are Bundle's
        // defaults.
        if (extras != null) {
            courseType = extras.getInt("courseType");
            year = extras.getString("year");
            phaseName = extras.getString("phaseName");
            lawName = extras.getString("lawName");
            teacherName = extras.getString("teacherName");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Joins year, teacher, law name and phase with no separators.
        String title = year + StrUtil.isEmptyResultString(teacherName) + lawName + phaseName;
        setTitle(title);
        showBottomLine(true);
        // rightText comes from BaseActivity; here it becomes the edit/cancel toggle.
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.tv_default_blue));
        rightText.setText("编辑");
        rightText.setOnClickListener(this);
        tabLayout = findViewById(R.id.batch_download_tab_layout);
        viewPager = findViewById(R.id.batch_download_viewpager);
        initFragment();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initFragment() {
        List<BaseLazyFragment> fragmentList = new ArrayList<>();
        // The second argument is false for the audio tab and true for the video tab.
        DownloadedFragmentNew fragment1 = DownloadedFragmentNew.getInstance("音频", false, courseType, year,
                phaseName, lawName, teacherName);
        DownloadedFragmentNew fragment4 = DownloadedFragmentNew.getInstance("视频", true, courseType, year,
                phaseName, lawName, teacherName);
        fragmentList.add(fragment1);
        fragmentList.add(fragment4);
        // Keeps both pages alive so that a tab's edit mode survives switching away and back.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(vpFragmentAdapter);
        tabLayout.setViewPager(viewPager);
        // Registered last; selectItem starts at 0 to match the first tab, which is shown before
        // any page change.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectItem = position;
        // The label follows the newly selected fragment, since each tab's edit mode is
        // independent.
        if (((DownloadedFragmentNew) vpFragmentAdapter.getItem(position)).isEdit()) {
            rightText.setText("取消");
        } else {
            rightText.setText("编辑");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_rightTxt) {
            // The visible label decides which way the toggle goes, so it must stay in step with
            // the fragment's state, which onPageSelected keeps.
            if (TextUtils.equals("编辑", rightText.getText().toString())) {
                rightText.setText("取消");
                ((DownloadedFragmentNew) vpFragmentAdapter.getItem(selectItem)).setEdit(true);
            } else {
                rightText.setText("编辑");
                ((DownloadedFragmentNew) vpFragmentAdapter.getItem(selectItem)).setEdit(false);
            }
        }
    }
}
