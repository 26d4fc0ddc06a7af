/*
 * Shows the user's collected Q&A items, filtered by a five-column grid of law categories above a
 * list. Startup asks the shared view model for the categories. When they arrive, a "全部" entry is
 * put in front and the first page of Q&A items is requested. The Q&A observer replaces or appends
 * rows by isRefresh, and rolls pageNum back when a later page fails. Tapping a row opens the
 * student Q&A details screen for a result. When that screen returns the matching result code, the
 * row with the returned id is deleted.
 */
package com.pelrolio.minecomponent.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineQaDetailsStudentActivity;
import com.pelrolio.minecomponent.adapter.LawListAdapter;
import com.pelrolio.minecomponent.adapter.RepliedAdapter;
import com.pelrolio.minecomponent.entity.MineQaServiceEntity;
import com.pelrolio.minecomponent.viewmodel.MineCollectSubjectiveViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 收藏问答
 */
public class MineCollectQaFragment extends BaseFragment{

    /**
     * One view model supplies the category list, the Q&A pages and the error messages, and
     * initModel observes all three.
     */
    private MineCollectSubjectiveViewModel viewModel;

    private RecyclerView mfcq_rv_law;
    private RecyclerView mfcq_rv;
    private SmartRefreshLayout smartRefreshLayout;

    private LawListAdapter lawListAdapter = new LawListAdapter();
    /**
     * This adapter holds the collected Q&A rows. initViews gives it the type "teacher" before it
     * is attached.
     */
    private RepliedAdapter pendingReplyAdapter = new RepliedAdapter();

    /**
     * true 刷新   false 加载
     */
    private boolean isRefresh = false;
    /**
     * This is the last page requested. initData raises it before each request, so the first
     * request asks for page 1.
     */
    private int pageNum = 0;
    /**
     * Every Q&A request sends this id. It is the empty id of "全部" until a category is tapped.
     */
    private String lawId;


    /**
     * 返回一个用于显示界面状态的View,比如 加载中、网络错误 视图状态
     * 的切换, 需要这个View和它的ParentView做一些动画,所以需要一个实体View来运
     * 行动画
     *
     * @return
     */
    @Override
    protected View getLoadingTargetView() {
        return smartRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(MineCollectSubjectiveViewModel.class);

        findViews();
        initViews();

        showDialogLoading();
        viewModel.getLawListData();
        initClick();
        initModel();
    }

    private void initModel() {
        // Errors of type "getPackageID" lower pageNum and show an error view whose retry reloads
        // the categories. Any other type only shows a toast. The loading state is cleared in both
        // cases.
        viewModel.errorMsg.observe(this,modelError->{
            hideLoading();
            if (TextUtils.equals("getPackageID", modelError.getType())){
                pageNum--;
                toggleShowError(true, modelError.getMessage(), view -> {
                    showDialogLoading();
                    viewModel.getLawListData();
                });
            } else {
                showToast(modelError.getMessage());
            }
        });
        // A category list arriving starts the first Q&A load, through initLawList.
        viewModel.getLawList().observe(this,list-> {
            initLawList(list);
        });

        viewModel.getQaList().observe(this, new Observer<ArrayList<MineQaServiceEntity>>() {
            @Override
            public void onChanged(ArrayList<MineQaServiceEntity> list) {
                hideLoading();
                // An empty result on a refresh, or with no rows shown, means there is nothing to
                // show, so the list is cleared. Otherwise it is a failed later page, so pageNum is
                // rolled back.
                if (list == null || list.size() == 0){
                    if (isRefresh || pendingReplyAdapter.getItemCount() == 0) {
                        pendingReplyAdapter.setData(new ArrayList<>(0));
                        toggleShowEmpty(true, "暂无数据", view -> {
                            // Retrying from the empty view sets isRefresh, so loading restarts at
                            // page 1 and replaces the rows.
                            isRefresh = true;
                            initData();
                        });
                    } else {
                        pageNum--;
                        MineCollectQaFragment.this.showToast( "加载失败");
                    }
                } else {
                    // A refresh replaces the rows with this page, and a later page is appended.
                    if (isRefresh){
                        pendingReplyAdapter.setData(list);
                    } else {
                        pendingReplyAdapter.addData(list);
                    }
                }
            }
        });

    }

    private void initLawList(ArrayList<MineLibraryEntity> lawList) {
        // A null list shows the empty view with a retry for the categories, and no Q&A page is
        // requested.
        if (lawList == null) {
            hideLoading();
            toggleShowEmpty(true, "暂无数据", view -> {
                showDialogLoading();
                viewModel.getLawListData();
            });
        } else {
            MineLibraryEntity mineLibraryEntity = new MineLibraryEntity();
            mineLibraryEntity.setName("全部");
            mineLibraryEntity.setId("");
            // Adds a "全部" entry with an empty id in front of a copy, so the list held by the view
            // model is left as is, and the first load uses it.
            lawList = new ArrayList<>(lawList);
            lawList.add(0,mineLibraryEntity);
            lawListAdapter.setData(lawList);
            // Index 0 is always the added "全部" entry, so the first request sends an empty id.
            lawId = lawList.get(0).getId();
            initData();
        }
    }

    private void initClick() {
        // onLoadMore keeps isRefresh unchanged and asks for the next page. onRefresh restarts at
        // page 1.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                initData();
            }
        });

        // Tapping a category clears the rows at once and reloads from page 1 with the new id.
        lawListAdapter.setOnRecyclerClickListener((view, position, entity) -> {
            showDialogLoading();
            lawId = entity.getId();
            isRefresh = true;
            pendingReplyAdapter.setData(new ArrayList<>(0));
            initData();
        });

        pendingReplyAdapter.setOnRecyclerClickListener(new OnRecyclerClickListener<MineQaServiceEntity>() {
            @Override
            public void onClick(View view, int position, MineQaServiceEntity data) {
                // QA_SERVICE_DETAILS_RESULT is passed as the request code, and the bundle is built
                // from the tapped item's question id.
                readyGoForResult(MineQaDetailsStudentActivity.class, MineQaDetailsStudentActivity.QA_SERVICE_DETAILS_RESULT,MineQaDetailsStudentActivity.getBundle(data.getQId()));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // This checks the result code, not the request code, against the same constant. The "id"
        // extra names the row to drop, so the list matches what the details screen changed.
        if (resultCode == MineQaDetailsStudentActivity.QA_SERVICE_DETAILS_RESULT){
            String id = data.getStringExtra("id");
            pendingReplyAdapter.deleteItemById(id);
        }
    }

    private void initData() {
        // Example: after a refresh with pageNum at 2, it becomes 0 and then 1. Without a refresh,
        // pageNum 1 becomes 2.
        if (isRefresh) {
            pageNum = 0;
        }
        pageNum++;
        viewModel.getCollectQaList(lawId,pageNum);
    }

    private void initLawRvAdapter() {
        int rect48 = DensityUtils.dip2px(mContext, 4.8f);
        int rectTop = DensityUtils.dip2px(mContext, 10f);
        mfcq_rv_law.setLayoutManager(new GridLayoutManager(mContext, 5));
        mfcq_rv_law.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Each cell gets 4.8dp on both sides. Rows after the first also get 10dp above.
                // For example, position 6 gives 6/5 = 1 and gets the gap.
                outRect.right = outRect.left = rect48;
                if (childAdapterPosition / 5 != 0) {
                    outRect.top = rectTop;
                }
            }
        });
        mfcq_rv_law.setAdapter(lawListAdapter);
    }

    private void initViews() {
        initLawRvAdapter();
        // Load-more is off, so pull-to-refresh is the only load this layout starts.
        smartRefreshLayout.setEnableLoadMore(false);


        mfcq_rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        pendingReplyAdapter.setType("teacher");
        mfcq_rv.setAdapter(pendingReplyAdapter);

    }

    private void findViews() {
        smartRefreshLayout = requireView().findViewById(R.id.mfcq_srl);
        mfcq_rv_law = requireView().findViewById(R.id.mfcq_rv_law);
        mfcq_rv = requireView().findViewById(R.id.mfcq_rv);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both animations are finished, so whichever one started stops.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_collect_qa;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, so this fragment gets no events, and list changes arrive through
        // onActivityResult instead.
        return false;
    }

    /**
     * fragment第一次可见时调用，使用FragmentPagerAdapter时，初始化第一个fragment时调用
     */
    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * fragment不可见时调用
     */
    @Override
    protected void onUserInvisible() {

    }

    /**
     * fragment可见时调用
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {}
}
