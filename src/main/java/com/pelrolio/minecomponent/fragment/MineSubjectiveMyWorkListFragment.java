/*
 * Shows the user's submitted homework for one law id as a paged list fetched straight over HTTP.
 * initViewsAndEvents binds the views and either queues the first load when a network is connected
 * or shows a network-error state with a retry. Each successful response is appended to dataList,
 * and pageNum counts from 1. Refresh paths clear the rows and reset the page, while load-more
 * moves to the next page. Tapping a row opens a detail screen for a result, and returning from it
 * reloads from page 1.
 */
package com.pelrolio.minecomponent.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineSubjectiveMyWorkActivity;
import com.pelrolio.minecomponent.adapter.SubjectiveWorkRvAdapter;
import com.pelrolio.minecomponent.entity.SubjectiveWorkEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MineSubjectiveMyWorkListFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener {

    private SmartRefreshLayout refreshLayout;

    private SubjectiveWorkRvAdapter adapter;

    /**
     * Page sent with each request, counting from 1. Load-more increments it before the request,
     * and a failure never rolls it back.
     */
    private int pageNum = 1;

    private RecyclerView recyclerView;

    /**
     * Passed to the adapter at creation. Each change is followed by notifyDataSetChanged, and
     * onItemClicked reads rows from it by position.
     */
    private ArrayList<SubjectiveWorkEntity> dataList = new ArrayList<>();

    /**
     * Placeholder shown when a successful load leaves dataList empty.
     */
    private LinearLayout nothing;

    /**
     * Read from the arguments and sent as the "lawId" parameter of every request.
     */
    private String lawId;

    public static MineSubjectiveMyWorkListFragment getInstance(String lawId) {
        MineSubjectiveMyWorkListFragment fragment = new MineSubjectiveMyWorkListFragment();
        Bundle args = new Bundle();
        args.putString("lawId", lawId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_subjective_work_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.subjective_work_list_parent);
    }

    @Override
    protected void onFirstUserVisible() {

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
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        // Expects the arguments set by getInstance.
        lawId = arguments.getString("lawId");
        refreshLayout = view.findViewById(R.id.subjective_work_refreshLayout);
        recyclerView = view.findViewById(R.id.subjective_work_recyclerview);
        nothing = view.findViewById(R.id.nothing);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new SubjectiveWorkRvAdapter(dataList, true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 24));
        adapter.setOnItemClickListener(R.id.work_item_parent, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // A delay of 0 still queues the load, so it runs after initViewsAndEvents returns
                // instead of inside it.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 0L);
            }
        } else {
            // The retry click loads only once a network is connected; otherwise it does nothing.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        initData();
                    }
                }
            });
        }
    }

    /**
     * The error state's retry calls initData with the current pageNum. If load-more to page 3
     * failed, the retry asks for page 3 again.
     */
    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    /**
     * is_score is true only when isScore is "1". Both "0" and any other value, null included, give
     * false.
     */
    @Override
    public void onItemClicked(View view, int position) {
        SubjectiveWorkEntity entity = dataList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("work_id", entity.getId());
        if (TextUtils.equals(entity.getIsScore(), "1")) {
            bundle.putBoolean("is_score", true);
        } else if (TextUtils.equals(entity.getIsScore(), "0")) {
            bundle.putBoolean("is_score", false);
        } else {
            bundle.putBoolean("is_score", false);
        }
        readyGoForResult(MineSubjectiveMyWorkActivity.class, 1002, bundle);
    }

    /**
     * Any result for request 1002, whatever its result code, reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1002) {
            refreshPage();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        initData();
    }

    /**
     * resetNoMoreData undoes the no-more-data mark left by an earlier empty page, so load-more
     * works again after the refresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        initData();
        refreshLayout.resetNoMoreData();
    }

    /**
     * Does the same steps as onRefresh, for callers outside the refresh gesture.
     */
    public void refreshPage() {
        pageNum = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        initData();
        refreshLayout.resetNoMoreData();
    }

    /**
     * Posts lawId and pageNum. On a success code the page is appended and the placeholder is
     * switched to match the list. A non-success code only stops the spinners. Errors and failures
     * show the error state with the common empty message.
     */
    private void initData() {
        new HttpClient.Builder()
                .tag(BaseLazyFragment.TAG_LOG)
                .url("api/center/zgt/myUserSubmitHomework/getSubmitHomeworkList")
                .params("lawId", lawId)
                .params("pageNum", pageNum + "")
                .bodyType(3,
                        new TypeToken<BaseResultEntity<ArrayList<SubjectiveWorkEntity>>>() {
                        }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<SubjectiveWorkEntity>>>() {
                    @Override
                    public void onSuccess(
                            BaseResultEntity<ArrayList<SubjectiveWorkEntity>> result) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (CommonUtils.isSuccess(result.getCode())) {
                            ArrayList<SubjectiveWorkEntity> resultData = result.getData();
                            // Only an empty page ends paging. A short page that is not empty still
                            // allows one more request, which then comes back empty.
                            if (resultData.size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dataList.addAll(resultData);
                            adapter.notifyDataSetChanged();
                            if (dataList.size() == 0) {
                                nothing.setVisibility(View.VISIBLE);
                            } else {
                                nothing.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        showError(mContext.getString(R.string.common_empty_msg));
                    }

                    @Override
                    public void onFailure(String message) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        showError(mContext.getString(R.string.common_empty_msg));
                    }
                });
    }
}
