/*
 * Shows a five-column grid of law categories above a paged list of replied question entries, where
 * the list is filtered by the selected category. Categories load first; when they arrive, an extra
 * first entry is prepended, its id becomes lawId and page 1 of the list is requested. Tapping a
 * category stores its id and triggers the refresh layout, whose handler resets paging and fetches
 * page 1 for that id. List results and errors arrive through view model observers that advance or
 * roll back pageNum, and hideLoading also ends both pull animations.
 */
package com.pelrolio.minecomponent.fragment;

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
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.entity.MineLibraryEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MineQaDetailsTeacherActivity;
import com.pelrolio.minecomponent.adapter.LawListAdapter;
import com.pelrolio.minecomponent.adapter.RepliedAdapter;
import com.pelrolio.minecomponent.entity.MineQaServiceEntity;
import com.pelrolio.minecomponent.viewmodel.MineQaServiceRepliedViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MineQaServiceRepliedTeacherFragment extends BaseFragment {
    /**
     * A page shorter than this disables load-more.
     */
    private static final int pageSize = 10;


    private MineQaServiceRepliedViewModel viewModel;
    private RecyclerView qaRecycler,mfqst_law_rv;
    /**
     * The adapters exist from construction, so initClick can attach their listeners during
     * initViewsAndEvents.
     */
    private RepliedAdapter repliesAdapter = new RepliedAdapter();
    private LawListAdapter lawListAdapter = new LawListAdapter();
    private SmartRefreshLayout mfqst_srl;
    private int pageNum = 0;
    private boolean isRefresh = false;
    /**
     * Category id sent with every list request; it comes from the first category entry once
     * categories load, then from each tapped category.
     */
    private String lawId;

    @Override
    protected View getLoadingTargetView() {
        return qaRecycler;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_fragment_qa_service_teacher;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {

        viewModel = ViewModelProviders.of(this, null).get(MineQaServiceRepliedViewModel.class);
        mfqst_srl = (SmartRefreshLayout) view.findViewById(R.id.mfqst_srl);
        mfqst_law_rv = (RecyclerView) view.findViewById(R.id.mfqst_law_rv);
        qaRecycler = (RecyclerView) view.findViewById(R.id.mfqst_recycler);
        qaRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        qaRecycler.setAdapter(repliesAdapter);
        // Load-more stays off until a full page of results turns it on.
        mfqst_srl.setEnableLoadMore(false);
        initLawRvAdapter();
        // The replied list isn't requested here; the category observer starts it once lawId is
        // known.
        getLawList();
        initModel();
        initClick();
    }

    private void getLawList() {
        showDialogLoading();
        viewModel.getLawListData();
    }

    private void initLawRvAdapter() {
        // Grid cells get 4.8dp of padding on both sides and, from the second row on, 10dp above;
        // both are converted to pixels once.
        int rect48 = DensityUtils.dip2px(mContext,4.8f);
        int rectTop = DensityUtils.dip2px(mContext,10f);
        mfqst_law_rv.setLayoutManager(new GridLayoutManager(mContext,5));
        mfqst_law_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                outRect.left = outRect.right = rect48;
                // Row index is position / 5 with five columns: positions 0-4 are row 0 and get no
                // top gap, while position 7 is row 1 and gets 10dp.
                if(childAdapterPosition/5!=0){
                    outRect.top = rectTop;
                }
            }
        });
        mfqst_law_rv.setAdapter(lawListAdapter);
    }

    public void refresh(){
        // autoRefresh runs the onRefresh handler below, which restarts paging for the current
        // lawId.
        mfqst_srl.autoRefresh();
    }

    private void initClick() {
        mfqst_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // No earlier page is saved here; pageNum 0 means initData asks for page 1 under
                // the current lawId.
                isRefresh = true;
                pageNum=0;
                initData();
            }
        });
        repliesAdapter.setOnRecyclerClickListener((view, position, entity) -> {
            readyGoForResult(MineQaDetailsTeacherActivity.class, 1011, MineQaDetailsTeacherActivity.getBundle(entity.getQId()));
        });
        lawListAdapter.setOnRecyclerClickListener((view, position, entity) -> {
            // Stop any running indicators, switch category, then reload from page 1 through the
            // refresh handler.
            hideLoading();
            lawId = entity.getId();
            refresh();
        });
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
                hideLoading();
                switch (modelErrorEntity.getType()) {
                    case "repliedMsgList":
                        // Undo initData's increment so the same page is asked for again.
                        pageNum--;
                        if (isRefresh) {
                            isRefresh = false;
                            // The kept items no longer match pageNum or lawId, so only a new refresh may load.
                            mfqst_srl.setEnableLoadMore(false);
                        }
                        RecyclerView.Adapter adapter = qaRecycler.getAdapter();
                        // Only an empty list shows the error view, whose retry requests the next
                        // page with the current lawId.
                        if(adapter!=null&&adapter.getItemCount() == 0){
                            toggleShowError(true, modelErrorEntity.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialogLoading();
                                    initData();
                                }
                            });
                        }
                        break;
                    default:
                        // Other error types only toast their message, and only when there is one.
                        if (!TextUtils.isEmpty(modelErrorEntity.getMessage()))
                            showToast(modelErrorEntity.getMessage());

                        break;
                }
            }
        });

        viewModel.getRepliedMsgList().observe(this, new Observer<ArrayList<MineQaServiceEntity>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MineQaServiceEntity> mineQaServiceEntities) {
                // A null result is treated as an empty page: load-more goes off and, on refresh,
                // the list is cleared.
                if (mineQaServiceEntities == null) mineQaServiceEntities = new ArrayList<>();
                hideLoading();
                RepliedAdapter adapter = (RepliedAdapter) qaRecycler.getAdapter();
                if(adapter==null){
                    toggleShowError(true,"页面错误，请退出重试",null);
                    return;
                }
                // For example, 10 items leave load-more on; 4 items end the list.
                if(mineQaServiceEntities.size()<pageSize){
                    mfqst_srl.setEnableLoadMore(false);
                }else{
                    mfqst_srl.setEnableLoadMore(true);
                }
                if (mineQaServiceEntities.isEmpty()) {
                    if (isRefresh) {
                        isRefresh = false;
                        adapter.setData(mineQaServiceEntities);
                    }
                    // The empty view appears only when the adapter has nothing left to display.
                    if(adapter.getItemCount() == 0){
                        toggleShowEmpty(true, "暂无数据", null);
                    }
                } else {
                    toggleRestore();
                    if (isRefresh) {
                        isRefresh = false;
                        // A refresh replaces the items; a load-more appends them.
                        adapter.setData(mineQaServiceEntities);
                    } else
                        adapter.addData(mineQaServiceEntities);
                }
            }
        });

        viewModel.getLawList().observe(this, new Observer<ArrayList<MineLibraryEntity>>() {
            @Override
            public void onChanged(ArrayList<MineLibraryEntity> mineLibraryEntities) {
                // With no categories the replied list is never requested; the empty view's retry
                // asks for categories again.
                if (mineLibraryEntities == null) {
                    hideLoading();
                    toggleShowEmpty(true, "暂无数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialogLoading();
                            viewModel.getLawListData();
                        }
                    });
                    return;
                }
                // The built entry is inserted at index 0, so the grid shows it first and lawId
                // starts from its id.
                MineLibraryEntity entity = new MineLibraryEntity();
                entity.setName("全部");
                entity.setId("");
                mineLibraryEntities.add(0, entity);
                lawListAdapter.setData(mineLibraryEntities);
                lawId = mineLibraryEntities.get(0).getId();
                // On the first delivery pageNum is still 0, so this requests page 1.
                initData();
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Finishing both gestures stops whichever spinner started the request.
        mfqst_srl.finishRefresh();
        mfqst_srl.finishLoadMore();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Requests the next page with lawId as the category filter; pageNum is advanced before the
        // call.
        viewModel.getMsgTeacherList("1", ++pageNum+"",lawId);
    }
}
