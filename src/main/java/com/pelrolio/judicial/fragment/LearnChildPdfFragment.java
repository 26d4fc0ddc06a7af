/*
 * Shows one tab's document list split into two groups, chosen by two tab buttons. The tab data
 * arrives as a JSON argument or as an entity passed to initData. Each item is filed by its "zkg"
 * flag. Items whose URL has a finished download task are marked as downloaded with the local file
 * path. The adapter shows whichever group isKgt selects, and clicking a tab switches the group and
 * restyles the buttons.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.LearnChildPdfRVadapter;
import com.pelrolio.judicial.entity.LearnHomeEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名:LearnChildPdfFragment
 */
public class LearnChildPdfFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvKgt;
    private TextView tvZgt;
    private RecyclerView recyclerView;
    private LearnChildPdfRVadapter adapter;
    private List<LearnHomeEntity.TabListBean.DataListBean> dataList;
    /**
     * True selects kgList and false selects zgList; it starts on kgList and changes only through
     * the tab clicks.
     */
    private boolean isKgt = true;

    /**
     * Items whose getZkg() is not "1", including null, land here; the "1" items go to zgList.
     */
    private List<LearnHomeEntity.TabListBean.DataListBean> kgList = new ArrayList<>();
    private List<LearnHomeEntity.TabListBean.DataListBean> zgList = new ArrayList<>();

    public static LearnChildPdfFragment getInstance(String name, String data) {
        LearnChildPdfFragment fragment = new LearnChildPdfFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_learn_child_pdf_list;
    }

    @Override
    protected void initViewsAndEvents() {
        //设置下载目录并恢复已有的下载任务
        OkDownload.getInstance().setFolder(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_360_FREE));
        // Download tasks are restored before initData runs, so hasTask and getTask can find
        // earlier downloads when the items are marked.
        OkDownload.restore(DownloadManager.getInstance().getAll());
        tvKgt = view.findViewById(R.id.tv_kgt);
        tvZgt = view.findViewById(R.id.tv_zgt);
        recyclerView = view.findViewById(R.id.learn_child_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), ScreenUtil.dip2px(mContext, 12)));
        this.adapter = new LearnChildPdfRVadapter(mContext);
        recyclerView.setAdapter(adapter);
        tvKgt.setOnClickListener(this);
        tvZgt.setOnClickListener(this);
        initData(null);
    }

    /**
     * A null entity falls back to the "data" argument parsed from JSON. If that also gives null,
     * nothing changes. Any exception is printed and the lists may be left partly filled.
     */
    public void initData(LearnHomeEntity.TabListBean entity) {
        try {
            if (entity == null && getArguments() != null)
                entity = (LearnHomeEntity.TabListBean) GsonUtils.getResultObject(getArguments().getString("data"), LearnHomeEntity.TabListBean.class);
            if (entity == null)
                return;

            // The adapter gets a boolean that is true only when getIsAddQW() equals "1", plus the
            // param and jump URL, before any data is shown.
            this.adapter.setParams(TextUtils.equals(entity.getIsAddQW(), "1"), entity.getParam(), entity.getJumpUrl());
            dataList = entity.getDataList();
            // Both groups are cleared before regrouping, so calling this again does not duplicate
            // items.
            zgList.clear();
            kgList.clear();
            if (!CollectionUtils.isEmpty(dataList)) {
                for (int i = 0; i < dataList.size(); i++) {
                    LearnHomeEntity.TabListBean.DataListBean bean = dataList.get(i);
                    String url = bean.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        if (OkDownload.getInstance().hasTask(url)) {
                            Progress progress = OkDownload.getInstance().getTask(url).progress;
                            //判断下载的状态
                            if (progress.status == Progress.FINISH) {
                                bean.setDownload(true);
                                bean.setAbsolutePath(progress.filePath);
                            }
                        }
                    }
                    if (TextUtils.equals(bean.getZkg(), "1")) {
                        zgList.add(bean);
                    } else {
                        kgList.add(bean);
                    }
                }
                // When the data list is null or empty, setData is not called, so the adapter keeps
                // the items it already had.
                setData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData() {
        if (adapter != null) {
            // Hands the adapter the group chosen by isKgt.
            this.adapter.addData(isKgt ? kgList : zgList);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_kgt) {
            isKgt = true;
            setUIStyle();
            setData();
        } else if (v.getId() == R.id.tv_zgt) {
            isKgt = false;
            setUIStyle();
            setData();
        }
    }

    private void setUIStyle() {
        // The selected tab gets tv_default_blue text on the bg_e8f2fd_radio_12 background, and the
        // other gets color_464e59 text on bg_white_radio_12.
        tvKgt.setTextColor(isKgt ? getResources().getColor(R.color.tv_default_blue) : getResources().getColor(R.color.color_464e59));
        tvKgt.setBackground(isKgt ? getResources().getDrawable(R.drawable.bg_e8f2fd_radio_12) : getResources().getDrawable(R.drawable.bg_white_radio_12));
        tvZgt.setTextColor(isKgt ? getResources().getColor(R.color.color_464e59) : getResources().getColor(R.color.tv_default_blue));
        tvZgt.setBackground(isKgt ? getResources().getDrawable(R.drawable.bg_white_radio_12) : getResources().getDrawable(R.drawable.bg_e8f2fd_radio_12));
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
