/*
 * Shows a paged list of notices for one class id and opens a detail page when a row is tapped. The
 * class id travels in the fragment arguments and is read back when the views are set up. The
 * views, adapter and refresh listeners are wired there before the first load. Pull-to-refresh and
 * load-more both change the shared page number and then call the same request method. Each
 * response either replaces or extends the list that the adapter also holds, or switches to an
 * empty or error state.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineNoticeRvAdapter;
import com.pelrolio.minecomponent.entity.MineNoticeEntity;
import com.pelrolio.minecomponent.entity.MineRequestPracticeHomeEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级公告列表Fragment
 */
public class MineNoticeFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refresh;

    /**
     * The adapter is built over this same list instance and it is changed in place, so
     * notifyDataSetChanged shows new rows; click positions also index into it.
     */
    List<MineNoticeEntity.BjNoticeListBean> dataList = new ArrayList<>();
    private MineNoticeRvAdapter adapter;

    /**
     * One-based page counter. onRefresh and onLoadMore set it before calling loadData, and
     * loadData reads it both for the request and to decide between replacing and appending.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String classId;

    /**
     * Stores the class id in the argument bundle under "classId", which initViewsAndEvents reads
     * back; a fragment created any other way has no arguments there.
     */
    public static MineNoticeFragment getInstance(String classId, String name) {
        MineNoticeFragment fragment = new MineNoticeFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initViewsAndEvents() {

        classId = getArguments().getString("classId");

        refresh = view.findViewById(R.id.practice_home_refresh);
        recyclerView = view.findViewById(R.id.practice_home_rv);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);

        // The adapter is created before setContext is called and before the row click listener is
        // registered.
        adapter = new MineNoticeRvAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setContext(mContext);

        refresh.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(R.id.notice_rv_item_parent, this);

        initData();

    }

    /**
     * Loads only when a network connection exists. Otherwise it shows a network error view whose
     * click retries only if a connection exists at that moment.
     */
    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refresh != null) {
                // A zero delay still defers the first load until after the current main-thread
                // work, so it runs once view setup has finished.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(true);
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        loadData(true);
                    }
                }
            });

        }
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.practice_home_refresh);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_practice_home;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * 获取失败后显示提示信息
     *
     * @param message 提示信息内容
     */
    @Override
    public void showError(String message) {
        // Retry reloads the current page number with the loading indicator shown.
        toggleShowError(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it, for example from page 2 to page 3. The
        // counter stays advanced even if that request fails.
        pageNum++;
        loadData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more, which an earlier empty later page may have switched off.
        pageNum = 1;
        loadData(false);
        refresh.setEnableLoadMore(true);
    }


    /**
     * isShowLoad shows the full loading view, which is used for first and retry loads. Pull
     * gestures pass false because the refresh layout already shows its own animation.
     */
    private void loadData(boolean isShowLoad) {
        if (isShowLoad) {
            showLoading("", true);
        }
        MineRequestPracticeHomeEntity params = new MineRequestPracticeHomeEntity();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setBjId(classId);

        // The paging parameters are sent as one JSON string under the key "data". The TypeToken
        // tells the client how to parse the reply into the result wrapper.
        new HttpClient.Builder()
                .tag(BaseLazyFragment.TAG_LOG)
                .url("api/center/notice/bjNotice/list")
                .params("data", GsonUtils.getJson(params))
                .bodyType(3, new TypeToken<BaseResultEntity<MineNoticeEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MineNoticeEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineNoticeEntity> result) {
                        // Every outcome ends both the loading view and both refresh animations, so
                        // neither gesture stays stuck.
                        hideLoading();
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        if (CommonUtils.isSuccess(result.getCode())) {

                            List<MineNoticeEntity.BjNoticeListBean> dataBeans = result.getData().getBjNoticeList();
                            if (dataBeans != null && dataBeans.size() > 0) {
                                //内容不为空
                                if (pageNum == 1) {
                                    dataList.clear();
                                }
                                dataList.addAll(dataBeans);
                                adapter.notifyDataSetChanged();
                            } else {
                                //内容为空
                                if (pageNum == 1) {
                                    toggleShowEmpty(true, "暂无公告", null);
                                } else {
                                    refresh.setEnableLoadMore(false);
                                }
                            }
                        } else {
                            // A reply with a non-success code gets the same friendly error and
                            // retry as a transport failure.
                            showError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        showError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        showError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });

    }

    @Override
    public void onItemClicked(View view, int position) {
        // The detail page address is the notice-detail constant followed directly by the row's id.
        MineNoticeEntity.BjNoticeListBean bean = dataList.get(position);
        AdvertIntentUtils.intent(mContext, AdvertIntentUtils.NBTZ, Constants.H5_NOTICE_DETAIL + bean.getId());
    }
}
