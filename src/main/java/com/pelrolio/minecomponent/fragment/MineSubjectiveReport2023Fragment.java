/*
 * Lists reports for one role, split into law tabs, with pull-to-refresh and paged load-more.
 * getLawList or updata asks the view model for laws, and the lawList observer turns them into tab
 * titles. Picking a tab calls onLawChange, which resets paging and reloads. loadData advances
 * pageNum before each request. The reportList result reaches resultBeanObserver, which replaces or
 * appends rows depending on isRefresh, while errorObserver rolls pageNum back on a reportList
 * failure. Tapping a report downloads its PDF, shows a waiting dialog or opens the question screen
 * according to its isComment value, and a pdfPath result opens the PDF viewer.
 */
package com.pelrolio.minecomponent.fragment;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MinePDFActivity;
import com.pelrolio.minecomponent.activity.MineSubjectiveCorrect2023Activity;
import com.pelrolio.minecomponent.activity.MineSubjectiveQuestion2023Activity;
import com.pelrolio.minecomponent.adapter.MineSubjectiveReport2023Adapter;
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

/**
 * 我的报告
 */
public class MineSubjectiveReport2023Fragment extends BaseFragment {
    /**
     * Compared with a report's isComment: CORRECTING shows a waiting dialog and CORRECT_PDF starts
     * a PDF download. Any other value, CORRECT_TEACHER included, opens the question screen.
     */
    public static final String CORRECTING = "0";
    public static final String CORRECT_TEACHER = "1";
    public static final String CORRECT_PDF = "2";
    private FreedomSlidingTabLayout masc_controller_tab;
    private RecyclerView correctRecyclerView;
    private SubjectiveCorrectFilter filter;
    private SmartRefreshLayout correctRoot;
    private ConstraintLayout correctTargetView;
    /**
     * The last page requested. 0 means none yet, so the next loadData asks for page 1.
     */
    private int pageNum = 0;
    private final int pageSize = 10;
    /**
     * When true, the next report page replaces the adapter's rows instead of being appended.
     * setAdapterData clears it after replacing.
     */
    private boolean isRefresh = false;
    private MineSubjectiveReport2023Adapter adapter;
    private MineSubjectiveReportViewModel viewModel;
    private String roleId = "";
    /**
     * The law filter sent with each report request. It is empty until a tab is chosen, and updata
     * resets it.
     */
    private String lawId = "";
    private int currentLawIndex = 0;
    private boolean isFree;

    @Override
    protected View getLoadingTargetView() {
        return correctRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Scoped to this fragment, so its LiveData is not shared with the host activity.
        viewModel = ViewModelProviders.of(this, null).get(MineSubjectiveReportViewModel.class);
        // If the arguments are missing, the exception is printed and the defaults stay: an empty
        // roleId makes loadData show the empty view, and isFree stays false.
        try {
            roleId = getArguments().getString("roleId");
            isFree = getArguments().getBoolean("is_free", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // findIds must come first because initView and initClick use the views, and initView
        // creates the adapter that initClick uses.
        findIds();
        initView();
        initModels();
        initClick();
    }

    public void getLawList() {
        viewModel.getLawList(roleId);
    }

    /**
     * 加载下一页报告
     */
    private void loadData() {
        // Without a role no request is made and pageNum is left alone. The empty view is posted to
        // run later from the layout's message queue.
        if (TextUtils.isEmpty(roleId)) {
            correctRoot.post(new Runnable() {
                @Override
                public void run() {
                    toggleShowEmpty(true, "暂无题目", null);
                }
            });
            return;
        }
        // Incremented before the request. For example, refresh sets 0, so page 1 is requested and
        // load-more then asks for 2. If page 2 fails, errorObserver brings pageNum back to 1, so
        // the next load-more asks for 2 again.
        pageNum += 1;
        viewModel.getHomeWorkReportList(roleId, lawId, pageNum, pageSize);
    }

    private void initClick() {
        correctRoot.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter.setOnClickListener(new OnRecyclerClickListener<MineSubjectiveReportEntity>() {
            @Override
            public void onClick(View view, int position, final MineSubjectiveReportEntity data) {
                if (TextUtils.equals(data.getIsComment(), CORRECT_PDF)) { /// 报告做完
                    // Storage permission is requested before the download. The loading dialog is
                    // closed by finishRefreshAndLoadMore when the pdfPath result or an error
                    // arrives.
                    requestPermission(new OnPermissionListener() {

                        @Override
                        public void hasPermission() {
                            showDialogLoading();
                            viewModel.downloadPdf(data.getCommentUrl());
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (TextUtils.equals(data.getIsComment(), CORRECTING)) {
                    Dialog2023.showCurrencyDialogSingle(mContext, "老师正在批改中，请耐心等待", "确认", null);
                } else {
                    // The question screen gets the report's ids and status, with pageTypeStr fixed
                    // to "2". is_free is added as the string "1" only for free access.
                    Bundle bundle = new Bundle();
                    bundle.putString("uuid", data.getUuid());
                    bundle.putString("roleId", String.valueOf(roleId));
                    bundle.putString("courseId", data.getCourseId());
                    bundle.putString("isComment", data.getIsComment());
                    bundle.putString("pageTypeStr", CORRECT_PDF);
                    if (isFree) {
                        bundle.putString("is_free", "1");
                    }
                    readyGo(MineSubjectiveQuestion2023Activity.class, bundle);
                }
            }
        });

        masc_controller_tab.setOnScrollChangeListener(new FreedomSlidingTabLayout.OnScrollChangeListener() {
            @Override
            public void onItemSelset(View view, int position) {
                // The tab position indexes lawList directly. The tab titles were built from the
                // same list in the same order, so the positions match.
                onLawChange(viewModel.lawList.getValue().get(position).getLawId(), position);

            }

            @Override
            public void onScrollChanged(FreedomSlidingTabLayout.ScrollType scrollType) {

            }
        });
    }

    public void onLawChange(String lawId, int position) {
        this.lawId = lawId;
        this.currentLawIndex = position;
        refresh();
    }

    public int getCurrentLawIndex() {
        return currentLawIndex;
    }

    private void initView() {
        adapter = new MineSubjectiveReport2023Adapter();
        correctRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each item gets the twelve dimension on its left, right and bottom, and the first item
        // also on its top. The gap between two items is therefore one space, not two.
        correctRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int space = (int) getResources().getDimension(R.dimen.twelve);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = space;
                }
                outRect.left = outRect.right = outRect.bottom = space;
            }
        });
        correctRecyclerView.setAdapter(adapter);
        filter = new SubjectiveCorrectFilter();
    }

    private void initModels() {
        viewModel.errorMsg.observe(this, errorObserver);
        viewModel.reportList.observe(this, resultBeanObserver);
        viewModel.pdfPath.observe(this, resultBeanObserver);
        // Rebuilds the tab titles, one law name per tab, in list order. This observer does not
        // request any reports itself.
        viewModel.lawList.observe(this, new Observer<ArrayList<SubjectiveCorrectFilterBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<SubjectiveCorrectFilterBean> lawList) {
                finishRefreshAndLoadMore();
                ArrayList<String> list = new ArrayList(lawList.size() + 1);
                for (int i = 0; i < lawList.size(); i++) {
                    list.add(lawList.get(i).getLawName());
                }
                masc_controller_tab.setTabDataWithString(list);
            }
        });
    }

    /**
     * Every error first stops the refresh, load-more and loading dialog and restores the content
     * view, then acts according to the error type.
     */
    private Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity errorEntity) {
            //刷新返回 都需要关闭刷新
            finishRefreshAndLoadMore();
            toggleRestore();
            String type = errorEntity.getType();
            type = type == null ? "" : type;
            switch (type) {
                case "homeWorkList":
                case "reportList":

                    // A failed report page undoes the pageNum increment. If nothing is shown yet,
                    // the empty view's retry calls loadData for that same page. Otherwise a toast
                    // appears and the current rows stay.
                    if (type.equals("reportList")) {
                        pageNum -= 1;
                        if (adapter.getItemCount() <= 0) {
                            toggleShowEmpty(true, errorEntity.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData();
                                }
                            });
                            return;
                        }
                        showToast(errorEntity.getMessage());
                        break;
                    }
                    // Passes an empty list: load-more is disabled, and if the adapter is already
                    // empty the no-report message is shown instead.
                    setAdapterData(new ArrayList<>());
                    showToast(errorEntity.getMessage());
                    break;
                default:
                    showToast(errorEntity.getMessage());
                    break;
            }


        }
    };

    /**
     * Shared by the reportList and pdfPath LiveData and told apart by the result type. Other types
     * only stop the loading indicators.
     */
    private final Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean bean) {
            finishRefreshAndLoadMore();
            switch (bean.getType()) {
                case "reportList":
                    // Unchecked cast: it relies on the view model putting a list of report
                    // entities under "reportList".
                    List<MineSubjectiveReportEntity> list = (List<MineSubjectiveReportEntity>) bean.getData();
                    setAdapterData(list);
                    break;
                case "pdfPath":
                    Bundle bundle = new Bundle();
                    bundle.putString("path", (String) bean.getData());
                    bundle.putBoolean("isPg", true);
                    readyGo(MinePDFActivity.class, bundle);
                    break;
            }
        }
    };

    private void setAdapterData(List<MineSubjectiveReportEntity> list) {
        finishRefreshAndLoadMore();
        // A page shorter than pageSize means there are no more pages. For example, 7 rows turn
        // load-more off, while exactly 10 keep it on and the next request may return 0. refresh
        // turns it back on.
        if (list.size() < pageSize) {
            correctRoot.setEnableLoadMore(false);
        }
        // Nothing shown and nothing returned gives the no-report message. isRefresh stays set in
        // that case.
        if (list.size() == 0 && adapter.getItemCount() == 0) {
            showError("暂时还没有提交过报告。");
            return;
        }
        if (isRefresh) {
            adapter.setData(list);
            isRefresh = false;
        } else {
            adapter.addData(list);
        }
        toggleRestore();
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Pull-down restarts from page 1, and pull-up requests the next page.
     */
    private final OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            loadData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            refresh();
        }
    };

    /**
     * 结束刷新和加载更多
     */
    private void finishRefreshAndLoadMore() {
        // Called on every result and error path, so the pull indicators and the loading dialog
        // both close whichever request finished.
        hideDialogLoading();
        correctRoot.finishRefresh();
        correctRoot.finishLoadMore();
    }

    private void findIds() {
        masc_controller_tab = (FreedomSlidingTabLayout) view.findViewById(R.id.masc_controller_tab);
        correctRecyclerView = (RecyclerView) view.findViewById(R.id.correct_recyclerView);
        correctRoot = (SmartRefreshLayout) view.findViewById(R.id.correct_root);
        correctTargetView = (ConstraintLayout) view.findViewById(R.id.correct_targetView);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_subjective_homework_2023;
    }


    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }


    @Override
    protected void onFirstUserVisible() {
    }

    /**
     * isRefresh is set before loadData so the coming page replaces the list. Load-more is
     * re-enabled because a short earlier page may have turned it off.
     */
    private void refresh() {
        isRefresh = true;
        pageNum = 0;
        loadData();
        correctRoot.setEnableLoadMore(true);
    }

    public static MineSubjectiveReport2023Fragment getInstance(String roleId, Boolean isFree) {
        MineSubjectiveReport2023Fragment fragment = new MineSubjectiveReport2023Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("roleId", roleId);
        bundle.putBoolean("is_free", isFree);
        fragment.setName("我的报告");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switching role clears the rows and resets the law, tab index and paging, then only requests
     * the law list. The first report page that follows replaces the rows because isRefresh is set.
     */
    public void updata(String roleId) {
        showDialogLoading();
        adapter.setData(new ArrayList<>());
        this.roleId = roleId;
        lawId = "";
        currentLawIndex = 0;
        isRefresh = true;
        pageNum = 0;
        getLawList();
    }

    public void refreshLawList() {
        // The cast requires the host to be MineSubjectiveCorrect2023Activity. It receives index 0
        // and the view model's current law list.
        MineSubjectiveCorrect2023Activity subjectiveCorrect2023Activity = (MineSubjectiveCorrect2023Activity) getContext();
        subjectiveCorrect2023Activity.setLawList(0, viewModel.lawList.getValue());
    }
}
