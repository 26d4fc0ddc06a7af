/*
 * Batch download screen reached through the "/BatchDownload" route. It shows two tabs, audio and
 * video, and each is a BatchDownloadFragment given the same course fields and media list taken
 * from the extras. The title button toggles edit mode only on the fragment of the current tab.
 * Switching tabs resets the button text from that fragment's own edit state, so each tab keeps its
 * edit mode separately. selectItem, updated in onPageSelected, ties the button to the visible
 * page.
 */
package com.pelrolio.downloadcomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.entity.download.BatchDownloadMediaEntity;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.fragment.BatchDownloadFragment;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.XViewPager;
import com.luojilab.router.facade.annotation.RouteNode;

import java.util.ArrayList;
import java.util.List;

@RouteNode(path = "/BatchDownload", desc = "批量下载页")
public class BatchDownloadActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private SlidingTabLayout tabLayout;
    private XViewPager viewPager;
    private String classId;
    private String courseType;
    private String year;
    private String phaseName;
    private String lawName;
    private String teacherName;
    private String teacherIcon;
    private String classImage;
    private VPFragmentAdapter vpFragmentAdapter;
    /**
     * Index of the visible tab, 0 for audio and 1 for video; it starts at 0 to match the pager's
     * first page and only onPageSelected changes it.
     */
    private int selectItem = 0;
    private ArrayList<BatchDownloadMediaEntity> data;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_activity_batch_download;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            classId = extras.getString("classId");
            courseType = extras.getString("courseType");
            year = extras.getString("year");
            phaseName = extras.getString("phaseName");
            lawName = extras.getString("lawName");
            teacherName = extras.getString("teacherName");
            teacherIcon = extras.getString("teacherIcon");
            classImage = extras.getString("classImage");
            data = (ArrayList<BatchDownloadMediaEntity>) extras.getSerializable("data");
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.download_parent);
    }

    @Override
    protected void initViewsAndEvents() {
        // Media download setup runs before the views and fragments that use it are created.
        DownloadUtil.initMediaDownload(mContext);
        initView();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        // The title is the four fields joined with no separators; a missing extra is null and
        // appears as the text "null".
        StringBuffer sb = new StringBuffer();
        sb.append(year);
        sb.append(teacherName);
        sb.append(lawName);
        sb.append(phaseName);
        setTitle(sb.toString());
        showBottomLine(true);

        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.tv_default_blue));
        rightText.setText("编辑");
        rightText.setOnClickListener(this);

        tabLayout = (SlidingTabLayout) findViewById(R.id.batch_download_tab_layout);
        viewPager = (XViewPager) findViewById(R.id.batch_download_viewpager);
        initFragment();
    }

    private void initFragment() {
        List<BaseLazyFragment> fragments = new ArrayList<>();
        // Both fragments get identical course data and the same list; apart from the label, the
        // only difference is the boolean passed to getInstance, false for audio and true for
        // video.
        BatchDownloadFragment mp3 = BatchDownloadFragment.getInstance("音频", false);
        mp3.setData(classId, courseType, year, phaseName, lawName, teacherName, teacherIcon, classImage, data);
        BatchDownloadFragment mp4 = BatchDownloadFragment.getInstance("视频", true);
        mp4.setData(classId, courseType, year, phaseName, lawName, teacherName, teacherIcon, classImage, data);
        fragments.add(mp3);
        fragments.add(mp4);
        // A limit equal to the page count keeps both fragments alive beside the current one, so
        // switching tabs does not tear down a fragment and its edit state.
        viewPager.setOffscreenPageLimit(fragments.size());
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(vpFragmentAdapter);
        // The pager needs its adapter before it is bound to the tab layout, which builds its tabs
        // from the pager's pages.
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_rightTxt) {
            // The button's own text serves as the current tab's edit flag: "编辑" means not editing.
            // Tapping it shows "取消" and turns edit on in the fragment at selectItem; tapping again
            // reverses both.
            if (TextUtils.equals("编辑", rightText.getText().toString())) {
                rightText.setText("取消");
                ((BatchDownloadFragment) vpFragmentAdapter.getItem(selectItem)).setEdit(true);
            } else {
                rightText.setText("编辑");
                ((BatchDownloadFragment) vpFragmentAdapter.getItem(selectItem)).setEdit(false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectItem = position;
        // The fragment at that index in the adapter, which is the one now shown.
        BatchDownloadFragment fragment = (BatchDownloadFragment) vpFragmentAdapter.getItem(position);
        // Example: turning edit on in the audio tab and swiping to video shows "编辑" because the
        // video fragment is not editing. Swiping back shows "取消" again because the audio fragment
        // kept its state.
        if (fragment.isEdit()) {
            rightText.setText("取消");
        } else {
            rightText.setText("编辑");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
