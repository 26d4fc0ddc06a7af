/*
 * Lists a user's past subjective-answer history for a type taken from the arguments, optionally
 * scoped to a plan id, in pages of 10 with pull-to-refresh and load-more. Requests go through a
 * presenter that reports back through the anonymous PastSubjectiveHistoryView held in a field. The
 * pageNum field decides whether results replace or extend the list and whether errors show the
 * empty view or a toast. Refresh resets to page 1, load-more advances a page, and tapping the
 * empty view retries the current page. Tapping an item opens the analysis page of
 * TkSubjectiveQuestionActivity for that record's uuid.
 */
package com.pelrolio.communitycomponent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity;
import com.pelrolio.communitycomponent.adapter.PastSubjectiveHistoryRecyclerViewAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.presenter.PastSubjectiveHistoryPresenter;
import com.pelrolio.communitycomponent.presenter.impl.PastSubjectiveHistoryPresenterImpl;
import com.pelrolio.communitycomponent.view.PastSubjectiveHistoryView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.pelrolio.library.widgets.timer.CountDownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class TkPastSubjectiveHistoryFragment extends BaseFragment implements BaseRecycleViewAdapter.ItemClickListener, OnRefreshLoadMoreListener, View.OnClickListener {


    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;

    /**
     * One-based page counter shared by loading and result handling. onRefresh resets it to 1 and
     * onLoadMore adds one, so two load-mores after a refresh request page 3.
     */
    private int pageNum = 1;

    private PastSubjectiveHistoryRecyclerViewAdapter adapter;
    private List<PastSubjectiveHistoryEntity> dataList = new ArrayList<PastSubjectiveHistoryEntity>();
    /**
     * The field initializer for pastSubjectiveHistoryView runs at construction, so that view is
     * already set when initViewsAndEvents passes it here.
     */
    PastSubjectiveHistoryPresenter presenter;
    /**
     * Set up only when a non-empty plan id was passed, with a page size of 10. loadData uses it
     * for the "TASKCARD_ZG" type and sets its page number before each request.
     */
    private RequestPastSubjectiveHistoryEntity requestPastSubjectiveHistoryEntity;
    private String type;
    private String planId;
    private TextView emptyLayout_text;

    /**
     * Argument key under which the second getInstance stores the plan id.
     */
    public static final  String PLANID="PLANID";

    public TkPastSubjectiveHistoryFragment() {
    }

    public static TkPastSubjectiveHistoryFragment getInstance(String type) {
        TkPastSubjectiveHistoryFragment fragment = new TkPastSubjectiveHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TkConstants.HISTORY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used for plan-scoped history. Only a non-empty plan id leads initViewsAndEvents to build the
     * request entity.
     */
    public static TkPastSubjectiveHistoryFragment getInstance(String type,String planId) {
        TkPastSubjectiveHistoryFragment fragment = new TkPastSubjectiveHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TkConstants.HISTORY_TYPE, type);
        bundle.putString(PLANID, planId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_past_exam_subjective;
    }

    /**
     * Arguments are read first, because the request entity and type decide how loadData asks for
     * pages. initView must find the views before the adapter setup and initData use them.
     */
    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(TkConstants.HISTORY_TYPE);
            planId=bundle.getString(PLANID);
            if (!TextUtils.isEmpty(planId)){
                requestPastSubjectiveHistoryEntity=new RequestPastSubjectiveHistoryEntity();
                requestPastSubjectiveHistoryEntity.setPageSize(10);
                requestPastSubjectiveHistoryEntity.setPlanId(planId);
            }
        }
        if (presenter == null) {
            presenter = new PastSubjectiveHistoryPresenterImpl(mContext, pastSubjectiveHistoryView);
        }
        initView();
        initRecyclerViewAdapter();
        initData();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    private void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.past_exam_subjective_rv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.past_exam_subjective_refresh);
        emptyView = view.findViewById(R.id.past_exam_subjective_emptyLayout);
        emptyLayout_text=view.findViewById(R.id.message_info);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyView.setOnClickListener(this);
    }


    private void initRecyclerViewAdapter() {
        adapter = new PastSubjectiveHistoryRecyclerViewAdapter(dataList);
        adapter.setContext(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        //条目间距
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 32));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.rl_parent, this);
    }

    /**
     * When offline, no request is made. The empty view shows a message, and tapping it calls
     * loadData.
     */
    private void initData() {
        if (NetUtils.isNetworkConnected(mContext)) {

            if (null != refreshLayout) {
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 0);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyLayout_text.setText("暂未连接上网络，请连接上网络后重新尝试");
        }
    }


    /**
     * QUESTION_TYPE is set only for "MK" and "TASKCARD_ZG"; other types open the analysis page
     * with just the page type and uuid.
     */
    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, TkSubjectiveQuestionActivity.PAGE_TYPE_ANALYSIS);
        if(TextUtils.equals(type, "MK")){
            bundle.putString(TkSubjectiveQuestionActivity.QUESTION_TYPE, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZJMK);
        }else if(TextUtils.equals(type, "TASKCARD_ZG")){
            bundle.putString(TkSubjectiveQuestionActivity.QUESTION_TYPE, TkSubjectiveQuestionActivity.QUESTION_TYPE_TASKCARD);
        }
        bundle.putString(TkSubjectiveQuestionActivity.UUID, dataList.get(position).getUuid());
        readyGo(TkSubjectiveQuestionActivity.class, bundle);
    }


    /**
     * "TASKCARD_ZG" sends the plan-scoped request entity. Every other type sends the law code from
     * getLawId, the type, the page and a fixed page size of 10.
     */
    private void loadData() {
        showDialogLoading();
        if(TextUtils.equals(type, "TASKCARD_ZG")){
            requestPastSubjectiveHistoryEntity.setPageNo(pageNum);
            presenter.loadData(TAG_LOG,true,requestPastSubjectiveHistoryEntity);
        }else{
            presenter.loadData(TAG_LOG,true, getLawId(), type, pageNum, 10);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        pageNum++;
        loadData();
    }

    /**
     * Load-more is re-enabled because an empty later page or a later-page error turns it off.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        loadData();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.past_exam_subjective_emptyLayout) {
            loadData();
        }
    }


    /**
     * For example, page 1 returning 10 rows gives a list of 10, and page 2 returning 4 extends it
     * to 14. An empty page 3 turns off load-more and keeps the 14. An empty page 1 shows the empty
     * view instead.
     */
    private PastSubjectiveHistoryView pastSubjectiveHistoryView = new PastSubjectiveHistoryView() {
        @Override
        public void getData(ArrayList<PastSubjectiveHistoryEntity> list) {
            hideDialogLoading();
            if (null != list && list.size() > 0) {
                emptyView.setVisibility(View.GONE);
                if (pageNum == 1) {
                    dataList.clear();
                }
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                if (pageNum == 1) {
                    setErrorLayout("暂无历史记录");
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }

        @Override
        public void finishRefreshLoadmore() {
            hideDialogLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        @Override
        public void showError(String msg) {
            setErrorLayout(msg);
        }

        @Override
        public void showException(String msg) {
            setErrorLayout(msg);
        }

        @Override
        public void showNetError() {
            setErrorLayout("网络异常");
        }

        @Override
        public void showLoading(String msg, boolean reflsh) {

        }

        @Override
        public void showCountdownLoading(String msg, boolean reflsh, boolean showRight, CountDownButton.onFinishListener listener) {

        }

        @Override
        public void showCustomTargetView(String title, int resId) {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public <T> LifecycleTransformer<T> bindToLife() {
            return null;
        }


    };

    /**
     * On page 1 the empty view replaces the list with the message. On later pages the loaded rows
     * stay, load-more stops and the message appears as a toast.
     */
    private void setErrorLayout(String msg) {
        hideDialogLoading();
        if (pageNum == 1) {
            emptyView.setVisibility(View.VISIBLE);
            emptyLayout_text.setText(msg);
        } else {
            refreshLayout.setEnableLoadMore(false);
            showToast(msg);
        }
    }

    /**
     * Maps the fragment's name to the law code sent with non-plan requests, e.g. "刑法" gives "XF".
     * Any name not listed returns null, which loadData passes on unchanged.
     */
    private String getLawId() {
        String name = getName();
        if ("民法".equals(name)) {
            return "MF";
        } else if ("刑法".equals(name)) {
            return "XF";
        } else if ("行政法".equals(name)) {
            return "XZF";
        } else if ("三国法".equals(name)) {
            return "SGF";
        } else if ("商经法".equals(name)) {
            return "SJF";
        } else if ("刑诉".equals(name)) {
            return "XS";
        } else if ("理论法".equals(name)) {
            return "LLF";
        } else if ("民诉".equals(name)) {
            return "MS";
        } else return null;
    }
}
