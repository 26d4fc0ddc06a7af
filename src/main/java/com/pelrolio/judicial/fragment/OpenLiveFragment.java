/*
 * Shows a paged list of live broadcasts for one type id, lets the user collect items, and opens a
 * stream or replay in a web view. All setup waits for onFirstUserVisible, which reads the type id
 * argument, binds the views, builds the RecyclerView and starts the first load through
 * OpenLiveListPresenterImpl. The fragment passes itself to that presenter as the view and
 * implements getData, showError and cancleRefresh from OpenLiveListView. pageNum and
 * loadMorePending track paging together: load-more requests pageNum + 1, and getData makes the
 * increment only when data arrives. Collect taps change the item and its icon before the request
 * is sent and change them back if it fails.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.login.VerificationUtil;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.adapter.OpenLiveRecyclerViewAdapter;
import com.pelrolio.judicial.entity.OpenLiveListEntity;
import com.pelrolio.judicial.presenter.OpenLiveListPresenter;
import com.pelrolio.judicial.presenter.impl.OpenLiveListPresenterImpl;
import com.pelrolio.judicial.view.OpenLiveListView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.JAnalyticsUtil;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OpenLiveFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener, OpenLiveListView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OpenLiveRecyclerViewAdapter adapter;
    /**
     * The adapter is given this same list, so it is only cleared and appended to in place.
     */
    private ArrayList<OpenLiveListEntity> dataList = new ArrayList<>();
    private OpenLiveListPresenter presenter;

    /**
     * Last page whose data has been merged into dataList.
     */
    private int pageNum = 1;
    /**
     * True from a load-more request until the next getData, which is how getData tells an appended
     * page from a refresh.
     */
    private boolean loadMorePending = false;
    /**
     * Argument key that getInstance writes and onFirstUserVisible reads.
     */
    public static String TYPE_ID = "type_id";
    private String typeId;

    @Override
    protected void onFirstUserVisible() {
        // Views are bound here rather than in initViewsAndEvents, so refreshLayout, recyclerView
        // and adapter stay null until the fragment is first visible.
        typeId = getArguments().getString(TYPE_ID);
        initView();
        initRecyclerView();
        initData();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }


    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_open_live;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    public static OpenLiveFragment getInstance(String title, String id) {
        OpenLiveFragment newsFragment = new OpenLiveFragment();
        newsFragment.setName(title);
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_ID, id);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    private void initView() {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row, the first included, gets a 12dp top offset.
                outRect.top = DensityUtils.dip2px(mContext, 12);
            }
        });
        adapter = new OpenLiveRecyclerViewAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.ll_root, this);
        adapter.setOnCollectListener(((collectImg, openLiveListEntity) -> onCollectClicked(collectImg, openLiveListEntity)));
    }

    private void onCollectClicked(ImageView collectImg, OpenLiveListEntity openLiveListEntity) {
        // An empty user id sends the user to log in and leaves the collect state unchanged.
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            VerificationUtil.login(mContext);
            return;
        }
        String url;
        // The flag and icon are flipped before the request: "1" becomes "0" and the cancel
        // endpoint is used, otherwise it becomes "1" and the add endpoint is used.
        if (TextUtils.equals(openLiveListEntity.getIsCol(), "1")){
            openLiveListEntity.setIsCol("0");
            collectImg.setImageResource(R.mipmap.item_un_collect);
            url = "/api/center/myCollection/cancel";
        }else {
            openLiveListEntity.setIsCol("1");
            collectImg.setImageResource(R.mipmap.item_collect);
            url = "/api/center/myCollection/add";
        }
        // Posted as the form field "data": a JSON object with type "GK" and the item id.
        String params = "{\"type\":\"GK\",\"itemId\":\"" + openLiveListEntity.getId() + "\"}";
        new HttpClient.Builder()
                .params("data",params)
                .url(url)
                .bodyType(3, new TypeToken<BaseResultEntity<Object>>() {
                }.getType())
                .build().post(getContext(), new OnResultListener<BaseResultEntity<Object>>() {

            @Override
            public void onSuccess(BaseResultEntity<Object> result) {
                // Only a result code of "1" counts as success; a null result or any other code
                // reverts the change.
                if (result == null || !TextUtils.equals(result.getCode(), "1")) {
                    changeState();
                }else {
                    showToast("操作成功");
                }
            }

            @Override
            public void onFailure(String message) {
                changeState();
            }

            @Override
            public void onError(int errorCode, String message) {
                changeState();
            }

            // Reverts the optimistic collect state after a failed request
            private void changeState() {
                showToast("操作失败");
                if (collectImg == null){
                    return;
                }
                // Flipping again restores the value from before the tap, e.g. "1" changed to "0"
                // on the tap goes back to "1".
                if (TextUtils.equals(openLiveListEntity.getIsCol(), "1")){
                    openLiveListEntity.setIsCol("0");
                    collectImg.setImageResource(R.mipmap.item_un_collect);
                }else {
                    openLiveListEntity.setIsCol("1");
                    collectImg.setImageResource(R.mipmap.item_collect);
                }
            }
        });
    }

    private void initData() {
        // Created once and reused for every later load and retry.
        if (presenter == null) {
            presenter = new OpenLiveListPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // Posting with zero delay runs the first load after the current setup call has
                // returned.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The first load and the retry buttons pass true as the second argument,
                        // while refresh and load-more pass false.
                        presenter.loadData(TAG_LOG, true, typeId, pageNum);
                    }
                }, 0);

            }
        } else {
            // With no network an error view is shown, and its click retries the same page.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, true, typeId, pageNum);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // The error view's retry reloads the current pageNum.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, true, typeId, pageNum);
            }
        });
    }


    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh starts again from page 1, drops any pending load-more and turns load-more back
        // on after an earlier end-of-list.
        pageNum = 1;
        loadMorePending = false;
        refreshlayout.setEnableLoadMore(true);
        presenter.loadData(TAG_LOG, false, typeId, pageNum);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The next page is requested; the page number goes up only once its data arrives.
        loadMorePending = true;
        presenter.loadData(TAG_LOG, false, typeId, pageNum + 1);
    }

    @Override
    public void cancleRefresh() {
        // Both indicators are finished because the view does not say whether a refresh or a
        // load-more was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getData(List<OpenLiveListEntity> data) {
        // The increment happens only for a load-more result, e.g. with pageNum 2 a load-more asks
        // for page 3, and the arriving data moves pageNum to 3.
        if (loadMorePending) {
            loadMorePending = false;
            pageNum++;
        }
        // An empty first page shows the empty view; an empty later page shows the end-of-list
        // toast and turns off load-more.
        if (data == null || data.size() == 0) {
            if (pageNum == 1) {
                toggleShowEmpty(true, "暂无数据", null);
            } else {
                showToast("已经全部加载完毕");
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Page 1 replaces the list; later pages are appended.
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItemClicked(View view, int position) {
        // Records an analytics event with the item title before the live state is checked.
        JAnalyticsUtil.home_new_content(dataList.get(position).getTitle());
        String liveState = dataList.get(position).getLiveState();
        // State "2" only shows a toast; "1" uses the live link and "3" the replay link, and either
        // one stops if its link is empty.
        if (TextUtils.equals(liveState, "2")) {//直播预告，未开始
            showToast("直播未开始");
        } else {//直播进行中，直播回放
            Bundle bundle = new Bundle();
            bundle.putString("title", dataList.get(position).getTitle());
            if (TextUtils.equals(liveState, "1")) {
                if (TextUtils.isEmpty(dataList.get(position).getLiveLink())) {
                    showToast("直播地址为空");
                    return;
                }
                bundle.putString("url", dataList.get(position).getLiveLink());
            } else if (TextUtils.equals(liveState, "3")) {
                if (TextUtils.isEmpty(dataList.get(position).getBackLink())) {
                    showToast("回播地址为空");
                    return;
                }
                bundle.putString("url", dataList.get(position).getBackLink());
            }

            // Any state other than "2" opens the web view, and for states other than "1" and "3"
            // the bundle holds only the title.
            UIRouter.getInstance().openUri(mContext, "DDComp://app/MyWebViewActivity", bundle);
        }
    }
}
