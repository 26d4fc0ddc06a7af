/*
 * Shows the past-exam subjective question sets as a two-column grid, and sends taps either to a
 * question screen or to the history list. The base activity calls initViewsAndEvents, which runs
 * three steps in order: it sets up the toolbar and views, then builds the adapter over dataList,
 * then calls initData. initData creates the presenter once, and when the device is offline it
 * shows the network error view. Results arrive through getData, which refills dataList in place
 * and notifies the adapter built over it. When the question screen started with REQUEST_CODE
 * returns RESULT_OK, initData runs again.
 */
package com.pelrolio.communitycomponent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.PastExamSubjectiveRecyclerViewAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.PastExamSubjectiveEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.presenter.PastExamSubjectivePresenter;
import com.pelrolio.communitycomponent.presenter.impl.PastExamSubjectivePresenterImpl;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.view.PastExamSubjectiveView;
import com.pelrolio.communitycomponent.widget.RecycleGridDivider;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 年编主观题列表界面
 */
public class TkPastExamSubjectiveActivity extends BaseActivity implements View.OnClickListener, PastExamSubjectiveView, BaseRecycleViewAdapter.ItemClickListener {
    /**
     * Both view fields are assigned in initView, so initRecyclerViewAdapter must run after it or
     * it would use a null RecyclerView.
     */
    SmartRefreshLayout pastExamSubjectiveRefresh;

    RecyclerView pastExamSubjectiveRv;
    private PastExamSubjectivePresenter presenter;
    private PastExamSubjectiveRecyclerViewAdapter adapter;
    /**
     * Question type set on every item request; it is fixed at "ZT" and never changed here.
     */
    private String qType = "ZT";
    private List<PastExamSubjectiveEntity> dataList = new ArrayList<>();
    /**
     * Request code for the question screen; onActivityResult acts only on results that carry this
     * code.
     */
    public static final int REQUEST_CODE = 101;


    @Override
    protected void initViewsAndEvents() {
        initView();
        initRecyclerViewAdapter();
        initData();
    }

    private void initView() {
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        setTitle("年编主观题");
        rightBtn.setImageResource(R.mipmap.tk_history_past);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        pastExamSubjectiveRv = (RecyclerView) findViewById(R.id.past_exam_subjective_rv);
        pastExamSubjectiveRefresh = (SmartRefreshLayout) findViewById(R.id.past_exam_subjective_refresh);
        // Pull to refresh and load more are both switched off, so gestures neither refresh nor
        // page the grid. The same view is also the loading target returned by
        // getLoadingTargetView.
        pastExamSubjectiveRefresh.setEnableRefresh(false);
        pastExamSubjectiveRefresh.setEnableLoadMore(false);
    }

    private void initRecyclerViewAdapter() {
        adapter = new PastExamSubjectiveRecyclerViewAdapter(dataList);
        adapter.setContext(mContext);
        // Two columns per row; RecycleGridDivider(22) adds the spacing between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        pastExamSubjectiveRv.setLayoutManager(layoutManager);
        RecycleGridDivider divider = new RecycleGridDivider(22);
        pastExamSubjectiveRv.addItemDecoration(divider);
        pastExamSubjectiveRv.setAdapter(adapter);
        // Clicks are bound to each item's rl_parent view and reach onItemClicked with the adapter
        // position.
        adapter.setOnItemClickListener(R.id.rl_parent, this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    private void initData() {
        // The presenter is created only on the first call, so when onActivityResult runs initData
        // again it reuses the same instance.
        if (null == presenter) {
            presenter = new PastExamSubjectivePresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != pastExamSubjectiveRefresh) {
                pastExamSubjectiveRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 0);
            }
        } else {
            // When offline, the base activity's network error view is shown instead.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_past_exam_subjective;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.past_exam_subjective_refresh);
    }

    @Override
    public void showError(String errorMessage) {
        toggleShowError(true, errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_rightbtn) {
            //进入历史记录
            Bundle bundle = new Bundle();
            // Opens the shared history screen with its title and with "LN" as the history type,
            // which that screen passes to every load.
            bundle.putString(TkConstants.TITLE, "年编主观历史");
            bundle.putString(TkConstants.HISTORY_TYPE, "LN");
            readyGo(TkPastSubjectiveHistoryActivity.class, bundle);
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Builds the request from the fixed type and the tapped row's year, then passes the row's
        // isContinue flag and getLastPosition with REQUEST_CODE so the result returns to
        // onActivityResult. Position indexes dataList directly.
        RequestSubjectiveQuestionEntity entity = new RequestSubjectiveQuestionEntity();
        entity.setQtype(qType);
        entity.setYear(dataList.get(position).getYear());
        Go2Question.toZgtNbztForResult(mContext, entity, dataList.get(position).isContinue(), dataList.get(position).getLastPosition(), REQUEST_CODE);
    }

    @Override
    public void getData(ArrayList<PastExamSubjectiveEntity> pastExamSubjectiveEntities) {
        // A null or empty result leaves the current list untouched instead of clearing it.
        if (null != pastExamSubjectiveEntities && pastExamSubjectiveEntities.size() > 0) {
            dataList.clear();
            dataList.addAll(pastExamSubjectiveEntities);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新主界面
        if (RESULT_OK == resultCode && REQUEST_CODE == requestCode) {
            initData();
        }
    }
}
