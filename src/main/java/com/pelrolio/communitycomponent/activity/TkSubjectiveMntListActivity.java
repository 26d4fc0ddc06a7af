/*
 * Lists the chapters of one law for simulated subjective questions, requested with qtype "MC".
 * getBundleExtras stores the title and law id. initViewsAndEvents then sets up the views and the
 * adapter, and initData checks the network before calling loadData. loadData refills the shared
 * dataList that the adapter shows and that onItemClicked reads by position. A row tap sends the
 * chapter id, continue flag and last position to Go2Question. The right toolbar button opens the
 * simulated-question history for the same law.
 */
package com.pelrolio.communitycomponent.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.WindowStateBarUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.SubjectiveMntRvAdapter;
import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.RequestPastExamSubjectiveEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.entity.SubjectiveMntListEntity;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.widgets.CommItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主观题模拟每个法律下每个章节列表
 */
public class TkSubjectiveMntListActivity extends BaseActivity implements View.OnClickListener, BaseRecycleViewAdapter.ItemClickListener {
    /**
     * This layout is also used by the real-exam year list, and the ids that initView looks up come
     * from it.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_past_exam_subjective;
    }

    private String title;
    /**
     * Bundle key under which the caller passes the law id. The history bundle in onClick uses a
     * different key, "lawid".
     */
    public static String LAW_ID = "law_id";
    private String lawId;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private SubjectiveMntRvAdapter adapter;
    /**
     * Given to the adapter at construction and refilled in place by loadData rather than replaced.
     * onItemClicked indexes it by adapter position, so its order must match what is shown.
     */
    private List<SubjectiveMntListEntity> dataList = new ArrayList<>();
    /**
     * Checked in onActivityResult; a result reloads the list only when it comes back with this
     * code and RESULT_OK.
     */
    private int REQUEST_CODE = 103;

    @Override
    protected View getLoadingTargetView() {
        // Passed to the base class as the target view for the loading, empty and error calls made
        // below.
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
     * The title goes to the toolbar. lawId is sent with every chapter request, every question
     * request and the history bundle.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString(TkConstants.TITLE);
        lawId = extras.getString(LAW_ID);
    }

    /**
     * The order matters: initRecyclerViewAdapter uses recyclerView, and initData checks
     * refreshLayout, and initView finds both.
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

        // Both pull gestures are off, so the list only reloads through the error retry or
        // onActivityResult.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerViewAdapter() {
        adapter = new SubjectiveMntRvAdapter(dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider colour "#00000000" has zero alpha, so this only adds 32 of vertical spacing
        // between rows.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 32));
        recyclerView.setAdapter(adapter);
        // Only taps on the ll_parent view inside a row reach onItemClicked.
        adapter.setOnItemClickListener(R.id.ll_parent, this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // When connected, loadData is posted through refreshLayout with zero delay, so it runs on
        // a later pass of the main thread. If refreshLayout is null, nothing loads. When offline,
        // the retry calls loadData directly without checking the network again.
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
        // The request body carries only the law id and qtype "MC".
        showLoading("", true);
        RequestPastExamSubjectiveEntity entity = new RequestPastExamSubjectiveEntity();
        entity.setLaw(lawId);
        entity.setQtype("MC");
        RetrofitService.getInstance(mContext).getSubjectiveMntChapterList(entity).enqueue(new Callback<TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>>> call, Response<TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>>> response) {
                hideLoading();
                // A null body, whatever the HTTP result, falls through to showError with an empty
                // message.
                TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>> resultEntity = response.body();
                if (resultEntity != null) {
                    if (CommonUtils.isSuccess(resultEntity.getResultCode())) {
                        ArrayList<SubjectiveMntListEntity> list = resultEntity.getData();
                        // Only a non-empty list replaces dataList. A null or empty list shows the
                        // "暂无数据" state, whose click listener does nothing.
                        if (list != null && list.size() > 0) {
                            dataList.clear();
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            toggleShowEmpty(true, "暂无数据", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    } else {
                        // The server's message is shown when the result code is not a success.
                        showError(resultEntity.getResultMsg());
                    }
                } else {
                    showError("");
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<ArrayList<SubjectiveMntListEntity>>> call, Throwable t) {
                showError("");
            }
        });
    }

    /**
     * Every error path ends here. Its retry goes back through initData, so the network is checked
     * again, unlike the offline retry.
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
        // Toolbar history button: history type "LX" for this law.
        Bundle bundle = new Bundle();
        bundle.putString(TkConstants.TITLE, "模拟题历史");
        bundle.putString(TkConstants.HISTORY_TYPE, "LX");
        bundle.putString("lawid", lawId);
        readyGo(TkPastSubjectiveHistoryActivity.class, bundle);
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Builds the chapter request from the tapped row. The continue flag and last position are
        // passed separately, so Go2Question decides where to resume.
        RequestSubjectiveQuestionEntity entity = new RequestSubjectiveQuestionEntity();
        entity.setQtype("MC");
        entity.setChapter(dataList.get(position).getId());
        entity.setLaw(lawId);
        Go2Question.toZgtMnt(mContext,entity, dataList.get(position).isContinue(),dataList.get(position).getLastPosition());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful return requests the whole chapter list again; the list is not patched in
        // place.
        super.onActivityResult(requestCode, resultCode, data);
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
