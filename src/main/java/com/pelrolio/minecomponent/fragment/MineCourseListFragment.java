/*
 * Shows a paged course catalogue for the class, stage and law ids passed to getInstance. All setup
 * waits until onFirstUserVisible, because initViewsAndEvents is empty. That method reads the
 * arguments, builds the list and asks the presenter for page 1. The presenter answers through the
 * MineCourseListView callbacks: getCourseList, showError and cancleRefresh. pageNum is the shared
 * paging state: refresh resets it to 1, load-more advances it before requesting, and later visits
 * reload it. Adapter taps route to the player list, practice or review screens.
 */
package com.pelrolio.minecomponent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineCourseDetailActivity;
import com.pelrolio.minecomponent.activity.MineCoursePlayerListActivity;
import com.pelrolio.minecomponent.adapter.MineCourseListAdapter2023;
import com.pelrolio.minecomponent.presenter.MineCourseListPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineCourseListPresenterImp;
import com.pelrolio.minecomponent.utils.MineCourseUtils;
import com.pelrolio.minecomponent.utils.MinePracticeUtil;
import com.pelrolio.minecomponent.view.MineCourseListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :我的-课程列表-课程目录列表页
 */

public class MineCourseListFragment extends BaseFragment implements MineCourseListView, MineCourseListAdapter2023.OnClickListenter, OnRefreshLoadMoreListener {
    /**
     * The adapter holds this same list, so getCourseList changes it in place and then notifies the
     * adapter.
     */
    private List<MineCourseListEntity> dataList = new ArrayList<>();
    private MineCourseListAdapter2023 adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MineCourseListPresenter presenter;
    /**
     * 1-based. getCourseList uses pageNum == 1 to decide between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Argument keys, read back in onFirstUserVisible. The class id uses
     * MineCourseDetailActivity.CLASS_ID instead.
     */
    public static String LAW_ID = "law_id";
    public static String STAGE_ID = "stage_id";
    private String classId;
    private String lawId;
    private String stageId;

    public static MineCourseListFragment getInstance(String fragmentName, String classId, String stageId, String lawId) {
        MineCourseListFragment fragment = new MineCourseListFragment();
        fragment.setName(fragmentName);
        Bundle bundle = new Bundle();
        bundle.putString(MineCourseDetailActivity.CLASS_ID, classId);
        bundle.putString(STAGE_ID, stageId);
        bundle.putString(LAW_ID, lawId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        // Arguments are read here and not in initViewsAndEvents, so classId, stageId and lawId
        // stay null until the page is first shown.
        classId = getArguments().getString(MineCourseDetailActivity.CLASS_ID);
        stageId = getArguments().getString(STAGE_ID);
        lawId = getArguments().getString(LAW_ID);
        initView();
        initData();
    }

    private void initView() {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // This fragment handles both pull-to-refresh and load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fully transparent 16dp divider, used only as vertical spacing between cards.
        recyclerView.addItemDecoration(
                CommItemDecoration.createVertical(
                        mContext,
                        Color.parseColor("#00000000"),
                        DensityUtils.dip2px(mContext,16)
                )
        );
        adapter = new MineCourseListAdapter2023(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListenter(this);
        // Load-more starts disabled. Nothing in this class enables it, and getCourseList disables
        // it again when a later page comes back empty.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initData() {
        // Created once and reused by every retry, refresh and revisit path below.
        if (presenter == null) {
            presenter = new MineCourseListPresenterImp(mContext, this);
        }
        boolean networkConnected = NetUtils.isNetworkConnected(mContext);
        if (networkConnected) {
            if (recyclerView != null) {
                // Posted with zero delay, so the request runs on the main looper after the current
                // setup pass finishes.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is true on this first load and the retry paths, and false on
                        // refresh, load-more and revisit.
                        presenter.loadCourseCatalogue(TAG_LOG, true, classId, stageId, lawId, pageNum);
                    }
                }, 0);
            }
        } else {
            // Offline, the network error view gets a retry that repeats the same request with the
            // current pageNum.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadCourseCatalogue(TAG_LOG, true, classId, stageId, lawId, pageNum);
                }
            };
            toggleNetworkError(true, listener);
        }
    }

    @Override
    public void showError(String result) {
        // Presenter failure callback. The error view's retry reissues the request for the current
        // page.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCourseCatalogue(TAG_LOG, true, classId, stageId, lawId, pageNum);
            }
        };
        toggleShowError(true, result, listener);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment, so with pageNum 1 the request asks for page 2, and pageNum keeps that
        // value afterwards.
        presenter.loadCourseCatalogue(TAG_LOG, false, classId, stageId, lawId, ++pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset first, so getCourseList treats the reply as page 1 and clears the old rows.
        pageNum = 1;
        presenter.loadCourseCatalogue(TAG_LOG, false, classId, stageId, lawId, pageNum);
    }

    @Override
    public void cancleRefresh() {
        // Stops both indicators, whichever one the request started.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getCourseList(final ArrayList<MineCourseListEntity> mineCourseListEntities) {
        // An empty reply leaves dataList untouched. On page 1 it shows the empty placeholder. On a
        // later page it toasts that everything is loaded and turns load-more off.
        if (mineCourseListEntities == null || mineCourseListEntities.size() == 0) {
            if (pageNum == 1) {
                showCustomTargetView("暂无数据", R.mipmap.message_icon_empty);
            } else {
                showToast("已经全部加载完毕");
                refreshLayout.setEnableLoadMore(false);
            }
            return;
        } else {
            // Page 1 replaces the list and later pages append to it. For example, 10 items on page
            // 1 and 5 on page 2 give 15 rows.
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(mineCourseListEntities);
            // The notify is posted to the RecyclerView's queue rather than run inline.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onPlayClick(MineCourseListEntity mMineCourseListEntity) {
        // A flag equal to "1" shows a not-started toast and opens nothing.
        if (TextUtils.equals(mMineCourseListEntity.getFlag(), "1")) {
            showToast("暂未开始");
            return;
        }
        Bundle bundle = new Bundle();
        // The course id and zkg are handed over under the player activity's own keys.
        bundle.putString(MineCoursePlayerListActivity.COURSE_ID, mMineCourseListEntity.getId());
        bundle.putString(MineCoursePlayerListActivity.ZKG, mMineCourseListEntity.getZkg());
        readyGo(MineCoursePlayerListActivity.class, bundle);
    }

    @Override
    public void onPracticeClick(MineCourseListEntity liveListBean) {
        // Practice navigation is delegated to MinePracticeUtil with the tapped entity.
        MinePracticeUtil.onPracticeClick(mContext, liveListBean);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_course_list;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onUserVisible() {
        // presenter is null until the first visible pass, so this reload only runs on later visits
        // and requests the current pageNum.
        if (presenter != null) {
            presenter.loadCourseCatalogue(TAG_LOG, false, classId, stageId, lawId, pageNum);
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Looked up on each call from the inflated root rather than taken from the recyclerView
        // field.
        return view.findViewById(R.id.recyclerView);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onReviewClick(MineCourseListEntity liveListBean) {
        // Review navigation is delegated to the MineCourseUtils Kotlin object.
        MineCourseUtils.INSTANCE.onReviewClick(getContext(),liveListBean);
    }
}
