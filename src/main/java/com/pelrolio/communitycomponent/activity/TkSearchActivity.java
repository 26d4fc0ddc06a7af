/*
 * Runs the question-bank search screen. A TextWatcher keeps keyword in step with the input and
 * switches the right-hand button between search and cancel. The IME search key or that button
 * calls search, which clears old results, hides the tips and keyboard and asks the presenter for a
 * page of 10. The presenter answers through getSearchData and finishLoadmore, which fill dataList
 * for the adapter, and onLoadmore asks for the next page. Tapping a result opens the objective or
 * subjective question screen with the question id packed as JSON.
 */
package com.pelrolio.communitycomponent.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.SearchRvAdapter;
import com.pelrolio.communitycomponent.entity.ObjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.entity.TkSearchEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveQuestionIdEntity;
import com.pelrolio.communitycomponent.presenter.SearchPresenterNew;
import com.pelrolio.communitycomponent.presenter.impl.SearchPresenterImplNew;
import com.pelrolio.communitycomponent.view.SearchViewNew;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.ClearEditText;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class TkSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, BaseRecycleViewAdapter.ItemClickListener, OnLoadmoreListener, SearchViewNew, View.OnClickListener {
    private ClearEditText etSearch;
    private TextView tvCancle, tvTips;
    private RecyclerView recyclerView;
    private FrameLayout flLoading;
    private ImageView ivIcon;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llEmptyRoot;
    private List<TkSearchEntity> dataList = new ArrayList<>();
    private SearchRvAdapter adapter;
    private SearchPresenterNew presenter;
    /**
     * Page number sent to the presenter, starting at 1; onLoadmore raises it, and getSearchData
     * treats page 1 as a fresh result set.
     */
    private int pageNum = 1;
    /**
     * Written by the text watcher on every change and null before the first one, which the
     * editor-action check treats as empty.
     */
    private String keyword;
    /**
     * Shown in tvTips until a search starts, and shown again when the first page comes back empty.
     */
    private String searchTip = "支持数字及关键字搜题\n" +
        "　　客观题数字搜题：年份+卷+题号，13312即表示搜索2013年卷三第12题\n" +
        "　　主观题数字搜题：年份+9+题号，1391即表示搜索2013年主观第1题";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override protected void onNetworkDisConnected() {

    }

    @Override protected View getLoadingTargetView() {
        return flLoading;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar.setVisibility(View.GONE);
        Drawable mContentBG = ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null);
        setSystemBarTintDrawable(mContentBG);
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        etSearch = (ClearEditText) findViewById(R.id.et_search);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        flLoading = (FrameLayout) findViewById(R.id.fl_loading);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        llEmptyRoot = (LinearLayout) findViewById(R.id.ll_empty_root);
        tvCancle.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(myTextWatcher);
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        tvTips.setText(searchTip);
        //设置 不启用刷新
        refreshLayout.setEnableRefresh(false);
        // Load-more starts off, but the listener is attached, so onLoadmore runs once load-more is
        // switched on.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnLoadmoreListener(this);
        // Results live in dataList, which is handed to the adapter; each change to it below is
        // followed by notifyDataSetChanged.
        adapter = new SearchRvAdapter(dataList);
        adapter.setContext(mContext);
        adapter.initPoint();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 32));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(R.id.ll_parent, this);
    }

    /**
     * Only the IME search action is consumed, and empty input gets a prompt instead of a search.
     * Other actions return false so the editor handles them.
     */
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            if (TextUtils.isEmpty(keyword)) {
                showToast("请输入要搜索的关键词");
            } else {
                search(keyword);
            }
            return true;
        }
        return false;
    }

    @Override public void onClick(View v) {
        // The button's label, set by the text watcher, selects the action. It reads 搜索 only while
        // the input is non-empty, so searching here needs no empty check; otherwise the button
        // hides the keyboard and closes the screen.
        if(v.getId() == R.id.tv_cancle){
            if (TextUtils.equals("搜索", tvCancle.getText())) {
                search(keyword);
            } else {
                hideInputMethod();
                finish();
            }
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        // position indexes dataList directly, the same list the adapter shows.
        TkSearchEntity searchEntity = dataList.get(position);
        // qtType "1" opens the objective screen with isCollected passed through unchanged. Any
        // other value opens the subjective screen, where isCollected "true" becomes isCol "1" and
        // anything else, including null, becomes "0".
        if (TextUtils.equals(searchEntity.getQtType(), "1")) {
            //客观题
            ObjectiveQuestionIdEntity idEntity = new ObjectiveQuestionIdEntity();
            idEntity.setQuestionId(searchEntity.getId());
            idEntity.setIsCollected(searchEntity.getIsCollected());
            Bundle bundle = new Bundle();
            bundle.putString(TkObjectiveQuestionActivity.PAGE_TYPE, "1");
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "SS");
            bundle.putString(TkObjectiveQuestionActivity.SEARCH_QUESTION_JSON, GsonUtils.getJson(idEntity));
            readyGo(TkObjectiveQuestionActivity.class, bundle);
        } else {
            //主观题
            SubjectiveQuestionIdEntity subjectiveQuestionIdEntity = new SubjectiveQuestionIdEntity();
            subjectiveQuestionIdEntity.setId(searchEntity.getId());
            if (TextUtils.equals(searchEntity.getIsCollected(), "true")) {
                subjectiveQuestionIdEntity.setIsCol("1");
            } else {
                subjectiveQuestionIdEntity.setIsCol("0");
            }
            Bundle bundle = new Bundle();
            bundle.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE);
            bundle.putString(TkSubjectiveQuestionActivity.QUESTION_TYPE, TkSubjectiveQuestionActivity.QUESTION_TYPE_SS);
            bundle.putString(TkSubjectiveQuestionActivity.SEARCH_QUESTION_JSON, GsonUtils.getJson(subjectiveQuestionIdEntity));
            readyGo(TkSubjectiveQuestionActivity.class, bundle);
        }
    }

    /**
     * The final parameter is captured by the posted Runnable and the retry listener, so a request
     * uses the keyword from when search was called even if the field changes later.
     */
    private void search(final String keyword){
        // Created on the first search so that the retry listener below always has a presenter.
        if(presenter == null){
            presenter = new SearchPresenterImplNew(mContext , this);
        }
        if(tvTips.getVisibility() == View.VISIBLE){
            tvTips.setVisibility(View.GONE);
        }
        // Old results are cleared before loading, so the list is empty while the new request runs.
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        hideInputMethod();
        if(NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // A zero delay still defers loadData to a later message on the UI thread, so it
                // runs after this method has returned.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, true, keyword, pageNum, 10);
                    }
                }, 0);
            }
        }else {
            // When offline, the listener passed here retries the same keyword and page when the
            // network-error view is tapped.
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
        refreshLayout.finishLoadmore();
    }

    /**
     * Non-empty results replace the list on page 1 and are appended on later pages. Null or empty
     * results on page 1 show a toast and bring back the tips, while on a later page they switch
     * load-more off as the end of the results.
     */
    @Override public void getSearchData(ArrayList<TkSearchEntity> list) {
        if (list != null && list.size() > 0) {
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            if (pageNum == 1) {
                showToast("没有搜索到题目");
                if(tvTips.getVisibility() == View.GONE){
                    tvTips.setVisibility(View.VISIBLE);
                }
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
    }

    @Override public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request, e.g. from 1 to 2, so getSearchData appends rather
        // than replaces; page size stays 10 as in search.
        pageNum = pageNum + 1;
        presenter.loadData(TAG_LOG , true , keyword , pageNum , 10);
    }

    private TextWatcher myTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
            keyword = s.toString();
            // Empty input turns the button into cancel and shows the icon; any text hides the icon
            // and turns the button into search, which onClick relies on.
            if(s == null || TextUtils.isEmpty(s.toString())){
                tvCancle.setText("取消");
                ivIcon.setVisibility(View.VISIBLE);
            }else {
                ivIcon.setVisibility(View.GONE);
                tvCancle.setText("搜索");
            }
        }
    };

}
