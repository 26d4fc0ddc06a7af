/*
 * Shows a paged list of subjective homework items for one role, filtered by a tab strip of laws,
 * with pull-to-refresh and load-more. Tab selection, refresh and load-more all go through
 * loadData, which asks the view model for a page; the view model's LiveData then drives the
 * result, error and law-list observers. pageNum, isRefresh and lawId are shared between these
 * paths and decide which page is requested and whether it replaces or extends the list. Tapping an
 * item opens the question screen, and a later event can mark that tapped row as submitted.
 */
package com.pelrolio.minecomponent.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.HdAnalyticsUtil;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.library.widgets.Dialog2023;
import com.pelrolio.library.widgets.FreedomSlidingTabLayout;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineSubjectiveCorrect2023Activity;
import com.pelrolio.minecomponent.activity.MineSubjectiveQuestion2023Activity;
import com.pelrolio.minecomponent.adapter.MineSubjectiveHomeWork2023Adapter;
import com.pelrolio.minecomponent.entity.MineSubjectiveHomeWorkEntity;
import com.pelrolio.minecomponent.entity.SubjectiveCorrectFilterBean;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineSubjectiveHomeWorkViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineSubjectiveHomeWork2023Fragment extends BaseFragment {
    public static final int RESULT_SUBMIT = 1000;
    private MineSubjectiveHomeWorkViewModel viewModel;
    private FreedomSlidingTabLayout masc_controller_tab;
    private RecyclerView correctRecyclerView;
    private MineSubjectiveHomeWork2023Adapter adapter;
    private SmartRefreshLayout correctRoot;

    private boolean isFree;
    /**
     * Number of the last page requested; refresh sets it to 0 and loadData increments it before
     * each request, so the first request after a refresh asks for page 1.
     */
    private int pageNum = 0;
    private final int pageSize = 10;

    /**
     * While set, the next page that arrives replaces the adapter contents instead of being
     * appended.
     */
    private boolean isRefresh = false;
    private String roleId = "";
    private String lawId = "";
    /**
     * Adapter position of the last tapped item, kept so an event received later can mark that row;
     * it is -1 until an item is tapped.
     */
    private int nowIndex = -1;
    private int currentLawIndex = 0;

    /**
     * Blocks a second tap from opening another screen; it is cleared in onResume and when the
     * deadline dialog is cancelled.
     */
    private boolean isClicked = false;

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
    private final OnRecyclerClickListener<MineSubjectiveHomeWorkEntity> onRecyclerClickListener = new OnRecyclerClickListener<MineSubjectiveHomeWorkEntity>() {
        @Override
        public void onClick(View view, int position, MineSubjectiveHomeWorkEntity data) {
            // Confirming the dialog does not clear the flag, so taps stay blocked until the
            // fragment resumes after the opened screen.
            if (isClicked) {
                return;
            }
            isClicked = true;
            nowIndex = position;
            try {
                // correctDeadline is parsed as epoch milliseconds. The dialog appears only when
                // the deadline is past and isComment is "-1"; any other item opens directly.
                if (Long.parseLong(data.getCorrectDeadline()) < System.currentTimeMillis() && TextUtils.equals(data.getIsComment(), "-1")) {
                    Dialog2023.showCurrencyDialog(mContext, "已超过批改时间不再提供此服务", "取消", "继续练习", new Dialog2023.DialogClickListener() {
                        @Override
                        public void confirm() {
                            gotoQuestionActivity(data);
                        }

                        @Override
                        public void cancel() {
                            isClicked = false;
                        }
                    });
                } else {
                    gotoQuestionActivity(data);
                }
            } catch (Exception e) {
                // If the deadline cannot be parsed, the item still opens without the dialog.
                e.printStackTrace();
                gotoQuestionActivity(data);
            }
        }
    };

    private final Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity entity) {
            finishRefreshAndLoadMore();
            String type = entity.getType();
            if (type == null) type = "";
            if (type.equals("homeWorkList")) {
                // The failed page is taken back, so after page 2 fails pageNum returns to 1 and
                // the next load-more asks for page 2 again.
                pageNum--;
                // With nothing listed, the error fills the screen and tapping it retries loadData.
                if (adapter.getItemCount() <= 0) {
                    toggleShowEmpty(true, entity.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    // Load-more stays on so the same page can be requested again, and the items
                    // shown are kept.
                    if (TextUtils.equals(entity.getType(), "homeWorkList")) {
                        correctRoot.setEnableLoadMore(true);
                    }
                    showToast(entity.getMessage());
                }
            } else {
                // Errors of other types only produce a toast, and only when they carry a message.
                String message = entity.getMessage();
                if (!TextUtils.isEmpty(message)) showToast(message);
            }
        }
    };
    /**
     * Builds the extras for the question screen; roleId and courseId are always passed, and
     * isComment chooses which of the two extra sets below is added.
     */
    private void gotoQuestionActivity(MineSubjectiveHomeWorkEntity data) {
        Bundle bundle = new Bundle();
        bundle.putString("roleId", String.valueOf(roleId));
        bundle.putString("courseId", data.getCourseId());
        bundle.putString("isComment", data.getIsComment());
        // Items whose isComment is not "-1" log an analytics event and pass their uuid; "-1" items
        // instead pass a first-time flag, a dialog title and a countdown.
        if(!TextUtils.equals(data.getIsComment(),"-1")){
            HdAnalyticsUtil.onFkkgCorrectingEvent(mContext, lawId);
            bundle.putSerializable("uuid", data.getUuid());
            bundle.putSerializable("pageTypeStr", "1");
        }else{
            bundle.putString("pageTypeStr","-3");
            bundle.putBoolean("isFirst",true);
            bundle.putString("customDialogTitle",data.getFirstSubmit());
            bundle.putLong("countDown",data.getCountdown());
        }

        if (isFree) {
            bundle.putString("is_free", "1");
        }
        readyGo(MineSubjectiveQuestion2023Activity.class, bundle);
    }

    private final Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean bean) {
            // Every response stops the refresh and load-more indicators before the data is
            // applied.
            finishRefreshAndLoadMore();
            List<MineSubjectiveHomeWorkEntity> data = (List<MineSubjectiveHomeWorkEntity>) bean.getData();
            setAdapterData(data);
        }
    };

    private void setAdapterData(List<MineSubjectiveHomeWorkEntity> t) {
        // A short page ends paging: with pageSize 10, a page of 7 items disables load-more.
        if (t.size() < pageSize) {
            correctRoot.setEnableLoadMore(false);
        }
        // The empty message appears only when both the new page and the current list are empty.
        // This return skips clearing isRefresh, so the next page to arrive still replaces the
        // list.
        if (t.size() == 0 && adapter.getItemCount() == 0) {
            showError("暂时还没有作业需要作答。");
            return;
        }
        // After a refresh the new page replaces the old rows; otherwise it is appended.
        if (isRefresh) {
            adapter.setData(t);
            isRefresh = false;
        } else {
            adapter.addData(t);
        }
        toggleRestore();
    }

    /**
     * The arguments are read back in initViewsAndEvents; is_free falls back to false there if
     * absent.
     */
    public static MineSubjectiveHomeWork2023Fragment getInstance(String learnId, Boolean isFree) {
        MineSubjectiveHomeWork2023Fragment subjectiveHomeWorkFragment = new MineSubjectiveHomeWork2023Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("roleId", learnId);
        bundle.putBoolean("is_free", isFree);
        subjectiveHomeWorkFragment.setName("我的练习");
        subjectiveHomeWorkFragment.setArguments(bundle);
        return subjectiveHomeWorkFragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return correctRecyclerView;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the opened screen re-enables item taps.
        isClicked = false;
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(MineSubjectiveHomeWorkViewModel.class);
        try {
            roleId = getArguments().getString("roleId");
            isFree = getArguments().getBoolean("is_free", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The order matters: views must be found before the adapter is attached and before
        // listeners are set, and the adapter must exist before the observers can use it.
        findIds();
        initView();
        initModels();
        initClick();
    }

    public void getLawList() {
        viewModel.getLawList(roleId);
    }

    private void loadData() {
        // An empty roleId shows the empty state instead of requesting, but only when the refresh
        // layout exists; otherwise the request still goes out.
        if (TextUtils.isEmpty(roleId)) {
            if (correctRoot != null) {
                correctRoot.post(new Runnable() {
                    @Override
                    public void run() {
                        finishRefreshAndLoadMore();
                        toggleShowEmpty(true, "暂无题目", null);
                    }
                });
                return;
            }
        }
        // The page number is incremented before the call, so the request always uses the new
        // value.
        pageNum++;
        viewModel.getHomeWorkList(roleId, lawId, pageNum, pageSize);
    }

    private void initClick() {
        correctRoot.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        adapter.setOnClickListener(onRecyclerClickListener);
        masc_controller_tab.setOnScrollChangeListener(new FreedomSlidingTabLayout.OnScrollChangeListener() {
            @Override
            public void onItemSelset(View scrollView, int index) {
                // The tab index is used as an index into the current law list, so tabs and list
                // entries must stay in the same order.
                onLawChange(viewModel.lawList.getValue().get(index).getLawId(), index);
            }

            @Override
            public void onScrollChanged(FreedomSlidingTabLayout.ScrollType type) {
            }
        });
    }
    /**
     * Switching law changes the filter and reloads from the first page.
     */
    public void onLawChange(String lawId,int currentLawIndex) {
        this.lawId = lawId;
        this.currentLawIndex = currentLawIndex;
        refresh();
    }
    public int getCurrentLawIndex(){
        return  currentLawIndex;
    }

    private void initView() {
        adapter = new MineSubjectiveHomeWork2023Adapter();
        correctRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        correctRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 获取间距大小
                int spaceSize =(int) getResources().getDimension(R.dimen.twelve);

                // 设置 Item 的间距
                if (parent.getChildAdapterPosition(view) == 0) {
                    // 设置第一个 Item 的上间距为 spaceSize
                    outRect.top = spaceSize;
                }
                // Only the first item gets a top offset, so the gap between two items is just the
                // upper item's bottom offset, one spaceSize rather than two.
                outRect.left = spaceSize;
                outRect.right = spaceSize;
                outRect.bottom = spaceSize;
            }
        });
        correctRecyclerView.setAdapter(adapter);
    }

    private void initModels() {
        viewModel.errorMsg.observe(this, errorObserver);
        viewModel.homeWorkList.observe(this, resultBeanObserver);
        viewModel.lawList.observe(this, new Observer<ArrayList<SubjectiveCorrectFilterBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<SubjectiveCorrectFilterBean> lawList) {
                finishRefreshAndLoadMore();
                // Tab titles are taken from the law names in list order, which keeps tab indexes
                // matching lawList entries.
                ArrayList<String> stringList = new ArrayList<>(lawList.size() + 1);
                for (int i = 0; i < lawList.size(); i++) {
                    stringList.add(lawList.get(i).getLawName());
                }
                masc_controller_tab.setTabDataWithString(stringList);
                // The first tab is selected each time a new law list arrives.
                masc_controller_tab.setCurrentItem(0, false);
            }
        });

    }

    /**
     * Shared by every observer and by the empty-roleId path, so the loading dialog and both
     * indicators are always stopped together.
     */
    private void finishRefreshAndLoadMore() {
        hideDialogLoading();
        correctRoot.finishRefresh();
        correctRoot.finishLoadMore();
    }

    private void findIds() {
        masc_controller_tab = view.findViewById(R.id.masc_controller_tab);
        correctRecyclerView = (RecyclerView) view.findViewById(R.id.correct_recyclerView);
        correctRoot = (SmartRefreshLayout) view.findViewById(R.id.correct_root);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_subjective_homework_2023;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if(eventCenter==null)return;
        // Only event code 463 with data true marks the row at nowIndex as submitted.
        if( eventCenter.getEventCode() == 463 && (Boolean)eventCenter.getData()){
            adapter.setSubmitAtIndex(nowIndex);
        }
    }

    //刷新
    private void refresh() {
        // Resetting pageNum to 0 makes loadData request page 1, and isRefresh makes that page
        // replace the list.
        isRefresh = true;
        pageNum = 0;
        loadData();
        // Load-more is turned back on because a previous short page may have disabled it.
        correctRoot.setEnableLoadMore(true);
    }

    //更新数据
    public void updata(String learnId) {
        showDialogLoading();
        // Clears the rows and resets the law filter and paging for the new role. No list is
        // requested here; only the law list is fetched.
        adapter.setData(new ArrayList<MineSubjectiveHomeWorkEntity>());
        roleId = learnId;
        lawId = "";
        currentLawIndex=0;
        isRefresh = true;
        pageNum = 0;
        getLawList();
    }
    /**
     * Passes the current law list to the host activity, so this method requires the fragment to be
     * hosted by MineSubjectiveCorrect2023Activity; otherwise the cast fails.
     */
    public void refreshLawList(){
        ((MineSubjectiveCorrect2023Activity)getContext()).setLawList(1,viewModel.lawList.getValue());
    }

}
