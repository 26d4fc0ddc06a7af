/*
 * Shows downloads still in progress for one media kind and lets the user start all, pause all,
 * select and delete them. The adapter owns the task list and does the loading, starting, pausing,
 * checking and deleting. The fragment connects the bottom-bar buttons to it and gets callbacks
 * through DownloadingListener to update its two labels and show the empty view. On setup it adds a
 * listener to the shared OkDownload instance, and onDestroyView removes it and calls
 * adapter.unRegister.
 */
package com.pelrolio.downloadcomponent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.adapter.DownloadingRvAdapterNew;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.jcodeing.kmedia.assist.AnimationHelper;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;

public class DownloadingFragmentNew extends BaseFragment
        implements View.OnClickListener, XExecutor.OnAllTaskEndListener, DownloadingRvAdapterNew.DownloadingListener {

    private TextView tvCheckAll;
    private TextView tvDelete;
    private FrameLayout flEdit;
    private RecyclerView recyclerView;
    private DownloadingRvAdapterNew adapter;
    private OkDownload okDownload;
    private boolean isVideo;
    private boolean isEdit = false;

    /**
     * The media kind travels in the arguments bundle and is read back in initViewsAndEvents.
     */
    public static DownloadingFragmentNew getInstance(String title, boolean isVideo) {
        DownloadingFragmentNew sf = new DownloadingFragmentNew();
        sf.setName(title);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideo", isVideo);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void initViewsAndEvents() {
        if (getArguments() != null) {
            isVideo = getArguments().getBoolean("isVideo");
        }
        TextView tvStartAll = view.findViewById(R.id.tv_start_all);
        TextView tvPauseAll = view.findViewById(R.id.tv_pause_all);
        tvCheckAll = view.findViewById(R.id.tv_check_all);
        tvDelete = view.findViewById(R.id.tv_delete);
        flEdit = view.findViewById(R.id.fl_edit);
        recyclerView = view.findViewById(R.id.recyclerview);

        tvStartAll.setOnClickListener(this);
        tvPauseAll.setOnClickListener(this);
        tvCheckAll.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        // The downloader is a shared instance, so the listener added here must be removed in
        // onDestroyView.
        okDownload = OkDownload.getInstance();
        okDownload.addOnAllTaskEndListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //分割线
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#f5f5f5"), 2));
        // The adapter is given the media kind and loads its own data; the fragment holds no task
        // list.
        adapter = new DownloadingRvAdapterNew(mContext, isVideo);
        recyclerView.setAdapter(adapter);

        adapter.setCheckedChangedListener(this);
    }

    @Override
    protected void onFirstUserVisible() {
        // Task data loads the first time the page becomes visible.
        adapter.updateData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start_all) {//全部开始
            adapter.startAll();
        } else if (id == R.id.tv_pause_all) {//全部暂停
            adapter.pauseAll();
        } else if (id == R.id.tv_check_all) {//全选
            // The button's text holds the state, as in the finished list: 全选 selects all and flips
            // the text, otherwise all checks are cleared.
            if (TextUtils.equals(tvCheckAll.getText().toString(), "全选")) {
                tvCheckAll.setText("取消全选");
                adapter.checkAll(true);
            } else {
                tvCheckAll.setText("全选");
                adapter.checkAll(false);
            }
        } else if (id == R.id.tv_delete) {//删除
            // The count label resets before the adapter deletes the checked tasks; no confirmation
            // dialog is shown on this page.
            tvDelete.setText("删除");
            adapter.deleteChecked();
        }
    }

    /**
     * Called through the adapter's listener; tapping the empty view does nothing.
     */
    @Override
    public void showEmpty() {
        toggleShowEmpty(true, "暂无下载数据", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void checkAll(boolean isCheckAll, int checkNum) {
        if (isCheckAll) {
            tvCheckAll.setText("取消全选");
        } else {
            tvCheckAll.setText("全选");
        }
        if (checkNum > 0) {
            tvDelete.setText("删除(" + checkNum + ")");
        } else {
            tvDelete.setText("删除");
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Uses adapter and flEdit directly, so it needs initViewsAndEvents to have run first.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (isEdit) {
            adapter.showCheckBox(true);
            flEdit.setVisibility(View.VISIBLE);
        } else {
            adapter.showCheckBox(false);
            // Leaving edit mode clears every check; the bar becomes GONE only after its hide
            // animation ends.
            adapter.checkAll(false);
            AnimationHelper.hideBottom(flEdit, new AnimationHelper.AnimationActionListener() {
                @Override
                public void onAnimationEnd() {
                    flEdit.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initViewsAndEvents, then lets the adapter unregister as
        // well.
        okDownload.removeOnAllTaskEndListener(this);
        adapter.unRegister();
    }

    @Override
    public void onAllTaskEnd() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.download_fragment_downloading_new;
    }


    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.fl_root);
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }
}
