/*
 * Runs the download management page, with finished downloads on the first tab and in-progress
 * downloads on the second. On start it restores the tasks stored in the OkGo download database
 * into OkDownload, then builds the pager. The title bar's right text toggles the in-progress
 * fragment between edit and normal mode. That text is visible only while the second tab is
 * selected and its fragment reports download data.
 */
package com.pelrolio.downloadcomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.fragment.DownloadingFragment;
import com.pelrolio.downloadcomponent.fragment.FeeCourseDownloadedFragment;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;

@RouteNode(desc = "收费课程下载管理页", path = "/FeeCourseDownloadController")
public class FeeCourseDownloadControllerActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private XViewPager vp;
    private SlidingTabLayout tab;
    private VPFragmentAdapter vpFragmentAdapter;
    private DownloadingFragment downloadingFragment;
    private FeeCourseDownloadedFragment downloadFinshedFragment;
    private LinearLayout parentView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_fee_course_controller;
    }

    @Override
    protected void initViewsAndEvents() {
        // Saved tasks are restored before the fragments are created, so the lists built below can
        // see them.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        parentView = (LinearLayout) findViewById(R.id.download_controller_parent);
        tab = (SlidingTabLayout) findViewById(R.id.download_controller_tab);
        vp = (XViewPager) findViewById(R.id.download_controller_vp);
        setTitle("课程缓存");
        initFragments();
        rightText.setText("编辑");
        rightText.setTextColor(getResources().getColor(R.color.tv_default_blue));
        rightText.setOnClickListener(this);

    }

    private void initFragments() {
        List<BaseLazyFragment> list = new ArrayList<>();
        downloadingFragment = new DownloadingFragment();
        downloadingFragment.setName("下载中");
        downloadFinshedFragment = new FeeCourseDownloadedFragment();
        downloadFinshedFragment.setName("已完成");
        // The order of adding fixes the positions: 0 is finished and 1 is downloading. The
        // hard-coded index 1 in onClick, showEdit and onPageSelected, and the cast to
        // DownloadingFragment, depend on this order.
        list.add(downloadFinshedFragment);
        list.add(downloadingFragment);

        vp.setEnableScroll(true);
        // A limit equal to the page count keeps both fragments alive, so the edit state set on the
        // downloading fragment persists across swipes.
        vp.setOffscreenPageLimit(list.size());
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(vpFragmentAdapter);
        tab.setViewPager(vp);
        vp.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_rightTxt) {
            // The current label decides the action. "编辑" switches the label to "取消" and turns edit
            // mode on, and "取消" reverses both. Any other text does nothing.
            if ("编辑".equals(rightText.getText())) {
                rightText.setText("取消");
                DownloadingFragment fragment = (DownloadingFragment) vpFragmentAdapter.getItem(1);
                fragment.setEdit(true);

            } else if ("取消".equals(rightText.getText())) {
                rightText.setText("编辑");
                DownloadingFragment fragment = (DownloadingFragment) vpFragmentAdapter.getItem(1);
                fragment.setEdit(false);

            }
        }
    }

    /**
     * Shows the right text only when asked to and only if the downloading fragment has data.
     * Otherwise it is hidden, including whenever the finished tab is showing.
     */
    public void showEdit(boolean isEdit) {
        if (isEdit) {
            DownloadingFragment fragment = (DownloadingFragment) vpFragmentAdapter.getItem(1);
            if (fragment.hasDownloadData()) {
                rightText.setVisibility(View.VISIBLE);
            }else {
                rightText.setVisibility(View.GONE);
            }
        }else {
            rightText.setVisibility(View.GONE);
        }

    }

    @Override
    protected View getLoadingTargetView() {
        return parentView;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int positin) {
        // Selecting the downloading tab re-checks whether editing is possible, and any other tab
        // hides the edit control.
        if (positin == 1){
            showEdit(true);
        }else {
            showEdit(false);
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
