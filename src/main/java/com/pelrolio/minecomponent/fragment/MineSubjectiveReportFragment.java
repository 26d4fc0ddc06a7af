/*
 * Shows a paged list of the user's subjective-question reports for one role, optionally narrowed
 * by a law id picked from a drop-down filter. loadData asks the view model for the next page, and
 * the results come back through LiveData observers: report pages go to the adapter, a downloaded
 * PDF path opens the PDF screen, the law list builds the filter, and errors go to errorObserver.
 * Refresh, load-more, a filter pick and a role switch all work through the shared pageNum,
 * isRefresh, roleId and lawId fields. findIds must run before initView, initClick and initModels,
 * because all three use the bound views.
 */
package com.pelrolio.minecomponent.fragment;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.view.OnPermissionListener;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MinePDFActivity;
import com.pelrolio.minecomponent.activity.MineSubjectiveQuestion2023Activity;
import com.pelrolio.minecomponent.adapter.MineSubjectiveReportFragmentAdapter;
import com.pelrolio.minecomponent.entity.MineSubjectiveReportEntity;
import com.pelrolio.minecomponent.entity.SubjectiveCorrectFilterBean;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineSubjectiveReportViewModel;
import com.pelrolio.minecomponent.widgets.SubjectiveCorrectFilter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * <p>
 * 我的主观-报告
 */
public class MineSubjectiveReportFragment extends BaseFragment {
    //没有批改结果的
    public static final String CORRECTING = "0";
    //有批改结果的
    public static final String CORRECT_TEACHER = "1";
    //有批改PDF的
    public static final String CORRECT_PDF = "2";

    private ConstraintLayout correctFilter;
    private TextView correctFilterText;
    private RecyclerView correctRecyclerView;
    private SmartRefreshLayout correctRoot;
    private ConstraintLayout correctTargetView;
    private SubjectiveCorrectFilter filter;

    private MineSubjectiveReportViewModel viewModel;
    private MineSubjectiveReportFragmentAdapter adapter;

    /**
     * Holds the last page requested. loadData pre-increments it, so after a reset to 0 the next
     * request asks for page 1, and a failed reportList request rolls it back by one.
     */
    private int pageNum = 0;
    /**
     * Sent with each request. A returned page with fewer items than this is taken as the last
     * page, and load-more is turned off.
     */
    private final int pageSize = 10;
    /**
     * Set by refresh and updata so that the next report page replaces the adapter contents instead
     * of being appended. It is cleared only when a page is actually applied, so after an empty
     * first result it stays set.
     */
    private boolean isRefresh = false;

    /**
     * Comes from the arguments or from updata. When it is null or empty, loadData shows an empty
     * state instead of sending a request.
     */
    private String roleId = "";
    /**
     * An empty value means no law filter. It is set by a filter pick and reset to empty by updata.
     */
    private String lawId = "";


    /**
     * Pull-to-refresh restarts from page 1, while load-more requests the page after pageNum.
     */
    private final OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refresh();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadData();
        }
    };

    /**
     * Stops the loading dialog and both refresh indicators and restores the content view, then
     * reacts by error type. A null type falls through to the default toast.
     */
    private Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
            hideDialogLoading();
            finishRefreshAndLoadMore();
            toggleRestore();
            hideDialogLoading();
            String type = modelErrorEntity.getType();
            if (type == null)
                type = "";
            switch (type) {
                case "reportList":
                    // Undoes the pre-increment in loadData so that a retry asks for the same page.
                    // For example, if page 3 fails, pageNum goes back to 2 and the next loadData
                    // requests 3 again.
                    --pageNum;
                    // With an empty list the error becomes a retry screen. Otherwise the message
                    // is toasted and the shown list is kept.
                    if (adapter.getItemCount() <= 0) {
                        toggleShowEmpty(true, modelErrorEntity.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                        break;
                    }
                    showToast(modelErrorEntity.getMessage());
                    break;
                case "homeWorkList":
                    // An empty list ends load-more and, if nothing is shown yet, turns into the
                    // "no reports" message. Otherwise it appends nothing.
                    setAdapterData(new ArrayList<>());
                    showToast(modelErrorEntity.getMessage());
                    break;
                default:
                    showToast(modelErrorEntity.getMessage());
                    break;

            }
        }
    };

    /**
     * One observer serves both the reportList and pdfPath LiveData and branches on the type
     * string. Any other type is ignored apart from hiding the loading dialog.
     */
    private final Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean liveDataResultBean) {
            hideDialogLoading();
            switch (liveDataResultBean.getType()) {
                case "reportList":
                    // This unchecked cast relies on the view model posting a List of report
                    // entities under the "reportList" type.
                    List<MineSubjectiveReportEntity> data = (List<MineSubjectiveReportEntity>) liveDataResultBean.getData();
                    setAdapterData(data);
                    break;
                case "pdfPath":
                    hideDialogLoading();
                    Bundle bundle = new Bundle();
                    bundle.putString("path", (String) liveDataResultBean.getData());
                    bundle.putBoolean("isPg", true);
                    readyGo(MinePDFActivity.class, bundle);
                    break;
            }

        }
    };

    /**
     * Applies one page of results. For example, 7 items with a pageSize of 10 turns off load-more.
     * When the page is empty and the adapter already holds nothing, the error text is shown and
     * the method returns before toggleRestore.
     */
    private void setAdapterData(List<MineSubjectiveReportEntity> data) {
        finishRefreshAndLoadMore();
        if (data.size() < pageSize) {
            correctRoot.setEnableLoadMore(false);
        }
        if (data.size() == 0 && adapter.getItemCount() == 0) {
            showError("暂时还没有提交过报告。");
            return;
        } else {
            // A refresh replaces the whole list. Any other load appends the page below the items
            // already shown.
            if (isRefresh) {
                adapter.setData(data);
                isRefresh = false;
            } else {
                adapter.addData(data);
            }
        }

        toggleRestore();
    }

    /**
     * Stores roleId in the arguments, where initViewsAndEvents reads it back.
     */
    public static MineSubjectiveReportFragment getInstance(String roleId){
        MineSubjectiveReportFragment fragment=new MineSubjectiveReportFragment();
        Bundle bundle=new Bundle();
        bundle.putString("roleId",roleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

        // Each time the fragment becomes visible again, this requests the next page, which is
        // appended to the list.
        loadData();
    }

    @Override
    protected void onUserInvisible() {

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
        // The base class's loading, empty and error states are drawn over the recycler view.
        return correctRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        // The view model is scoped to this fragment.
        viewModel = ViewModelProviders.of(this,null)
                .get(MineSubjectiveReportViewModel.class);
        try {
            // If there are no arguments, the exception is caught and roleId stays "", so loadData
            // shows the empty state.
            roleId=getArguments().getString("roleId");
        }catch (Exception e){
            e.printStackTrace();
        }

        // The loading dialog opened here is closed by whichever observer fires first: report data,
        // the law list or an error.
        showDialogLoading();
        findIds();
        initView();

        // Both requests are sent before initModels registers the observers. The LiveData delivers
        // the results once observation starts.
        loadData();
        getLawList();

        initModels();
        initClick();
    }

    private void getLawList() {
        viewModel.getLawList(roleId);
    }

    private void loadData() {
        if (TextUtils.isEmpty(roleId)) {
            // Posting queues the empty state on the view's message queue instead of showing it
            // inside the current call.
            correctRoot.post(new Runnable() {
                @Override
                public void run() {
                    toggleShowEmpty(true, "暂无题目", null);
                }
            });

        } else {
            // The pre-increment means pageNum 0 becomes a request for page 1.
            viewModel.getHomeWorkReportList(roleId,lawId,++pageNum,pageSize);
        }
    }

    private void initClick() {
        correctRoot.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter.setOnClickListener(new OnRecyclerClickListener<MineSubjectiveReportEntity>() {
            @Override
            public void onClick(View v, int position, MineSubjectiveReportEntity data) {
                //有批改PDF的
                if(CORRECT_PDF.equals(data.getIsComment())){
                    requestPermission(new OnPermissionListener() {
                        @Override
                        public void hasPermission() {
                            showDialogLoading();
                            // The loading dialog stays up until the pdfPath result or an error
                            // hides it.
                            viewModel.downloadPdf(data.getCommentUrl());
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }else if(CORRECT_TEACHER.equals(data.getIsComment())){
                    //有批改结果的
                    Bundle bundle = new Bundle();
                    bundle.putString("roleId", String.valueOf(roleId));
                    bundle.putString("courseId", data.getCourseId());
                    bundle.putString("pageTypeStr", "10");
                    readyGo(MineSubjectiveQuestion2023Activity.class, bundle);
                }else {
                    showToast("老师正在批改中，请耐心等待");
                }
            }
        });


        correctFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter.showFilter();
            }
        });

        // A filter pick shows the chosen name, stores its id as lawId and reloads from page 1. The
        // filter is created in initView, so it already exists here.
        filter.setFilterClick(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String id, String name) {
                correctFilterText.setText(name);
                lawId = id;
                refresh();
                return null;
            }
        });
    }

    private void initView() {
        adapter = new MineSubjectiveReportFragmentAdapter();
        correctRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a top gap before the first item only and a bottom gap under every item, so
        // neighbouring items are separated by a single gap.
        correctRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = (int) getResources().getDimension(R.dimen.fifteen);
                }
                outRect.bottom = (int) getResources().getDimension(R.dimen.fifteen);
            }
        });
        correctRecyclerView.setAdapter(adapter);
        filter = new SubjectiveCorrectFilter();
    }

    private void initModels() {
        viewModel.errorMsg.observe(MineSubjectiveReportFragment.this, errorObserver);
        viewModel.reportList.observe(MineSubjectiveReportFragment.this, resultBeanObserver);
        viewModel.pdfPath.observe(MineSubjectiveReportFragment.this, resultBeanObserver);
        // Builds the drop-down anchored to correctFilter with a height of the anchor's height
        // times the row count, capped at 5. For example, 3 laws give 3 rows, 8 laws give 5, and a
        // null list gives 1. The sizes are read inside a posted runnable.
        viewModel.lawList.observe(MineSubjectiveReportFragment.this, new Observer<ArrayList<SubjectiveCorrectFilterBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<SubjectiveCorrectFilterBean> subjectiveCorrectFilterBeans) {
                hideDialogLoading();
                correctFilter.post(new Runnable() {
                    @Override
                    public void run() {
                        int size = 5;
                        if (subjectiveCorrectFilterBeans == null || subjectiveCorrectFilterBeans.size() < 5) {
                            if (subjectiveCorrectFilterBeans == null)
                                size = 1;
                            else size = subjectiveCorrectFilterBeans.size();
                        }
                        filter.create(correctFilter, correctFilter.getWidth(), correctFilter.getHeight() * size).setData(subjectiveCorrectFilterBeans);
                    }
                });
            }
        });

    }

    /**
     * Stops both indicators, because either one may be running when a result or an error arrives.
     */
    private void finishRefreshAndLoadMore() {
        correctRoot.finishRefresh();
        correctRoot.finishLoadMore();
    }

    private void findIds() {
        correctFilter = (ConstraintLayout) view.findViewById(R.id.correct_filter);
        correctFilterText = (TextView) view.findViewById(R.id.correct_filter_text);
        correctRecyclerView = (RecyclerView) view.findViewById(R.id.correct_recyclerView);
        correctRoot = (SmartRefreshLayout) view.findViewById(R.id.correct_root);
        correctTargetView = (ConstraintLayout) view.findViewById(R.id.correct_targetView);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_subjective_homework;
    }

    /**
     * Resets the page and switches to replace mode, then turns load-more back on, since a short
     * earlier page may have turned it off.
     */
    private void refresh() {
        isRefresh = true;
        pageNum = 0;
        loadData();
        correctRoot.setEnableLoadMore(true);
    }

    /**
     * 角色切换时，进行刷新
     *
     * @param newRoleId
     */
    public void updata(String newRoleId) {
        // On a role switch, clears the list at once, drops the law filter and its label, reloads
        // page 1 for the new role and fetches that role's law list.
        showDialogLoading();
        adapter.setData(new ArrayList<>());
        roleId = newRoleId;
        lawId = "";
        correctFilterText.setText("法别筛选");
        isRefresh = true;
        pageNum = 0;
        loadData();
        correctRoot.setEnableLoadMore(true);
        getLawList();
    }
}
