/*
 * Shows the user's collected handouts, filtered by a five-column grid of law categories above a
 * single-column list. Startup asks the shared view model for the category list. When it arrives,
 * initLawList puts a "全部" entry in front and requests the first page. The handout observer
 * replaces or appends rows by isRefresh, and rolls pageNum back when a later page comes back
 * empty. Tapping a row's read button opens the PDF screen with the row's URL, title and collect
 * params as JSON. If an event then reports the item as uncollected, the entity is held until
 * onResume, which removes the matching row.
 */
package com.pelrolio.minecomponent.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.app.base.BaseRvAdapter;
import com.pelrolio.app.entity.PdfCollectParamsEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MinePDFActivity;
import com.pelrolio.minecomponent.adapter.LawListAdapter;
import com.pelrolio.minecomponent.entity.HandoutEntity;
import com.pelrolio.minecomponent.viewmodel.MineCollectSubjectiveViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * descriptions：收藏 讲义
 */
public class MineCollectHandoutFragment extends BaseFragment {

    /**
     * One view model feeds the category list, the handout pages and the error messages, and
     * initModel observes all three.
     */
    private MineCollectSubjectiveViewModel viewModel;

    private RecyclerView mfch_rv_law;
    private RecyclerView mfch_rv;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * lawListAdapter backs the category grid, and handoutAdapter backs the handout list.
     */
    private LawListAdapter lawListAdapter = new LawListAdapter();
    private HandoutAdapter handoutAdapter = new HandoutAdapter();

    /**
     * true 刷新   false 加载
     */
    private boolean isRefresh = false;
    /**
     * This is the last page requested. initData raises it before each request, so the first
     * request uses page 1. The observers lower it after a failed page, so the next load asks for
     * that page again.
     */
    private int pageNum = 0;
    /**
     * Every handout request sends this id. It is the empty id of "全部" until a category is tapped.
     */
    private String lawId;

    /**
     * onEventComming sets this when the PDF screen reports an uncollected item, and onResume uses
     * it and clears it.
     */
    private PdfCollectParamsEntity pdfCollectParamsEntity;


    /**
     * 返回一个用于显示界面状态的View,比如 加载中、网络错误 视图状态
     * 的切换, 需要这个View和它的ParentView做一些动画,所以需要一个实体View来运
     * 行动画
     *
     * @return
     */
    @Override
    protected View getLoadingTargetView() {
        // The empty and error views are switched on this layout, so findViews must have run before
        // any of them is shown.
        return smartRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(MineCollectSubjectiveViewModel.class);

        // findViews has to run before initViews, because initViews sets up the views it finds. The
        // spinner is shown before the category list is requested.
        findViews();
        initViews();

        showDialogLoading();
        viewModel.getLawListData();
        initClick();
        initModel();
    }

    private void initModel() {
        // Errors of type "getPackageID" lower pageNum and replace the content with an error view.
        // Its retry reloads the category list from the start. Any other type only shows a toast.
        // hideLoading runs first so the dialog and the refresh animations stop in both cases.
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
        // A category list arriving is what starts the first handout load, through initLawList.
        viewModel.getLawList().observe(this,list-> {
            initLawList(list);
        });

        viewModel.getHandoutList().observe(this, new Observer<ArrayList<HandoutEntity>>() {
            @Override
            public void onChanged(ArrayList<HandoutEntity> list) {
                // Loading is hidden before any branch, so the dialog and the refresh animations
                // stop for empty results as well as filled ones.
                hideLoading();
                // An empty result on a refresh or with no rows shown means there is nothing to
                // show. Otherwise it is a failed later page, so pageNum is rolled back.
                if (list == null || list.size() == 0){
                    if (isRefresh || handoutAdapter.getItemCount() == 0) {
                        handoutAdapter.setData(new ArrayList<>(0));
                        toggleShowEmpty(true, "暂无数据", view -> {
                            // Retrying from the empty view sets isRefresh, so the reload starts
                            // again at page 1 and replaces the rows.
                            isRefresh = true;
                            initData();
                        });
                    } else {
                        pageNum--;
                        MineCollectHandoutFragment.this.showToast( "加载失败");
                    }
                } else {
                    // A refresh replaces the rows with this page. A later page is appended after
                    // the existing rows.
                    if (isRefresh){
                        handoutAdapter.setData(list);
                    } else {
                        handoutAdapter.addData(list);
                    }
                }
            }
        });

    }

    private void initLawList(ArrayList<MineLibraryEntity> lawList) {
        // A null list shows the empty view, with a retry that asks for the categories again, and
        // no handouts are requested. An empty but non-null list still gets the "全部" entry and
        // loads.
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
            // model is left as is.
            lawList = new ArrayList<>(lawList);
            lawList.add(0,mineLibraryEntity);
            lawListAdapter.setData(lawList);
            // Index 0 is always the "全部" entry just added, so the first handout request carries
            // its empty id.
            lawId = lawList.get(0).getId();
            // isRefresh is still false on the first load, so pageNum goes from 0 to 1.
            initData();
        }
    }

    private void initClick() {
        // onLoadMore leaves isRefresh unchanged, so it asks for the next page and the observer
        // appends it. onRefresh restarts at page 1.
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

        // Tapping a category clears the rows at once and restarts at page 1 with the new lawId.
        // The old rows are not shown under the new filter while it loads.
        lawListAdapter.setOnRecyclerClickListener((view, position, entity) -> {
            showDialogLoading();
            lawId = entity.getId();
            isRefresh = true;
            handoutAdapter.setData(new ArrayList<>(0));
            initData();
        });

        handoutAdapter.setOnRecyclerClickListener((view, position, entity) -> {
            // Rows without a download URL stop here with a toast, so the PDF screen is never
            // opened without a path.
            if (TextUtils.isEmpty(entity.getDownLoadUrl())) {
                showToast("暂无该讲义链接");
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("path", entity.getDownLoadUrl());
            bundle.putString("title", entity.getTitle());
            // The params are sent with collected set to true, plus the row's type and material id.
            // onEventComming reads the same JSON shape back from event 468.
            bundle.putString("collect_params",GsonUtils.getJson(new PdfCollectParamsEntity(true,entity.getType(), entity.getMaterialId())));

            readyGo(MinePDFActivity.class, bundle);

        });
    }

    private void initData() {
        // Example: after a refresh with pageNum at 3, it becomes 0 and then 1, so page 1 is
        // requested. Without a refresh, pageNum 1 becomes 2.
        if (isRefresh) {
            pageNum = 0;
        }
        pageNum++;
        viewModel.getCollectHandoutList(lawId,pageNum);
    }

    private void initLawRvAdapter() {
        // Each cell gets 4.8dp on the left and the right, and every row after the first gets 10dp
        // above it.
        int rect48 = DensityUtils.dip2px(mContext, 4.8f);
        int rectTop = DensityUtils.dip2px(mContext, 10f);
        mfch_rv_law.setLayoutManager(new GridLayoutManager(mContext, 5));
        mfch_rv_law.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                outRect.right = outRect.left = rect48;
                // With 5 columns, positions 0 to 4 give 0 and get no top gap. Position 7 gives 7/5
                // = 1 and gets rectTop.
                if (childAdapterPosition / 5 != 0) {
                    outRect.top = rectTop;
                }
            }
        });
        mfch_rv_law.setAdapter(lawListAdapter);
    }

    private void initViews() {
        initLawRvAdapter();

        mfch_rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mfch_rv.setAdapter(handoutAdapter);
        // Load-more is turned off, so only pull-to-refresh starts loads from this layout.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    private void findViews() {
        smartRefreshLayout = requireView().findViewById(R.id.mfch_srl);
        mfch_rv_law = requireView().findViewById(R.id.mfch_rv_law);
        mfch_rv = requireView().findViewById(R.id.mfch_rv);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both animations are finished here, so whichever one is running stops, whatever response
        // caused the call.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_collect_handout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true so this fragment receives the events that onEventComming handles.
        return true;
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
    protected void onEventComming(EventCenter eventCenter) {
        // 468: collect state changed in the PDF screen
        if (eventCenter != null && eventCenter.getEventCode() == 468){
            String data = (String)eventCenter.getData();
            if (!TextUtils.isEmpty(data)){
                PdfCollectParamsEntity pdfCollectParamsEntity = GsonUtils.getResultObject(data,PdfCollectParamsEntity.class);
                // A collected entity clears any pending removal, because the item was collected
                // again. An uncollected one is kept for onResume.
                if (pdfCollectParamsEntity.isCollect()){
                    this.pdfCollectParamsEntity = null;
                } else {
                    this.pdfCollectParamsEntity = pdfCollectParamsEntity;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The removal waits until the fragment is shown again, and the pending entity is cleared
        // so the same row is not looked for twice.
        if (pdfCollectParamsEntity != null){
            handoutAdapter.removeData(pdfCollectParamsEntity);
            pdfCollectParamsEntity = null;
        }
    }

    class HandoutAdapter extends BaseRvAdapter<HandoutEntity,HandoutAdapter.ViewHolder>{

        /**
         * Removes at most the first item whose type and material id match, and only when the
         * entity is not collected. It returns right after removing, so the loop index never goes stale.
         */
        public void removeData(PdfCollectParamsEntity pdfCollectParamsEntity) {
            HandoutEntity item;
            for (int i = 0; i < getItemCount(); i++) {
                // mData is the adapter's own row list, and it is also what onBindViewHolder reads.
                item = mData.get(i);
                if (TextUtils.equals(item.getType(),pdfCollectParamsEntity.getType()) && TextUtils.equals(item.getMaterialId(),pdfCollectParamsEntity.getMaterialId()) && pdfCollectParamsEntity.isCollect() == false) {
                    mData.remove(item);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.mine_item_handout_list;
        }

        @Override
        public ViewHolder getViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String title = StrUtil.isEmptyResultString(mData.get(position).getTitle());
            holder.tvTitle.setText(title);
        }

        class ViewHolder extends BaseRvAdapter.ViewHolder {

            private final FontTextView tvTitle;
            private final TextView tvRead;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvRead = itemView.findViewById(R.id.tv_read);
                // Only the read button reports clicks. It passes the view, the current layout
                // position and the row at that position.
                tvRead.setOnClickListener(v -> {
                    setClickData(v, getLayoutPosition(), mData.get(getLayoutPosition()));
                });
            }
        }
    }
}
