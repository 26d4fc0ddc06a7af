/*
 * Shows the download manager screen as two swipeable tabs, one for running downloads and one for
 * finished ones. initViewsAndEvents restores the saved download records into OkDownload and binds
 * the views. It then puts both fragments into a ViewPager driven by a SlidingTabLayout and turns
 * the toolbar's right text into an edit toggle. Everything else goes through EventBus: a tap on
 * the right text posts code 448 with the new edit state. Code 449 from the bus shows or hides that
 * text, and losing the network posts code 451.
 */
package com.pelrolio.downloadcomponent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.fragment.DownloadedFragment;
import com.pelrolio.downloadcomponent.fragment.DownloadingFragment;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：下载管理界面
 */
@RouteNode(path = "/DownloadController", desc = "下载管理页")
public class DownloadControllerActivity extends BaseActivity implements View.OnClickListener {
    private DownloadingFragment downloadingFragment;
    private DownloadedFragment downloadedFragment;
    private LinearLayout parentView;
    private SlidingTabLayout tab;
    private XViewPager vp;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_controller;
    }

    @Override
    protected void initViewsAndEvents() {
        // Runs before the fragments are created, so the download records stored in the okgo
        // database are already loaded as OkDownload tasks.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        parentView = (LinearLayout) findViewById(R.id.download_controller_parent);
        tab = (SlidingTabLayout) findViewById(R.id.download_controller_tab);
        vp = (XViewPager) findViewById(R.id.download_controller_vp);
        setTitle("下载管理");
        initFragments();
        rightText.setText("编辑");
        rightText.setOnClickListener(this);
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        List<BaseLazyFragment> fragments = new ArrayList<>();
        downloadingFragment = new DownloadingFragment();
        downloadingFragment.setName("下载中");
        downloadedFragment = new DownloadedFragment();
        downloadedFragment.setName("已完成");
        fragments.add(downloadingFragment);
        fragments.add(downloadedFragment);
        vp.setEnableScroll(true);
        // A limit equal to the page count, here 2, keeps both fragments alive while switching
        // tabs.
        vp.setOffscreenPageLimit(fragments.size());
        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(vpFragmentAdapter);
        tab.setViewPager(vp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_rightTxt) {
            // The label doubles as the state. The edit label switches to cancel and posts true,
            // and cancel switches back and posts false. Any other text changes neither the label
            // nor the bus.
            if (rightText.getText().equals("编辑")) {
                rightText.setText("取消");
                EventBus.getDefault().post(new EventCenter<>(448, true));

            } else if (rightText.getText().equals("取消")) {
                rightText.setText("编辑");
                EventBus.getDefault().post(new EventCenter<>(448, false));
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 449) {
            // The event data must be a Boolean; the cast unboxes it, so null or another type
            // throws here.
            if ((boolean) eventCenter.getData()) {
                rightText.setVisibility(View.VISIBLE);
            } else {
                rightText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return parentView;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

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
    protected void onNetworkDisConnected() {
        // Announces the lost connection on the bus with code 451 and true; nothing is posted when
        // the network comes back.
        EventBus.getDefault().post(new EventCenter<>(451, true));
    }
}
