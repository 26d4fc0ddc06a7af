/*
 * Shows a paged list of past objective-test records and opens an answer report when one is tapped.
 * initViewsAndEvents reads the type and optional plan id from the arguments, builds the presenter
 * around the anonymous objectiveHistoryView callback, binds the views, then starts the first load.
 * Paging state lives in pageNum: onRefresh resets it to 1, onLoadMore increments it, and loadData
 * sends it to the presenter. The callback then merges results into dataList or, through
 * setErrorLayout, shows the empty view on page 1 or stops load-more on later pages.
 */
package com.pelrolio.communitycomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkAnswerReportActivity;
import com.pelrolio.communitycomponent.activity.TkObjectiveQuestionActivity;
import com.pelrolio.communitycomponent.adapter.ObjectiveHistoryRvAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.ObjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestHistoryEntity;
import com.pelrolio.communitycomponent.presenter.ObjectiveHistoryPresenter;
import com.pelrolio.communitycomponent.presenter.impl.ObjectiveHistoryPresenterImpl;
import com.pelrolio.communitycomponent.view.ObjectiveHistoryView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.timer.CountDownButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class TkObjectiveHistoryNewFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener, View.OnClickListener {
    public static final String PLANID = "PLANID";
    private String type;
    private String planId;
    /**
     * One-based page index; page 1 means the list is replaced rather than appended to.
     */
    private int pageNum = 1;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private TextView emptyLayout_text;
    private ObjectiveHistoryPresenter presenter;
    private List<ObjectiveHistoryEntity> dataList = new ArrayList<>();
    private ObjectiveHistoryRvAdapter adapter;
    /**
     * Request body for the plan-based query; it exists only when a non-empty plan id was passed in
     * the arguments.
     */
    private RequestHistoryEntity requestHistoryEntity;

    /**
     * Presenter callback that turns load results and failures into UI changes, reading pageNum to
     * tell a first load from a later page.
     */
    private ObjectiveHistoryView objectiveHistoryView = new ObjectiveHistoryView() {
        @Override
        public void showError(String msg) {
            // Every failure callback routes through setErrorLayout with the same fixed
            // network-error text, so its page-1 versus later-page handling applies alike.
            setErrorLayout("网络异常");
        }

        @Override
        public void hideLoading() {
            hideDialogLoading();
        }

        @Override
        public void getData(ArrayList<ObjectiveHistoryEntity> objectiveHistoryEntities) {
            hideDialogLoading();
            if (objectiveHistoryEntities != null && objectiveHistoryEntities.size() > 0) {
                emptyView.setVisibility(View.GONE);
                // A first-page result replaces old rows; for example, after a pull-to-refresh
                // resets pageNum from 3 to 1, the three earlier pages are cleared before the new
                // ten are added.
                if (pageNum == 1) {
                    dataList.clear();
                }
                dataList.addAll(objectiveHistoryEntities);
                adapter.notifyDataSetChanged();
            } else {
                // An empty or null result on page 1 means there is no history at all; on a later
                // page it means the end was reached, so load-more is switched off.
                if (pageNum == 1) {
                    setErrorLayout(ERROR_HISTORY);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }

        @Override
        public void showNetError() {
            setErrorLayout("网络异常");
        }

        @Override
        public <T> LifecycleTransformer<T> bindToLife() {
            return null;
        }

        @Override
        public void showCountdownLoading(String s, boolean b, boolean b1, CountDownButton.onFinishListener onFinishListener) {
            // 没有倒计时不做实现
        }

        @Override
        public void showCustomTargetView(String s, int i) {

        }

        @Override
        public void showLoading(String s, boolean b) {

        }

        @Override
        public void showException(String s) {
            setErrorLayout("网络异常");
        }

        @Override
        public void finishRefreshLoadmore() {
            hideDialogLoading();
            // Both finish calls are made because the callback does not know whether a refresh or a
            // load-more started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    };

    private static final String ERROR_HISTORY = "暂无历史记录";

    /**
     * Variant without a plan id, for types that query by law id and page number.
     */
    public static TkObjectiveHistoryNewFragment getInstance(String type) {
        TkObjectiveHistoryNewFragment fragment = new TkObjectiveHistoryNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TkConstants.HISTORY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Variant for plan-based history; the plan id is what lets loadData's TASKCARD_KG branch build
     * its request.
     */
    public static TkObjectiveHistoryNewFragment getInstance(String type, String planId) {
        TkObjectiveHistoryNewFragment fragment = new TkObjectiveHistoryNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TkConstants.HISTORY_TYPE, type);
        bundle.putString(PLANID, planId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            type = arguments.getString(TkConstants.HISTORY_TYPE);
            planId = arguments.getString(PLANID);
            if (!TextUtils.isEmpty(planId)) {
                requestHistoryEntity = new RequestHistoryEntity();
                // The page size matches the fixed 10 used in the other loadData branch.
                requestHistoryEntity.setPageSize(10);
                requestHistoryEntity.setPlanId(planId);
            }
        }
        // Kept across repeated view setup so an existing presenter is reused rather than replaced.
        if (presenter == null) {
            presenter = new ObjectiveHistoryPresenterImpl(mContext, objectiveHistoryView);
        }
        initView();
        initRecyclerViewAdapter();
        initData();
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.past_exam_objective_rv);
        refreshLayout = view.findViewById(R.id.past_exam_objective_refresh);
        emptyView = view.findViewById(R.id.past_exam_objective_emptyLayout);
        emptyLayout_text = view.findViewById(R.id.message_info);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        emptyView.setOnClickListener(this);
    }

    private void initRecyclerViewAdapter() {

    }

    private void initData() {
        // When offline, the empty view shows a connection prompt and no request is made; tapping
        // it later calls loadData through onClick.
        if (!NetUtils.isNetworkConnected(mContext)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyLayout_text.setText("暂未连接上网络，请连接上网络后重新尝试");
        } else {
            if (refreshLayout != null) {
                // A zero delay still defers loadData to the view's message queue, so it runs after
                // initViewsAndEvents has returned.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 0);
            }

        }
    }

    private void loadData() {
        showDialogLoading();
        // TASKCARD_KG queries by plan through requestHistoryEntity, which must have been built
        // from a non-empty plan id; other types query by the law id from getLawId, the type, the
        // page and a size of 10.
        if (TextUtils.equals(type, "TASKCARD_KG")) {
            requestHistoryEntity.setPageNo(pageNum);
            presenter.loadData(TAG_LOG, true, requestHistoryEntity);
        } else {
            presenter.loadData(TAG_LOG, true, getLawId(), type, pageNum, 10);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarting at page 1 makes the next result clear dataList, and load-more is re-enabled
        // because an earlier empty page may have turned it off.
        pageNum = 1;
        loadData();
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        // Maps the history type to the question type expected by the report screen; MC and WM
        // share one value, and any other type adds no question type.
        if (TextUtils.equals(type, "LN")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "NBZT");
        } else if (TextUtils.equals(type, "ZX")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "ZTSS_ZT");
        } else if (TextUtils.equals(type, "LX")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "ZTSS_MNT");
        } else if (TextUtils.equals(type, "MC")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "ZJMC");
        } else if (TextUtils.equals(type, "WM")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "ZJMC");
        } else if (TextUtils.equals(type, "TASKCARD_KG")) {
            bundle.putString(TkObjectiveQuestionActivity.QUESTION_TYPE, "TASKCARD");
        }
        // The tapped row's id picks the report to open, so position must index the current
        // dataList.
        bundle.putString(TkAnswerReportActivity.EXAM_ID, dataList.get(position).getId());
        readyGo(TkAnswerReportActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.past_exam_objective_emptyLayout) {
            // Retries with the current pageNum, so after a page-1 failure this repeats the
            // first-page request.
            loadData();
        }
    }

    private void setErrorLayout(String error) {
        hideDialogLoading();
        // Page 1 has nothing to show, so the message fills the empty view; a later page keeps its
        // rows, shows a toast, and stops further load-more.
        if (pageNum == 1) {
            emptyView.setVisibility(View.VISIBLE);
            emptyLayout_text.setText(error);
        } else {
            refreshLayout.setEnableLoadMore(false);
            showToast(error);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter center) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_past_exam_objective;
    }

    /**
     * Maps the fragment's name to a short law code used in the history query; a name outside the
     * eight listed returns null.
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
        }
        return null;
    }
}
