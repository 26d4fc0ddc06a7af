/*
 * Lists the exam years that have real subjective questions for one law, requested with qtype "ZT".
 * The call returns plain year strings, and each is wrapped in a SubjectiveZtYearListEntity held in
 * dataList. dataList is shown in a three-column grid. Tapping a year opens
 * TkSubjectiveQuestionActivity in practice mode for a result, and a RESULT_OK return reloads the
 * years. The right toolbar button opens the real-exam history for the law.
 */
package com.pelrolio.communitycomponent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.SubjectiveZtRvAdapter;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.RequestPastExamSubjectiveEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveZtYearListEntity;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.widget.RecycleGridDivider;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主观题真题历年列表
 */
public class TkSubjectiveZtListActivity extends BaseActivity implements View.OnClickListener, BaseRecycleViewAdapter.ItemClickListener {
    /**
     * Same layout as the simulated-question chapter list; initView reads its list and refresh ids.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_past_exam_subjective;
    }

    private String title;
    /**
     * Bundle key for the law id passed in by the caller.
     */
    public static String LAW_ID = "law_id";
    private String lawId;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private SubjectiveZtRvAdapter adapter;

    /**
     * Rebuilt in place by loadData, one entity per year string, and read by position in
     * onItemClicked.
     */
    private List<SubjectiveZtYearListEntity> dataList = new ArrayList<>();
    /**
     * Passed to readyGoForResult when a year is opened and matched again in onActivityResult.
     */
    private int  REQUEST_CODE=102;

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.past_exam_subjective_refresh);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * lawId is used in the year request, the question bundle and the history bundle.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString(TkConstants.TITLE);
        lawId = extras.getString(LAW_ID);
    }

    /**
     * initView must run first, since the next two steps use recyclerView and refreshLayout.
     */
    @Override
    protected void initViewsAndEvents() {
        initView();
        initRecyclerViewAdapter();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setSystemBarTintDrawable(ResourcesCompat.getDrawable(getResources(), R.color.default_bg, null));
        mToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.default_bg, null));
        WindowStateBarUtils.setStatusBarTextColor(getWindow());
        setTitle(title);
        rightBtn.setImageResource(R.mipmap.tk_history_past);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.past_exam_subjective_rv);
        refreshLayout = findViewById(R.id.past_exam_subjective_refresh);

        // Pull-to-refresh and load-more are both off; reloads only come from the error retry or a
        // returning result.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerViewAdapter() {
        adapter = new SubjectiveZtRvAdapter(dataList);
        adapter.setContext(mContext);
        // Three years per row, with a RecycleGridDivider built with 30 between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        RecycleGridDivider itemDecoration = new RecycleGridDivider(30);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Only taps on the tv_year view of a cell are routed to onItemClicked.
        adapter.setOnItemClickListener(R.id.tv_year, this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // When connected, loadData is posted with zero delay through refreshLayout; if
        // refreshLayout is null nothing loads. The offline retry calls loadData without a second
        // network check.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 0);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    /**
     * 请求列表数据
     */
    private void loadData() {
        showLoading("", true);
        RequestPastExamSubjectiveEntity entity = new RequestPastExamSubjectiveEntity();
        entity.setLaw(lawId);
        // Same request entity as the chapter list, but with qtype "ZT".
        entity.setQtype("ZT");
        RetrofitService.getInstance(mContext).getSubjectiveZtYearList(entity).enqueue(new Callback<TkBaseResultEntity<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<String>>> call, Response<TkBaseResultEntity<ArrayList<String>>> response) {
                hideLoading();
                TkBaseResultEntity<ArrayList<String>> resultEntity = response.body();
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        ArrayList<String> list = resultEntity.getData();
                        // A null or empty year list shows the "暂无数据" state and leaves dataList as
                        // it was.
                        if (list == null || list.size() <= 0) {
                            toggleShowEmpty(true, "暂无数据", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        } else {
                            // Clears first, so a reload after returning from a question page does
                            // not duplicate years. For example, the strings ["A","B"] become two
                            // entities in that order. Only the year is set on each new entity.
                            dataList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                SubjectiveZtYearListEntity item = new SubjectiveZtYearListEntity();
                                item.setYear(list.get(i));
                                dataList.add(item);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        showError(resultEntity.getResultMsg());
                    }
                } else {
                    showError("");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<String>>> call, Throwable t) {
                showError("");
            }
        });
    }

    /**
     * Every failure shows the error state with a retry that goes back through initData.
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

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Toolbar history button: history type "ZX" under key "lawid", not LAW_ID.
        Bundle bundle = new Bundle();
        bundle.putString(TkConstants.TITLE, "真题历史");
        bundle.putString(TkConstants.HISTORY_TYPE, "ZX");
        bundle.putString("lawid", lawId);
        readyGo(TkPastSubjectiveHistoryActivity.class, bundle);
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Opens the tapped year in practice mode with question type ZTSS_ZT, qtype "ZT", and the
        // year and law id.
        Bundle b = new Bundle();
        b.putString(TkSubjectiveQuestionActivity.PAGE_TYPE, TkSubjectiveQuestionActivity.PAGE_TYPE_PRACTICE);
        b.putString(TkSubjectiveQuestionActivity.QUESTION_TYPE, TkSubjectiveQuestionActivity.QUESTION_TYPE_ZTSS_ZT);
        b.putString(TkSubjectiveQuestionActivity.Q_TYPE, "ZT");
        b.putString(TkSubjectiveQuestionActivity.YEAR, dataList.get(position).getYear());
        b.putString(TkSubjectiveQuestionActivity.LAW, lawId);
        // The resume flag and last position are added only when the entity reports a continue
        // state; otherwise neither key is in the bundle.
        if(dataList.get(position).isContinue()){
            b.putBoolean(TkSubjectiveQuestionActivity.IS_CONTINUE,true);
            b.putInt(TkSubjectiveQuestionActivity.LAST_POSITION,dataList.get(position).getLastPosition());
        }
        readyGoForResult(TkSubjectiveQuestionActivity.class,REQUEST_CODE,b);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the years only for this screen's request code with RESULT_OK.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE == requestCode) {
            initData();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
