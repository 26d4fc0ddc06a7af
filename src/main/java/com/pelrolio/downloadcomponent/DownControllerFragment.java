/*
 * Download screen with two pages, in-progress and finished, held in a pager and kept in step with
 * a segment tab bar, so switching either one moves the other. The menu icon shows only on the
 * first page, because the popup it opens runs bulk start, pause and clear on that page's
 * DownloadingFragment. The header shows external storage use as a percentage bar and as formatted
 * total and free sizes. initViewsAndEvents must build the pages before the adapter and look up
 * views before setMemory writes into them.
 */
package com.pelrolio.downloadcomponent;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.StatFs;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.pelrolio.app.adapter.VPFragmentAdapter;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.downloadcomponent.fragment.DownloadedFragment;
import com.pelrolio.downloadcomponent.fragment.DownloadingFragment;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.TLog;
import com.pelrolio.library.widgets.AnimateHorizontalProgressBar;
import com.pelrolio.library.widgets.XViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：下载
 */

public class DownControllerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Order must match mFragments as built in initFragment: index 0 is the downloading page, index
     * 1 the finished page.
     */
    private final String[] mTitles = {
            "下载中", "已完成"
    };
    private SegmentTabLayout segmentTabLayout;
    private XViewPager viewPager;
    private ImageView ivMenu;
    private PopupWindow popupWindow;
    private TextView tvMemory;
    private AnimateHorizontalProgressBar progressBar;
    /**
     * Index 0 is cast to DownloadingFragment in onClick, so the order set in initFragment must not
     * change.
     */
    private List<BaseLazyFragment> mFragments = new ArrayList<>();
    private VPFragmentAdapter vpFragmentAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_fragment_controller;
    }

    @Override
    protected void initViewsAndEvents() {
        // Pages must exist before the adapter is built on them, and findIds must run before
        // setMemory, which writes into progressBar and tvMemory.
        initFragment();
        findIds();
        setMemory();
        vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(vpFragmentAdapter);
        // Tab taps drive the pager here, and pager swipes drive the tab below; both set the menu
        // visibility, so it stays correct whichever way the page changes.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // The menu's actions target only the downloading page, so the icon is hidden on
                // the finished page.
                if (position == 0) {
                    ivMenu.setVisibility(View.VISIBLE);
                } else {
                    ivMenu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                segmentTabLayout.setCurrentTab(position);
                if (position == 0) {
                    ivMenu.setVisibility(View.VISIBLE);
                } else {
                    ivMenu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first page, which matches the visible menu icon set in findIds.
        viewPager.setCurrentItem(0);
    }

    /**
     * Looks views up in the base class's inflated view, so the layout must already be inflated.
     */
    private void findIds() {
        segmentTabLayout = (SegmentTabLayout) view.findViewById(R.id.stl_tab);
        viewPager = (XViewPager) view.findViewById(R.id.download_container);
        ivMenu = (ImageView) view.findViewById(R.id.iv_menu);
        tvMemory = (TextView) view.findViewById(R.id.memory);
        progressBar = (AnimateHorizontalProgressBar) view.findViewById(R.id.progressBar);

        segmentTabLayout.setTabData(mTitles);
        ivMenu.setOnClickListener(this);
        ivMenu.setVisibility(View.VISIBLE);
        TextView btn = (TextView) view.findViewById(R.id.tv_down);
        // Sends a local broadcast on the given action with fixed extras for one mp3 item; any
        // receiver registered for that action on this LocalBroadcastManager gets it.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                Intent intent = new Intent("com.pelrolio.judicial.download");
                intent.putExtra("is_single", true);
                intent.putExtra("id", "333333");
                intent.putExtra("name", "宁夏");
                intent.putExtra("artist", "梁静茹");
                intent.putExtra("phases_name", "基础先修");
                intent.putExtra("url", "http://downloads.example/minion_01.mp3");
                intent.putExtra("type_status", "mp3");
                localBroadcastManager.sendBroadcast(intent);
            }
        });
    }

    /**
     * Fills the storage bar with the used share of external storage. Example: total 64 GB, free 16
     * GB gives (64 − 16) / 64 × 100 = 75, so progress is 75 of 100; the int cast truncates, so
     * 75.9 would also show 75.
     */
    private void setMemory() {
        try {
            // 用字节数计算占用比例，避免总量和剩余量单位不同（GB/MB）时算错
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // getBlockSize returns an int, so casting to double first keeps the product from
            // overflowing int on large volumes.
            double totalMemory = (double) stat.getBlockSize() * stat.getBlockCount();
            double freeMemory = (double) stat.getBlockSize() * stat.getAvailableBlocks();
            double bar = ((totalMemory - freeMemory) / totalMemory) * 100;
            progressBar.setMax(100);
            progressBar.setProgress((int) bar);
            // The text comes from the two helpers below, each of which takes its own StatFs
            // reading.
            tvMemory.setText("总共空间：" + getSDTotalSize() + "  剩余空间：" + getSDAvailableSize());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pages in the order the titles expect.
     */
    private void initFragment() {
        mFragments.add(new DownloadingFragment());
        mFragments.add(new DownloadedFragment());
    }

    /**
     * Handles clicks from both the menu icon and the popup items, dispatching by view id; each
     * popup action dismisses the popup after it runs.
     */
    @Override
    public void onClick(View v) {
        // Relies on index 0 of mFragments being the DownloadingFragment.
        DownloadingFragment downloadingFragment = (DownloadingFragment) mFragments.get(0);
        if (v.getId() == R.id.iv_menu) {
            initPop();
        } else if (v.getId() == R.id.rl_pop) {
            popupWindow.dismiss();
        } else if (v.getId() == R.id.ll_start) {
            downloadingFragment.allstart();
            popupWindow.dismiss();
        } else if (v.getId() == R.id.ll_pause) {
            downloadingFragment.allPause();
            popupWindow.dismiss();
        } else if (v.getId() == R.id.ll_clear) {
            downloadingFragment.allClear();
            popupWindow.dismiss();
        }
    }

    /**
     * Builds the popup once on first use and reuses it afterwards; every call then shows it under
     * the menu icon.
     */
    private void initPop() {
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View menuView = layoutInflater.inflate(R.layout.download_pop, null);

            LinearLayout llStart = (LinearLayout) menuView.findViewById(R.id.ll_start);
            LinearLayout llPause = (LinearLayout) menuView.findViewById(R.id.ll_pause);
            LinearLayout llClear = (LinearLayout) menuView.findViewById(R.id.ll_clear);
            RelativeLayout rlPop = (RelativeLayout) menuView.findViewById(R.id.rl_pop);

            llStart.setOnClickListener(this);
            llPause.setOnClickListener(this);
            llClear.setOnClickListener(this);
            rlPop.setOnClickListener(this);

            // Full-screen window. A background drawable is set along with focusable and
            // outside-touchable so outside touches and back can dismiss it.
            popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        int xPos = mScreenWidth - popupWindow.getWidth();
        // Converts 0 dp to pixels, which is 0; the result is used both as the subtracted x
        // adjustment and as the y offset.
        int x = DensityUtils.dip2px(mContext, 0);
        TLog.i("coder", "xPos:" + xPos);
        popupWindow.showAsDropDown(ivMenu, xPos - x, x);
    }

    /**
     * Uses long block size and count so their product does not overflow; Formatter turns the byte
     * count into a readable size string.
     */
    private String getSDTotalSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return Formatter.formatFileSize(mContext, blockSize * totalBlocks);
    }

    /**
     * Counts only the blocks available to apps, which can be fewer than all free blocks.
     */
    private String getSDAvailableSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return Formatter.formatFileSize(mContext, blockSize * availableBlocks);
    }

    /**
     * Returns false, and onEventComming below has an empty body.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * The lazy visibility hooks are empty; all setup happens in initViewsAndEvents.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Returns null, so there is no view to put loading state on.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
