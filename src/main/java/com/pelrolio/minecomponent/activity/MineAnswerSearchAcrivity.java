/*
 * Search screen for answered questions. Typing updates `keyword` and switches the button label
 * between "搜索" and "取消". Pressing the keyboard search key or the "搜索" label calls `search()`,
 * which resets the list and page. It then asks a lazily created presenter for page 1. The
 * presenter answers through `getSearchList`, `showError` and `cancleRefresh`. Load-more asks for
 * the next page using the keyword captured at search time. Tapping a row opens the detail screen
 * for that question.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.ClearEditText;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineAnswerSearchAdapter;
import com.pelrolio.minecomponent.entity.MinePackageListEntity;
import com.pelrolio.minecomponent.presenter.MineSearchListPresenter;
import com.pelrolio.minecomponent.presenter.impl.MineSearchListPresenterImp;
import com.pelrolio.minecomponent.view.MineAnswerSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 答疑搜索页面
 */

public class MineAnswerSearchAcrivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener, OnLoadMoreListener, MineAnswerSearchView, BaseRecycleViewAdapter.ItemClickListener {
    private ClearEditText etSearch;//搜索输入框
    private TextView tvSearch;//搜索按钮
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MineAnswerSearchAdapter adapter;
    private List<MinePackageListEntity> dataList = new ArrayList<>();
    /**
     * Value of the "type" extra, passed unchanged to every presenter request.
     */
    private String type;
    /**
     * Follows the live text of the input box on every edit, so it can differ from what was last
     * searched.
     */
    private String keyword;//搜索关键词
    /**
     * Frozen in `search()` so paging and error retries keep querying the submitted term even after
     * the box is edited.
     */
    private String searchedKeyword;//当前结果对应的搜索关键词
    /**
     * Page numbers start at 1. `getSearchList` checks for page 1 to choose between the empty view
     * (page 1) and the end-of-list toast (later pages).
     */
    private int pageNum = 1;//列表请求页码
    /**
     * Stays null until the first `search()`. Load-more is disabled until then, so `onLoadMore`
     * cannot reach it early.
     */
    private MineSearchListPresenter presenter;
    private LinearLayout llNothing;

    @Override
    protected void initViewsAndEvents() {
        initView();
        initNothing();
    }

    private void initView() {
        mToolbar.setVisibility(View.GONE);
        etSearch = (ClearEditText) findViewById(R.id.et_search);
        tvSearch = (TextView) findViewById(R.id.tv_search2);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(myTextWatcher);
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        tvSearch.setOnClickListener(this);
        refreshLayout.setEnableRefresh(false);
        // Load-more stays off until `search()` turns it on, because `presenter` and
        // `searchedKeyword` are unset before the first search.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
    /*
     * 添加空白的ItemDecoration
     */
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 20));
        adapter = new MineAnswerSearchAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setAdapter(adapter);
        // Clicks are bound to the `ll_root` view of each row and delivered to `onItemClicked` with
        // the row position.
        adapter.setOnItemClickListener(R.id.ll_root, this);
    }

    private void initNothing() {
        llNothing = (LinearLayout) findViewById(R.id.ll_nothing);
        ImageView iv = (ImageView) findViewById(R.id.iv_nothing);
        TextView tv = (TextView) findViewById(R.id.tv_nothing);
        iv.setImageDrawable(this.getResources().getDrawable(R.mipmap.null_bg));
        tv.setText("暂无数据~");
    }

    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The label set below is the exact text `onClick` compares against, so both literals
            // must stay in sync.
            keyword = editable.toString();
            if (!TextUtils.isEmpty(editable.toString())) {
                tvSearch.setText("搜索");
            } else {
                tvSearch.setText("取消");
            }
        }
    };

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_answer_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.type = extras.getString("type");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.refresh_layout);
    }

    /**
     * 点击键盘搜索按钮
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed (returns true). Any other IME action returns false
        // and gets the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(keyword)) {
                showToast("请输入要搜索的关键词");
            } else {
                search(keyword);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search2) {
            // Chooses the branch by the current label. Non-empty text shows "搜索" and searches;
            // empty text shows "取消", hides the keyboard and closes the screen.
            if (TextUtils.equals("搜索", tvSearch.getText())) {
                search(keyword);
            } else {
                hideInputMethod();
                finish();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request. If it fails, `showError`'s retry reuses this
        // same page number.
        pageNum = pageNum + 1;
        presenter.loadSearchData(TAG_LOG, false, type, searchedKeyword, pageNum);
    }

    /**
     * The `keyword` parameter shadows the field. The posted runnable and the retry listener
     * capture this parameter, not later edits.
     */
    private void search(final String keyword) {
        if (presenter == null) {
            presenter = new MineSearchListPresenterImp(mContext, this);
        }
        // Clears old results at once so they are not shown while the new request is pending.
        if (dataList.size() > 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        searchedKeyword = keyword;
        pageNum = 1;
        // Re-enabled on every search, because an earlier search that reached the end may have
        // disabled it in `getSearchList`.
        refreshLayout.setEnableLoadMore(true);//每次点击搜索按钮 都重置一次是否有效的问题 （若第一次搜索显示无数据，则会禁用加载更多）
        hideInputMethod();
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // A zero delay still defers the request to a later pass of the main looper, after
                // the current click or editor event has finished.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadSearchData(TAG_LOG, true, type, keyword, pageNum);
                    }
                }, 0);
            }
        } else {
            // When offline, the error view's retry calls the presenter directly without rechecking
            // the network.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadSearchData(TAG_LOG, true, type, keyword, pageNum);
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        // The retry uses `searchedKeyword` and the current `pageNum`, so it repeats whichever page
        // failed.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadSearchData(TAG_LOG, true, type, searchedKeyword, pageNum);
            }
        });
    }

    @Override
    public void cancleRefresh() {
        // Stops the load-more footer's progress indicator once the presenter finishes a request.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getSearchList(ArrayList<MinePackageListEntity> datas) {
        // Null or empty results end the list. For example, if page 3 returns nothing, a toast is
        // shown and load-more is disabled until the next `search()`. On page 1 the empty view is
        // shown instead.
        if (datas == null || datas.size() == 0) {
            if (pageNum == 1) {
                llNothing.setVisibility(View.VISIBLE);
            } else {
                showToast("已经全部加载完毕");
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (llNothing.getVisibility() == View.VISIBLE) {
                llNothing.setVisibility(View.GONE);
            }
            // Page 1 replaces the list; later pages append to it. The adapter shares `dataList`,
            // so notifying is enough.
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        // `position` indexes `dataList`, the same list the adapter renders, so it maps directly to
        // the tapped row's entity.
        bundle.putString("questionId", dataList.get(position).getId());
        bundle.putString("teacherId", "-1");
        bundle.putString("menuType", "1");
        readyGoForResult(MineAnswerDetailActivity.class, 1, bundle);
    }
}
