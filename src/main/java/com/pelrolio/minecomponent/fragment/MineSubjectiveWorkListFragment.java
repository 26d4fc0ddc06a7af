/*
 * Shows the user's subjective homework for one lawId as a paged list with pull-to-refresh and
 * load-more. Each page is posted to the homework-list endpoint with lawId, pageNum and pageSize,
 * and the results are appended to dataList. The adapter holds that same list, so the screen
 * updates by clearing or adding to it and then calling notifyDataSetChanged. Refresh, the return
 * from a work screen and error retries all load through initData. Refresh and refreshPage reset to
 * page 1 and empty the list first, while load-more moves to the next page.
 */
package com.pelrolio.minecomponent.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineSubjectiveDoWorkActivity;
import com.pelrolio.minecomponent.adapter.SubjectiveWorkRvAdapter;
import com.pelrolio.minecomponent.entity.SubjectiveWorkEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MineSubjectiveWorkListFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener {

    private RecyclerView recyclerView;
    private SubjectiveWorkRvAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Read from the fragment arguments in initViewsAndEvents and sent with every page request.
     */
    private String lawId;
    /**
     * Page index starting at 1; onLoadMore advances it before requesting, and onRefresh and
     * refreshPage set it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The same instance is handed to the adapter, so any change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private ArrayList<SubjectiveWorkEntity> dataList = new ArrayList<>();
    private LinearLayout nothing;

    /**
     * Puts lawId in the arguments bundle so it survives fragment recreation; initViewsAndEvents
     * reads it back under the same key.
     */
    public static MineSubjectiveWorkListFragment getInstance(String lawId) {
        MineSubjectiveWorkListFragment fragment = new MineSubjectiveWorkListFragment();
        Bundle args = new Bundle();
        args.putString("lawId", lawId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        lawId = getArguments().getString("lawId");
        refreshLayout = view.findViewById(R.id.subjective_work_refreshLayout);
        recyclerView = view.findViewById(R.id.subjective_work_recyclerview);
        nothing = view.findViewById(R.id.nothing);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter is given dataList itself, so positions in click callbacks line up with
        // indexes in dataList.
        adapter = new SubjectiveWorkRvAdapter(dataList, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 24));
        // Clicks on the work_item_parent view of a row are routed to onItemClicked.
        adapter.setOnItemClickListener(R.id.work_item_parent, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // A zero-delay post runs the first load after the current setup pass finishes
                // rather than during it.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 0);
            }
        } else {
            // With no connection an error view is shown; its retry loads only if the network has
            // come back, otherwise the tap does nothing.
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

    @Override
    public void showError(String msg) {
        // The retry repeats the current pageNum without clearing the list, so rows already shown
        // are kept.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("work_id", dataList.get(position).getId());
        readyGoForResult(MineSubjectiveDoWorkActivity.class, 1001, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for request 1001 reloads, so leaving the work screen with the back
        // button also refreshes the list.
        if (requestCode == 1001) {
            refreshPage();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNum is advanced before the request, so the first load-more after a fresh load asks
        // for page 2.
        pageNum++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        // The list is cleared before requesting because onSuccess always appends; without this,
        // the new page 1 would be added after the old rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
        initData();
        // Re-enables load-more after an earlier empty page put the layout into its no-more-data
        // state.
        refreshlayout.resetNoMoreData();
    }

    /**
     * Does the same reset as onRefresh for callers outside the pull gesture, using the
     * refreshLayout field instead of the callback argument.
     */
    public void refreshPage() {
        pageNum = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        initData();
        refreshLayout.resetNoMoreData();
    }

    private void initData() {
        HttpClient client = new HttpClient.Builder()
                .tag(TAG_LOG)
                .url("/api/center/zgt/myHomework/getMyHomeworkList")
                .params("lawId", lawId)
                .params("pageSize", pageSize + "")
                .params("pageNum", pageNum + "")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<SubjectiveWorkEntity>>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<SubjectiveWorkEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<SubjectiveWorkEntity>> arrayListBaseResultEntity) {
                // Both finish calls run on every outcome, so whichever gesture started the request
                // stops its indicator.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A non-success code only stops the indicators; the list and the empty view are
                // left as they were.
                if (CommonUtils.isSuccess(arrayListBaseResultEntity.getCode())) {
                    ArrayList<SubjectiveWorkEntity> list = arrayListBaseResultEntity.getData();
                    // Only an empty page marks the end and disables load-more until a refresh; a
                    // partial page, such as 4 of 10 items, does not.
                    if (list.size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                    // The empty view depends on the whole accumulated list, so an empty later page
                    // keeps the earlier rows visible.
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
                // Network and server errors both go to showError, whose retry reloads the same
                // page.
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

    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.subjective_work_list_parent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_subjective_work_list;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
