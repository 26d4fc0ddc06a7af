/*
 * Shows downloads in progress on two pager tabs, audio and video, each a DownloadingFragmentNew
 * linked to a sliding tab layout. The title's right text switches edit mode on the page currently
 * shown. selectItem, updated in onPageSelected, picks which fragment onClick addresses. On each
 * page change, the label is re-read from that fragment's isEdit, so each tab keeps its own edit
 * state. Label "编辑" means not editing and "取消" means editing.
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
import com.pelrolio.downloadcomponent.fragment.DownloadingFragmentNew;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

/**
 * description:正在下载
 */
@RouteNode(desc = "正在下载", path = "/Downloading")
public class DownloadingActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Index of the visible page; it starts at 0 to match the pager's first page before any page
     * change fires.
     */
    private int selectItem = 0;
    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private VPFragmentAdapter vpFragmentAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_batch_download;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.download_parent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("下载中");
        showBottomLine(true);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.tv_default_blue));
        rightText.setText("编辑");
        rightText.setOnClickListener(this);
        tabLayout = (SlidingTabLayout) findViewById(R.id.batch_download_tab_layout);
        viewPager = (XViewPager) findViewById(R.id.batch_download_viewpager);
        // Runs after findViewById, because initFragment uses both views.
        initFragment();
    }

    private void initFragment() {
        List<BaseLazyFragment> fragments = new ArrayList<>();
        // The boolean passed to getInstance is false for the audio page and true for the video
        // page.
        fragments.add(DownloadingFragmentNew.getInstance("音频", false));
        fragments.add(DownloadingFragmentNew.getInstance("视频", true));
        // A limit equal to the page count (2) keeps both fragments alive while the other is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The casts in onClick and onPageSelected rely on every page in this list being a
        // DownloadingFragmentNew.
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(vpFragmentAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_rightTxt) {
            // Switches only the fragment at selectItem; the other tab's edit state is left
            // untouched.
            if (TextUtils.equals("编辑", rightText.getText().toString())) {
                rightText.setText("取消");
                ((DownloadingFragmentNew) vpFragmentAdapter.getItem(selectItem)).setEdit(true);
            } else {
                rightText.setText("编辑");
                ((DownloadingFragmentNew) vpFragmentAdapter.getItem(selectItem)).setEdit(false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectItem = position;
        // Syncs the shared label with the newly shown fragment, for example "取消" if the video tab
        // was left in edit mode.
        if (((DownloadingFragmentNew) vpFragmentAdapter.getItem(position)).isEdit()) {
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
