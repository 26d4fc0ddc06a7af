/*
 * Shows a paged list of practice error questions for one class and opens the tapped one in the
 * practice screen. getInstance puts the class id in the arguments and the class name in setName.
 * On first visibility, onFirstUserVisible reads both, wires the views and the adapter to the
 * shared dataList, and starts the first load. Pull-to-refresh resets pageNum to 1 and load-more
 * increments it before calling loadData. loadData posts the page request, then replaces the list
 * for page 1 or appends for later pages. A tap sends the chosen item, serialized to JSON, to
 * MinePracticeActivity.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MinePracticeActivity;
import com.pelrolio.minecomponent.adapter.MinePracticeErrorQuestionRvAdapter;
import com.pelrolio.minecomponent.entity.MinePracticeErrorQuestionEntity;
import com.pelrolio.minecomponent.entity.MineRequestPracticeHomeEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 练习错题
 */

public class MinePracticeErrorQuestionFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refresh;
    private MinePracticeErrorQuestionRvAdapter adapter;
    /**
     * Read from the arguments in onFirstUserVisible and sent as bjId on every request, so it is
     * null until the fragment is first shown.
     */
    private String classId;

    public MinePracticeErrorQuestionFragment() {
    }

    /**
     * The class id goes in the arguments Bundle under "classId", which onFirstUserVisible reads
     * back. The class name goes through setName and is later handed to the adapter.
     */
    public static MinePracticeErrorQuestionFragment getInstance(String classId, String className) {
        MinePracticeErrorQuestionFragment fragment = new MinePracticeErrorQuestionFragment();
        fragment.setName(className);
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class puts its loading and error overlays over the same refresh layout that
        // onFirstUserVisible binds as refresh.
        return view.findViewById(R.id.practice_home_refresh);
    }

    @Override
    protected int getContentViewLayoutID() {
        // This is the same layout as MinePracticeHomeFragment, so it must contain
        // practice_home_refresh and practice_home_rv.
        return R.layout.mine_fragment_practice_home;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {
        // Views are bound here, not in initViewsAndEvents, so refresh, recyclerView and adapter
        // stay null until the first visible call. getArguments() must be non-null, which holds
        // when the fragment is built through getInstance.
        classId = getArguments().getString("classId");
        refresh = view.findViewById(R.id.practice_home_refresh);
        recyclerView = view.findViewById(R.id.practice_home_rv);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // The adapter keeps this same dataList instance, so loadData changes it with clear and
        // addAll plus notifyDataSetChanged and never assigns a new list.
        adapter = new MinePracticeErrorQuestionRvAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setContext(mContext);
        adapter.setClassName(getName());
        refresh.setOnRefreshLoadMoreListener(this);
        // Clicks are only reported for the row view with id practice_error_rv_item_parent.
        adapter.setOnItemClickListener(R.id.practice_error_rv_item_parent, this);
        initData();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    private void initData() {
        // When online, the first load is posted to the refresh view with zero delay, so it runs on
        // a later turn of the message loop. When offline, the network-error view's click loads
        // only if a connection is back; otherwise the click does nothing.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refresh != null) {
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
    public void showError(String msg) {
        // The empty-list message and the server errors both use this overlay, so its retry reloads
        // at the current pageNum with the loading overlay shown.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
    }

    //recyclerView数据
    List<MinePracticeErrorQuestionEntity.QtListBean> dataList = new ArrayList<>();
    /**
     * Pages start at 1. onRefresh resets this to 1 and onLoadMore increments it before requesting,
     * so every request carries the page it wants.
     */
    private int pageNum = 1;//开始页
    private int pageSize = 10;//每页的结果数，默认10条

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载
        pageNum++;
        // Passing false skips showLoading, so the load-more gesture shows no full loading overlay.
        loadData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        pageNum = 1;
        loadData(false);
        // This turns load-more back on after onSuccess switched it off on an empty later page.
        refresh.setEnableLoadMore(true);
    }

    private void loadData(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading("", true);
        }

        // For the first page the request holds pageNum 1, pageSize 10 and bjId classId. It is sent
        // as JSON in the "data" parameter.
        MineRequestPracticeHomeEntity requestEntity = new MineRequestPracticeHomeEntity();
        requestEntity.setPageNum(pageNum);
        requestEntity.setPageSize(pageSize);
        requestEntity.setBjId(classId);

        // The TypeToken passes the full generic type, BaseResultEntity of
        // MinePracticeErrorQuestionEntity, so Gson can parse the wrapped payload.
        HttpClient httpClient = new HttpClient.Builder()
                .tag(BaseLazyFragment.TAG_LOG)
                .url("api/center/khlx/qtRecord/error/list")
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MinePracticeErrorQuestionEntity>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<MinePracticeErrorQuestionEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MinePracticeErrorQuestionEntity> result) {
                // Both finish calls run on every outcome, so whichever indicator is active,
                // refresh or load-more, stops.
                hideLoading();
                refresh.finishRefresh();
                refresh.finishLoadMore();
                if (CommonUtils.isSuccess(result.getCode())) {

                    // result.getData() is used without a null check once the code reports success.
                    List<MinePracticeErrorQuestionEntity.QtListBean> data = result.getData().getQtList();
                    if (data != null && data.size() > 0) {
                        // Example: page 1 with 10 items replaces the list, page 2 with 4 items
                        // appends to make 14, and an empty page 3 turns off load-more with 14 rows
                        // kept.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        //数据没有
                        if (pageNum == 1) {
                            // An empty first page shows "暂无数据" (no data) in the error overlay, and
                            // its click retries.
                            showError("暂无数据");
                        } else {
                            refresh.setEnableLoadMore(false);
                        }
                    }
                } else {
                    showError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                refresh.finishRefresh();
                refresh.finishLoadMore();
                // onError and onFailure match the failure path of onSuccess: they stop all
                // indicators, then show the generic friendly message.
                showError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                refresh.finishRefresh();
                refresh.finishLoadMore();
                showError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void onItemClicked(View view, int position) {
        // The whole tapped item goes to the practice screen as JSON. Status "1" and
        // is_error_question true mark this entry path.
        String errorQuestionJson = GsonUtils.getJson(dataList.get(position));
        Bundle bundle = new Bundle();
        bundle.putString("status", "1");//传递试题状态给试题练习界面
        bundle.putString("error_question_json",errorQuestionJson);
        bundle.putBoolean("is_error_question",true);
        readyGo(MinePracticeActivity.class, bundle);
    }
}
