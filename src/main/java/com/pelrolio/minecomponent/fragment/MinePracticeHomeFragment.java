/*
 * Shows a paged list of daily practice entries for one class and routes each tap by the entry's
 * status. Setup, paging and error handling follow the same pattern as the error-question list.
 * getInstance stores the class id, onFirstUserVisible wires the adapter to dataList and loads page
 * 1, and refresh and load-more move pageNum before loadData runs. A successful response also gives
 * the adapter the class name taken from the server. A tap opens MinePracticeActivity when ztStatus
 * is "0" and MinePracticeResultActicity otherwise, passing the status, class id and day.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.pelrolio.minecomponent.activity.MinePracticeResultActicity;
import com.pelrolio.minecomponent.adapter.MinePracticeHomeRvAdapter;
import com.pelrolio.minecomponent.entity.MinePracticeHoneRvEntity;
import com.pelrolio.minecomponent.entity.MineRequestPracticeHomeEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MinePracticeHomeFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refresh;
    private MinePracticeHomeRvAdapter adapter;
    /**
     * Set from the arguments on first visibility. It is used both as the request's bjId and as the
     * "class_id" extra sent to the next screen.
     */
    private String classId;

    public MinePracticeHomeFragment() {

    }

    /**
     * The className given here goes only to setName. The adapter's class name comes from the
     * server response in loadData.
     */
    public static MinePracticeHomeFragment getInstance(String classId, String className) {
        MinePracticeHomeFragment fragment = new MinePracticeHomeFragment();
        fragment.setName(className);
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading and error overlays cover the refresh layout, which has the same id as the
        // view bound to refresh.
        return view.findViewById(R.id.practice_home_refresh);
    }

    @Override
    protected int getContentViewLayoutID() {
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
        // getArguments() must come from getInstance, or this read fails. The views, the adapter
        // and the first load all start here, so refresh and adapter are null before the first
        // visible call.
        classId = getArguments().getString("classId");
        refresh = view.findViewById(R.id.practice_home_refresh);
        recyclerView = view.findViewById(R.id.practice_home_rv);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // The adapter shares this dataList, so loadData fills it in place and then calls
        // notifyDataSetChanged.
        adapter = new MinePracticeHomeRvAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setContext(mContext);
        refresh.setOnRefreshLoadMoreListener(this);
        // Only the view with id practice_home_rv_item_parent in each row triggers onItemClicked.
        adapter.setOnItemClickListener(R.id.practice_home_rv_item_parent, this);
        initData();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refresh != null) {
                // The zero-delay post runs loadData(true) after onFirstUserVisible returns, on the
                // refresh view's message queue.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(true);
                    }
                }, 0);
            }
        } else {
            // The retry in the network-error view runs only once NetUtils reports a connection;
            // otherwise the tap has no effect.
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
        // The retry calls loadData(true) without resetting pageNum, so it asks again for the page
        // that was last requested.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
    }

    //recyclerView数据
    List<MinePracticeHoneRvEntity.DayListBean> dataList = new ArrayList<>();
    /**
     * Pages are counted from 1. onRefresh resets this, onLoadMore advances it, and the page-1
     * check in onSuccess decides between replacing and appending.
     */
    private int pageNum = 1;//开始页
    private int pageSize = 10;//每页的结果数，默认10条

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载
        pageNum++;
        loadData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        pageNum = 1;
        loadData(false);
        // Load-more is switched back on here because an empty later page switches it off in
        // onSuccess.
        refresh.setEnableLoadMore(true);
    }

    private void loadData(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading("", true);
        }

        // The request body is serialized with Gson and sent as the "data" parameter, for example
        // pageNum 2, pageSize 10 and bjId set to classId.
        MineRequestPracticeHomeEntity requestEntity = new MineRequestPracticeHomeEntity();
        requestEntity.setPageNum(pageNum);
        requestEntity.setPageSize(pageSize);
        requestEntity.setBjId(classId);

        // The TypeToken keeps the generic response type, BaseResultEntity of
        // MinePracticeHoneRvEntity, for parsing.
        HttpClient httpClient = new HttpClient.Builder()
                .tag(BaseLazyFragment.TAG_LOG)
                .url("api/center/khlx/question/day/list")
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MinePracticeHoneRvEntity>>() {
                }.getType())
                .build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<MinePracticeHoneRvEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MinePracticeHoneRvEntity> result) {
                hideLoading();
                // Both finish calls run so the active pull-to-refresh or load-more indicator
                // stops, whichever started the request.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                if (CommonUtils.isSuccess(result.getCode())) {
                    MinePracticeHoneRvEntity data = result.getData();
                    // This runs before the dayList check, so the class name is updated even when
                    // the page is empty. getData() is assumed non-null once the code reports
                    // success.
                    adapter.setClassName(data.getBjName());
                    List<MinePracticeHoneRvEntity.DayListBean> dayList = data.getDayList();
                    if (dayList != null && dayList.size() > 0) {
                        // Example: a refresh that returns 10 days replaces the list with those 10,
                        // and a later page of 3 appends to make 13 rows.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(dayList);
                        adapter.notifyDataSetChanged();
                    } else {
                        //数据没有
                        if (pageNum == 1) {
                            showError("暂无数据");
                        } else {
                            // An empty page after the first one ends paging until the next
                            // pull-to-refresh turns load-more back on. An empty first page instead
                            // shows the no-data overlay.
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
                // Both the error and failure callbacks stop the indicators and show the same
                // friendly message with a retry.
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

        // ztStatus "0" leads to the practice screen. Any other value, including null, which
        // TextUtils.equals handles, leads to the result screen.
        String ztStatus = dataList.get(position).getZtStatus();//判断试题的状态，是继续练习还是结束到结果页面
        if (TextUtils.equals(ztStatus, "0")) {
            //跳到练习页面
            Bundle bundle = new Bundle();
            // Both branches send the same extras, status, class_id and date taken from getDayTime.
            // Only the target activity differs.
            bundle.putString("status", ztStatus);
            bundle.putString("class_id", classId);
            bundle.putString("date", dataList.get(position).getDayTime());
            readyGo(MinePracticeActivity.class, bundle);
        } else {
            //跳到练习结果页面
            Bundle bundle = new Bundle();
            bundle.putString("status", ztStatus);
            bundle.putString("class_id", classId);
            bundle.putString("date", dataList.get(position).getDayTime());
            readyGo(MinePracticeResultActicity.class, bundle);
        }
    }
}
