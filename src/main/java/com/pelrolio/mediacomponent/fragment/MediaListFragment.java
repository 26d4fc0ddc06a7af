/*
 * Lists classes for one year, teacher and course type in a RecyclerView under a pull-to-refresh
 * layout, and opens the player or the stage test from each row's buttons. getInstance packs the
 * filters into arguments. initViewsAndEvents reads them and sets up the refresh layout and the
 * PhaseHistoryViewModel, and the first-visible callback builds the list before the first load.
 * Loads go through a MediaListPresenterNew, created lazily in loadData, which answers through
 * getMediaList, cancleRefresh and showError. dataList is the same list object handed to the
 * adapter, so replies update it in place.
 */
package com.pelrolio.mediacomponent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.db.PhaseHistoryViewModel;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.activity.MediaPlayerActivityNew;
import com.pelrolio.mediacomponent.activity.MediaStageTestActivity;
import com.pelrolio.mediacomponent.adapter.MediaListAdapter;
import com.pelrolio.mediacomponent.entity.MediaObjectiveListEntity;
import com.pelrolio.mediacomponent.presenter.MediaListPresenterNew;
import com.pelrolio.mediacomponent.presenter.impl.MediaListPresenterImplNew;
import com.pelrolio.mediacomponent.view.MediaListViewNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MediaListFragment extends BaseFragment implements MediaListViewNew, OnRefreshListener, BaseRecycleViewAdapter.ItemClickListener {

    /**
     * Argument keys shared by getInstance and initViewsAndEvents; the teacher name uses the inline
     * key "teacherName" instead.
     */
    public static String YEAR = "year";
    public static String TEACHER_ID = "teacherId";
    public static String COURSE_TYPE = "courseType";
    /**
     * Obtained from ViewModelProviders scoped to this fragment and passed on to the presenter.
     */
    private PhaseHistoryViewModel phaseHistoryViewModel;

    private String courseType;
    private String year;
    private String teacherId;
    private String teacherName;

    /**
     * Backing list owned by this fragment and shared with the adapter; it is cleared and refilled,
     * never replaced, so the adapter keeps seeing it.
     */
    private List<MediaObjectiveListEntity> dataList = new ArrayList<>();
    private MediaListAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MediaListPresenterNew presenter;

    public MediaListFragment() {
    }

    /**
     * Factory: sets the fragment name to year and stores all four values in the argument bundle;
     * any of them may be null.
     */
    public static MediaListFragment getInstance(String year, String teacherId, String courseType, String teacherName) {
        MediaListFragment mediaListFragment = new MediaListFragment();
        mediaListFragment.setName(year);
        Bundle bundle = new Bundle();
        bundle.putString(YEAR, year);
        bundle.putString(TEACHER_ID, teacherId);
        bundle.putString(COURSE_TYPE, courseType);
        bundle.putString("teacherName", teacherName);
        mediaListFragment.setArguments(bundle);

        return mediaListFragment;
    }

    @Override
    protected void initViewsAndEvents() {
        phaseHistoryViewModel = ViewModelProviders.of(this).get(PhaseHistoryViewModel.class);
        // Without arguments, all four filters stay null and are sent to the presenter that way.
        if (getArguments() != null) {
            year = getArguments().getString(YEAR);
            teacherId = getArguments().getString(TEACHER_ID);
            courseType = getArguments().getString(COURSE_TYPE);
            teacherName = getArguments().getString("teacherName");
        }
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.media_refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Only pull-to-refresh is used; loading more is disabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected void onFirstUserVisible() {
        initRecyclerView();
        // The first load shows the loading view; later loads from onUserVisible pass showLoading
        // false and refresh quietly.
        loadData(true);
    }

    @Override
    protected void onUserVisible() {
        loadData(false);
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A transparent vertical divider of size 24 adds gaps between rows without a visible line.
        CommItemDecoration commItemDecoration = CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 24);
        recyclerView.addItemDecoration(commItemDecoration);
        adapter = new MediaListAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        // Clicks on the learn and test buttons inside a row both reach onItemClicked, which tells
        // them apart by view id.
        adapter.setOnItemClickListener(R.id.tv_learn, this);
        adapter.setOnItemClickListener(R.id.tv_test, this);
    }

    private void loadData(final boolean showLoading) {
        // Created on the first load and reused afterwards.
        if (presenter == null)
            presenter = new MediaListPresenterImplNew(mContext, this, phaseHistoryViewModel);
        if (NetUtils.isNetworkConnected(mContext)) {
            //请求网络数据
            if (refreshLayout != null) {
                // The request runs 100 ms later on the refresh layout's handler; with no refresh
                // layout, nothing is requested.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getMediaList(TAG_LOG, year, teacherId, courseType, showLoading);
                    }
                }, 100);
            }

        } else {
            // Offline: the retry handler reuses the same showLoading flag and skips the request
            // while still offline.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        //请求网络数据
                        presenter.getMediaList(TAG_LOG, year, teacherId, courseType, showLoading);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This retry always shows the loading view and skips the connectivity check.
                presenter.getMediaList(TAG_LOG, year, teacherId, courseType, true);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh before the first load finds no presenter and requests nothing.
        if (presenter != null)
            presenter.getMediaList(TAG_LOG, year, teacherId, courseType,false);
    }

    @Override
    public void cancleRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getMediaList(ArrayList<MediaObjectiveListEntity> mediaListEntities) {
        // Clears first, so a null reply empties the list; with no rows the empty-state view is
        // shown, and its click handler does nothing.
        dataList.clear();
        if (mediaListEntities != null) {
            dataList.addAll(mediaListEntities);
        }
        if (dataList.size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            toggleShowEmpty(true, "暂无数据", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        if (view.getId() == R.id.tv_learn) {
            // Learn button: records two analytics events, then opens the player with the class id
            // and, when present, the video id as "mediaId".
            String classId = dataList.get(position).getClassId();
            JAnalyticsUtil.free_video_list(teacherName, year, dataList.get(position).getPhaseName());
            // Maps the course type to the analytics sub-phase type: "1" gives "2", "2" gives "1",
            // and anything else, including null, gives an empty string.
            String subphaseType = TextUtils.equals(courseType, "1") ? "2" : TextUtils.equals(courseType, "2") ? "1" : "";
            HdAnalyticsUtil.onFkmfEvent(mContext,"free_video_play", classId, dataList.get(position).getLawId(), "free", subphaseType);
            Bundle buldle = new Bundle();
            buldle.putBoolean("isVideo", true);
            buldle.putString("classId", classId);
            if (!TextUtils.isEmpty(dataList.get(position).getVideoId())) {
                buldle.putString("mediaId", dataList.get(position).getVideoId());
            }
            readyGo(MediaPlayerActivityNew.class, buldle);
        } else if (view.getId() == R.id.tv_test) {
            Bundle bundle = new Bundle();
            // Test button: opens the stage test with only the class id.
            bundle.putString("class_id", dataList.get(position).getClassId());
            readyGo(MediaStageTestActivity.class, bundle);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The same view as refreshLayout, looked up again by id.
        return view.findViewById(R.id.media_refreshLayout);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.media_fragment_media_list_new;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserInvisible() {

    }



}
