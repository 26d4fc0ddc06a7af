/*
 * Keyword question search: text typed into etSearch is mirrored into keyword, and either the
 * keyboard search action or the cancel label (while it reads "搜索") runs search. search clears old
 * results and asks the presenter for page pageNum with 10 items per page. getSearchData replaces
 * the list for page 1 and appends for later pages, and onLoadMore bumps pageNum to ask for the
 * next page. Tapping a result opens either an objective question through Go2Question or the
 * subjective question screen with a JSON payload, chosen by the item's qtType.
 */
package com.pelrolio.communitycomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.SearchRvAdapter;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.TkSearchEntity;
import com.pelrolio.communitycomponent.presenter.SearchPresenterNew;
import com.pelrolio.communitycomponent.presenter.impl.SearchPresenterImplNew;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.view.SearchViewNew;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.ClearEditText;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TkSearchActivityNew extends BaseActivity implements TextView.OnEditorActionListener
        , BaseRecycleViewAdapter.ItemClickListener, OnLoadMoreListener, SearchViewNew, View.OnClickListener {

    private ClearEditText etSearch;
    private TextView tvCancle, tvTips;
    private RecyclerView recyclerView;
    private String keyword;
    private SearchRvAdapter adapter;
    /**
     * The same list instance is given to SearchRvAdapter and edited in place before each
     * notifyDataSetChanged.
     */
    private List<TkSearchEntity> dataList = new ArrayList<>();
    private FrameLayout flLoading;
    private ImageView ivIcon;
    private SearchPresenterNew presenter;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number, raised only by onLoadMore; a value of 1 tells getSearchData to replace
     * rather than append.
     */
    private int pageNum = 1;
    LinearLayout llEmptyRoot;
    /**
     * Help text shown in tvTips until a search starts and shown again when the first page comes
     * back empty.
     */
    private String searchTip = "客观题数字搜题：年份+卷+题号\n" + "如：13312即表示搜索2013年卷三第12题\n" + "主观题数字搜题：年份+9+题号\n" + "如：1391即表示搜索2013年主观第1题";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_search_new;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        etSearch = (ClearEditText) findViewById(R.id.et_search);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        flLoading = (FrameLayout) findViewById(R.id.fl_loading);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        llEmptyRoot = (LinearLayout) findViewById(R.id.ll_empty_root);
        mToolbar.setVisibility(View.GONE);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(myTextWatcher);
        //获取焦点
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        tvCancle.setOnClickListener(this);
        tvTips.setText(searchTip);
        // Pull-to-refresh and load-more start disabled; onLoadMore is registered for when
        // load-more is switched on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new SearchRvAdapter(dataList);
        adapter.setContext(mContext);
        adapter.initPoint();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Transparent divider of size 32, used purely as spacing between rows.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 32));
        recyclerView.setAdapter(adapter);
        // Only taps on each row's ll_parent view reach onItemClicked.
        adapter.setOnItemClickListener(R.id.ll_parent, this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed; the query comes from the
        // keyword field kept by the text watcher, not from v. Other actions return false so
        // default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(keyword)) {
                showToast("请输入要搜索的关键词");
            } else {
                search(keyword);//搜索
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClicked(View view, int position) {
        // The position indexes dataList directly, since the adapter was built on this list.
        TkSearchEntity entity = dataList.get(position);
        // A qtType of "1" takes the objective route; any other value, null included, opens the
        // subjective screen.
        if (TextUtils.equals(entity.getQtType(), "1")) {
            Go2Question.toSsQuestion(mContext, entity.getId(), entity.getIsCollected());
        } else {
            SubjectiveQuestionIdEntity entity2 = new SubjectiveQuestionIdEntity();
            entity2.setId(entity.getId());
            // The collected flag is turned from "true" into "1"; any other value, null included,
            // becomes "0".
            if (TextUtils.equals(entity.getIsCollected(), "true")) {
                entity2.setIsCol("1");
            } else {
                entity2.setIsCol("0");
            }
            // The subjective screen reads these keys, with SEARCH_PARAMS carrying entity2 as JSON.
            Bundle bundle = new Bundle();
            bundle.putString("page_type"
                    , "1");
            bundle.putString("question_type", "SS");
            bundle.putString("correct_type"
                    , "correct_type_zz");
            bundle.putString(TkSubjectiveQuestionActivity2023.SEARCH_PARAMS, GsonUtils.getJson(entity2));
            readyGo(TkSubjectiveQuestionActivity2023.class, bundle);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancle) {
            // The label shows whether the box holds text: with text it starts a search, otherwise
            // it hides the keyboard and closes the screen.
            if (TextUtils.equals("搜索", tvCancle.getText())) {
                search(keyword);
            } else {
                hideInputMethod();
                finish();
            }
        }
    }

    //输入搜索框的内容监听
    private TextWatcher myTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // keyword always mirrors the box so both search triggers read the latest text, and the
            // label and colour switch between search and cancel.
            keyword = s.toString();
            if (!TextUtils.isEmpty(s.toString())) {
                tvCancle.setText("搜索");
                tvCancle.setTextColor(getResources().getColor(R.color.tv_default_blue));
            } else {
                tvCancle.setText("取消");
                tvCancle.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }
    };


    /**
     * The keyword parameter shadows the field, and the posted runnable captures this copy.
     */
    private void search(final String keyword) {
        if (presenter == null) {
            presenter = new SearchPresenterImplNew(mContext, this);
        }
        if (tvTips.getVisibility() == View.VISIBLE) {
            tvTips.setVisibility(View.GONE);
        }
        // Old rows are cleared before the request so stale results do not stay visible while
        // loading.
        if (null != dataList && dataList.size() > 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        hideInputMethod();
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // A zero delay still posts the request to the main thread's queue to run after the
                // current event is handled.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, true, keyword, pageNum, 10);
                    }
                }, 0);
            }
        } else {
            // Offline: the error view's tap retries the same keyword and page without checking the
            // network again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, true, keyword, pageNum, 10);
                }
            });
        }
    }

    @Override
    public void finishLoadmore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getSearchData(ArrayList<TkSearchEntity> list) {
        // Non-empty results replace the list on page 1 and append on later pages; e.g. 10 rows
        // from page 1 plus 7 from page 2 give 17 rows.
        if (null != list && list.size() > 0) {
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // An empty first page brings back the help text with a toast; an empty later page
            // switches load-more off.
            if (pageNum == 1) {
                showToast("没有搜索到题目");
                if (tvTips.getVisibility() == View.GONE) {
                    tvTips.setVisibility(View.VISIBLE);
                }
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_loading);//loading view
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is raised before the request, so the first load-more asks for page 2.
        pageNum += 1;
        presenter.loadData(TAG_LOG, true, keyword, pageNum, 10);
    }
}
