/*
 * Shows a paged list of homework for one role, loaded through a ViewModel and narrowed by a law
 * filter chosen in a popup. initViewsAndEvents reads roleId, binds the views, asks for the first
 * page and the law list, then subscribes to the ViewModel's LiveData. Results go through
 * resultBeanObserver into setAdapterData, and failures go to errorObserver. pageNum, isRefresh and
 * lawId are shared by refresh, loadData and updata: a reset sets pageNum to 0 so that loadData's
 * increment asks for page 1, and isRefresh makes the next result replace the rows instead of
 * appending. A tapped row's position is kept so that a later event can mark it submitted.
 */
package com.pelrolio.minecomponent.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineSubjectiveQuestion2023Activity;
import com.pelrolio.minecomponent.adapter.MineSubjectiveHomeWorkFragmentAdapter;
import com.pelrolio.minecomponent.entity.MineSubjectiveHomeWorkEntity;
import com.pelrolio.minecomponent.entity.SubjectiveCorrectFilterBean;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineSubjectiveHomeWorkViewModel;
import com.pelrolio.minecomponent.widgets.SubjectiveCorrectFilter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class MineSubjectiveHomeWorkFragment extends BaseFragment {

    /**
     * Last page requested. loadData increments it before each request, so 0 means nothing has been
     * requested yet. errorObserver steps it back when a list request fails.
     */
    private int pageNum = 0;
    /**
     * Page size sent with each request. A result shorter than this turns load-more off.
     */
    private final int pageSize = 10;
    private ConstraintLayout correctFilter;
    private TextView correctFilterText;
    private RecyclerView correctRecyclerView;
    private SmartRefreshLayout correctRoot;
    private MineSubjectiveHomeWorkFragmentAdapter adapter;
    private SubjectiveCorrectFilter filter;
    /**
     * Set by refresh and updata, and cleared by setAdapterData once it has replaced the rows.
     * While it is false, results are appended.
     */
    private boolean isRefresh = false;
    private MineSubjectiveHomeWorkViewModel viewModel;
    /**
     * While this is empty, loadData shows the empty state and sends no request.
     */
    private String roleId = "";
    /**
     * Law filter sent with each list request. It is empty until the filter popup reports a choice,
     * and updata clears it again.
     */
    private String lawId = "";
    /**
     * Adapter position of the last tapped row, or -1 before any tap. onEventComming reads it.
     */
    private int nowIndex = -1;
    public static final int RESULT_SUBMIT = 1000;

    /**
     * Always stops both spinners first. A short page ends paging: with pageSize 10, a page of 7
     * turns load-more off. The empty message needs both the new page and the current rows to be
     * empty, so an empty later page only ends paging.
     */
    private void setAdapterData(List<MineSubjectiveHomeWorkEntity> list) {

        finishRefreshAndLoadMore();

        if (list.size() < pageSize) {
            correctRoot.setEnableLoadMore(false);
        }

        if (list.size() == 0 && adapter.getItemCount() == 0) {
            showError("暂时还没有作业需要作答。");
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

    /**
     * The role id is stored under the same "roleId" key that initViewsAndEvents reads back.
     */
    public static MineSubjectiveHomeWorkFragment getInstance(String roleId) {
        MineSubjectiveHomeWorkFragment homeWorkFragment = new MineSubjectiveHomeWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roleId", roleId);
        homeWorkFragment.setArguments(bundle);
        return homeWorkFragment;
    }


    /**
     * Each time the fragment becomes visible again, the list reloads from page 1.
     */
    @Override
    protected void onUserVisible() {
        refresh();
    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Pull-to-refresh restarts at page 1. Load-more asks for the next page through loadData's
     * increment.
     */
    private final OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            refresh();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadData();
        }
    };

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return correctRecyclerView;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * findIds must run before initView and loadData, which use the views. initView creates the
     * adapter and the filter that initClick and the observers need.
     */
    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this).get(MineSubjectiveHomeWorkViewModel.class);
        // If the arguments are missing, the exception is only printed and roleId stays empty.
        try {
            roleId = getArguments().getString("roleId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialogLoading();
        findIds();
        initView();
        loadData();
        getLawList();
        initModels();
        initClick();
    }

    private void getLawList() {
        viewModel.getLawList(roleId);
    }

    /**
     * Sends the request for page pageNum + 1. With no role id it shows the empty state instead,
     * and leaves pageNum unchanged.
     */
    private void loadData() {

        if (TextUtils.isEmpty(roleId)) {
            // The runnable is queued on the UI thread, so the empty state is applied after the
            // current call chain, such as initViewsAndEvents, has finished.
            correctRoot.post(new Runnable() {
                @Override
                public void run() {
                    hideDialogLoading();
                    toggleShowEmpty(true, "暂无题目", null);
                }
            });
            return;
        }

        // After this increment, pageNum is the page being asked for; after refresh sets it to 0,
        // this asks for page 1.
        pageNum++;
        viewModel.getHomeWorkList(roleId, lawId, pageNum, pageSize);
    }

    private void initClick() {

        correctRoot.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        adapter.setOnClickListener(onRecyclerClickListener);

        correctFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter.showFilter();
            }
        });

        // A choice from the popup shows the law's name, keeps its id for later requests and
        // reloads from page 1.
        filter.setFilterClick(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String lawId, String lawName) {
                correctFilterText.setText(lawName);
                // The field must be qualified because the callback's parameter of the same name
                // hides it.
                MineSubjectiveHomeWorkFragment.this.lawId = lawId;
                refresh();
                return null;
            }
        });

    }

    private void initView() {

        adapter = new MineSubjectiveHomeWorkFragmentAdapter();
        correctRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds fifteen above the first row and below every row, so rows are separated by one unit
        // and both list edges get one.
        correctRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.top = (int) getResources().getDimension(R.dimen.fifteen);
                }
                outRect.bottom = (int) getResources().getDimension(R.dimen.fifteen);
            }
        });
        correctRecyclerView.setAdapter(adapter);

        // The filter gets its anchor and size only when the law list arrives in initModels.
        filter = new SubjectiveCorrectFilter();

    }

    private void initModels() {
        viewModel.errorMsg.observe(this, errorObserver);
        viewModel.homeWorkList.observe(this, resultBeanObserver);
        // The popup height is the anchor's height times the row count. Three laws give 3 × height,
        // eight give 5 × height, null gives one row, and an empty list gives a height of 0.
        viewModel.lawList.observe(this, new Observer<ArrayList<SubjectiveCorrectFilterBean>>() {
            @Override
            public void onChanged(@Nullable final ArrayList<SubjectiveCorrectFilterBean> beans) {
                correctFilter.post(new Runnable() {
                    @Override
                    public void run() {
                        // the filter popup shows at most five rows
                        int size = beans == null ? 1 : beans.size();
                        if (beans != null && beans.size() >= 5) {
                            size = 5;
                        }
                        filter.create(correctFilter, correctFilter.getWidth(), correctFilter.getHeight() * size)
                                .setData(beans);
                    }
                });
            }
        });
    }

    /**
     * Failures of any type other than "homeWorkList", with a null type counted as other, only show
     * a toast, and only when there is a message. A list failure undoes loadData's increment. With
     * no rows it shows an empty state whose click retries; otherwise it shows a toast.
     */
    private final Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable final ModelErrorEntity errorMsg) {
            hideDialogLoading();
            finishRefreshAndLoadMore();
            if (!(errorMsg.getType() == null ? "" : errorMsg.getType()).equals("homeWorkList")) {
                String msg = errorMsg.getMessage();
                if (!TextUtils.isEmpty(msg))
                    showToast(msg);
            } else {
                // Example: if loading page 3 fails, pageNum goes from 3 back to 2, and the next
                // load-more asks for page 3 again.
                pageNum--;
                if (adapter.getItemCount() <= 0) {
                    toggleShowEmpty(true, errorMsg.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    if (TextUtils.equals(errorMsg.getType(), "homeWorkList")) {
                        // Load-more stays on so the same page can be requested again, and the items
                        // shown are kept.
                        correctRoot.setEnableLoadMore(true);
                    }
                    showToast(errorMsg.getMessage());
                }
            }
        }
    };

    /**
     * The payload is cast to a raw List and passed on as the page of homework entries.
     */
    private final Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean bean) {
            hideDialogLoading();
            List data = (List) bean.getData();
            setAdapterData(data);
        }
    };

    /**
     * Both are finished because either a refresh or a load-more may be running.
     */
    private void finishRefreshAndLoadMore() {
        correctRoot.finishRefresh();
        correctRoot.finishLoadMore();
    }

    /**
     * Must run before any method that touches these four views.
     */
    private void findIds() {
        correctFilter = view.findViewById(R.id.correct_filter);
        correctFilterText = view.findViewById(R.id.correct_filter_text);
        correctRecyclerView = view.findViewById(R.id.correct_recyclerView);
        correctRoot = view.findViewById(R.id.correct_root);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_subjective_homework;
    }

    /**
     * Event code 463 carries a boolean. When it is true, the row at nowIndex is marked submitted;
     * with no tap yet, that index is -1. Unboxing null data would throw.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter != null && eventCenter.getEventCode() == 463) {
            if ((boolean) eventCenter.getData()) {
                adapter.setSubmitAtIndex(nowIndex);
            }
        }
    }

    /**
     * The flag and page are reset before loadData so that the request is for page 1 and its result
     * replaces the rows. Load-more is turned back on because a short earlier page may have turned
     * it off.
     */
    private void refresh() {
        isRefresh = true;
        pageNum = 0;
        loadData();
        correctRoot.setEnableLoadMore(true);
    }

    /**
     * Remembers the position, then opens the question screen for a result. pageTypeStr is "-2"
     * when isComment is "-1", and "1" otherwise.
     */
    private final OnRecyclerClickListener<MineSubjectiveHomeWorkEntity> onRecyclerClickListener = new OnRecyclerClickListener<MineSubjectiveHomeWorkEntity>() {
        @Override
        public void onClick(View view, int position, MineSubjectiveHomeWorkEntity data) {
            nowIndex = position;
            Bundle bundle = new Bundle();
            bundle.putString("roleId", String.valueOf(roleId));
            bundle.putString("courseId", data.getCourseId());
            if (!TextUtils.equals(data.getIsComment(), "-1")) {
                bundle.putSerializable("pageTypeStr", "1");
            } else {
                bundle.putString("pageTypeStr", "-2");
            }
            Intent intent = new Intent(getContext(), MineSubjectiveQuestion2023Activity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, RESULT_SUBMIT);
        }
    };

    /**
     * Switches to another role. It clears the rows, resets the filter label and lawId, reloads
     * from page 1 and fetches that role's law list.
     */
    public void updata(String roleId) {
        showDialogLoading();
        adapter.setData(new ArrayList<>());
        this.roleId = roleId;
        lawId = "";
        correctFilterText.setText("法别筛选");
        isRefresh = true;
        pageNum = 0;
        loadData();
        correctRoot.setEnableLoadMore(true);
        getLawList();
    }
}
