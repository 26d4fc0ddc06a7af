/*
 * Shows a paged list of practice reports for one course in a single adapter and lets the user
 * repeat a practice from it. initData advances the shared pageNum and asks the view model for that
 * page. The observers in initModel replace or append rows, show the empty or error state, and step
 * pageNum back after a failed or empty load-more. Each non-empty page is kept in lastReportPage
 * and decides whether the "再次练习" button is shown. Clicking it requests the answer report for that
 * page's first record; the report observer then calls doAgain, which opens the objective question
 * screen.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.StatusBarUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.PractiseReportAdapter;
import com.pelrolio.minecomponent.entity.MineObjectReportListEntity;
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean;
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean;
import com.pelrolio.minecomponent.viewmodel.MinePractiseReportViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class MinePractiseReportActivity extends BaseActivity {
    public static final String COURSE_ID = "courseId";

    private String courseId;
    private static final int pageSize=10;
    /**
     * Last requested page number. Starting at 0 makes the first initData request page 1. It is
     * stepped back after a failed or empty load-more, so that page is requested again.
     */
    private int pageNum=0;
    private RecyclerView prRecycler;
    /**
     * Set by the load-more listener; when true, rows are appended, and a list error also rolls
     * pageNum back.
     */
    private boolean loadMore=false;
    private SmartRefreshLayout prRecyclerParent;

    private MinePractiseReportViewModel viewModel;
    private PractiseReportAdapter adapter;
    /**
     * Latest non-empty page. The button is made visible only by a page that also sets this field.
     */
    private MineObjectReportListEntity lastReportPage;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event 463 carrying true reloads from page 1; pageNum goes to 0 because initData
        // increments it before requesting.
        if (null != eventCenter && eventCenter.getEventCode() == 463) {
            boolean flag = (boolean) eventCenter.getData();
            if (flag) {
                pageNum = 0;
                initData();
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        courseId = extras.getString(COURSE_ID);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_practise_report;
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
    protected View getLoadingTargetView() {
        return prRecycler;
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this).get(MinePractiseReportViewModel.class);
        // findViews must come first, because initView configures both views and creates the
        // adapter that the observers read. initModel subscribes after the first request and relies
        // on LiveData delivering the latest value once it observes.
        findViews();
        initView();
        initData();
        initClick();
        initModel();
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(@Nullable ModelErrorEntity entity) {
                // A failed load-more undoes its increment; for example, pageNum goes 2 to 3 on
                // scrolling, back to 2 on failure, and the next attempt asks for page 3 again.
                if (loadMore && "getReportListData".equals(entity.getType())) {
                    pageNum--;
                }
                loadMore=false;
                prRecyclerParent.finishLoadMore();
                hideDialogLoading();
                if ("getReportListData".equals(entity.getType())) {
                    // The adapter is created in initView before any observer exists, so it is
                    // never null here.
                    int size = adapter.getItemCount();
                    if (size == 0) {
                        //如果没有加载到数据，是用状态页面显示错误
                        toggleShowError(true, entity.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pageNum=0;
                                initData();
                            }
                        });
                        return;
                    }
                }
                showToast(entity.getMessage());
            }
        });

        viewModel.getObjectList().observe(this, new Observer<MineObjectReportListEntity>() {
            @Override
            public void onChanged(@Nullable MineObjectReportListEntity entity) {
                toggleRestore();
                hideDialogLoading();
                // With no rows on screen an empty page shows the empty state. Otherwise pageNum is
                // stepped back and the load-more spinner is stopped, so a later scroll asks for
                // the same page.
                if(entity.getQtRecordList().size()==0){
                    if(adapter.getItemCount()==0){
                        toggleShowEmpty(true, "暂无报告", null);
                    } else {
                        pageNum--;
                        loadMore=false;
                        prRecyclerParent.finishLoadMore();
                    }
                }else {
                    lastReportPage = entity;
                    // Only an isExercise of "0" shows the button; any other value, null included,
                    // hides it. Each non-empty page re-decides this.
                    if (TextUtils.equals(entity.isExercise(), "0")) {
                        rightText.setVisibility(View.VISIBLE);
                    } else {
                        rightText.setVisibility(View.GONE);
                    }
                    // The load-more spinner is stopped only on this path; a replacing load never
                    // started it.
                    if (loadMore) {
                        adapter.addData(entity.getQtRecordList());
                        loadMore=false;
                        prRecyclerParent.finishLoadMore();
                    } else {
                        adapter.setData(entity.getQtRecordList());
                    }
                }
            }
        });

        viewModel.getReportBean().observe(this, new Observer<QuestionAnswerReportBean>() {
            @Override
            public void onChanged(@Nullable QuestionAnswerReportBean questionAnswerReportBean) {
                hideDialogLoading();
                // Arrival of the answer report is the cue to build the repeat practice.
                doAgain();
            }
        });
    }

    private void initClick() {
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is hidden again by the report observer or by the error
                // observer.
                showDialogLoading();
                // The retry is based on the first record of the latest non-empty page, the one
                // that set the button's visibility.
                MineObjectReportListEntity listEntity = lastReportPage;
                String recordId = listEntity.getQtRecordList().get(0).getId();
                viewModel.getAnswerReportWithRecordId(recordId);
            }
        });

        prRecyclerParent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Setting loadMore before initData makes the response append rather than replace.
                loadMore=true;
                initData();
            }
        });
    }

    private void doAgain() {
        // Without a report bean carrying a course id there is nothing to repeat, so the user is
        // asked to leave and retry.
        if(viewModel==null ||viewModel.getReportBean().getValue()==null || viewModel.getReportBean().getValue().getCourseId()==null){
            showToast("请退出重试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_ID, courseId);
        bundle.putString("pageTypeStr", "12");

        // The view model's report list goes through GsonUtils into JSON and back into a list of
        // Qt. Each XzAnswer is then blanked before the list is serialized for the question screen.
        ArrayList<ObjectQuestionSubmitBean.Qt> reportList = (ArrayList<ObjectQuestionSubmitBean.Qt>) GsonUtils.getResultObject(GsonUtils.getJson(viewModel.getreportList()), new TypeToken<ArrayList<ObjectQuestionSubmitBean.Qt>>() {
        }.getType());

        for (ObjectQuestionSubmitBean.Qt qt : reportList) {
            qt.setXzAnswer("");
        }

        String json = GsonUtils.getJson(reportList);
        // An empty serialized list leaves nothing to practise, so the screen is not opened.
        if (TextUtils.isEmpty(json)){
            showToast("请退出重试");
            return;
        }
        bundle.putString("roleId", viewModel.getReportBean().getValue().getCourseId());//roleId和courseId重复
        bundle.putString("reportList", json);
        readyGo(MineObjectQuestion2023Activity.class, bundle);

    }

    private void initData() {

        showDialogLoading();
        // pageNum is raised before the request, so a caller that reset it to 0 gets page 1.
        pageNum++;
        viewModel.getReportListData(courseId, pageNum,pageSize);
    }




    private void initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        setTitle("练习报告");
        rightText.setText("再次练习");
        rightText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.tv_default_blue, null));

        // Pull-to-refresh is off; the list restarts only through event 463 or the error retry.
        prRecyclerParent.setEnableRefresh(false);
            prRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            adapter=new PractiseReportAdapter();
            prRecycler.setAdapter(adapter);
    }

    private void findViews() {
        prRecyclerParent =  findViewById(R.id.pr_recycler_parent);
        prRecycler = findViewById(R.id.pr_recycler);
    }

}
