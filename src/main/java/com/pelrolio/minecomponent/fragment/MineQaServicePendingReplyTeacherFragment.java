/*
 * Shows a teacher's pending-reply questions, filtered by a law category picked from a five-column
 * grid above a pull-to-refresh list. Startup fetches the category list first. When it arrives, an
 * extra entry with an empty id is placed first, lawId is set to it, and page 1 of questions is
 * requested. Tapping a category stores its id in lawId and triggers a refresh, which restarts
 * paging at page 1 for that filter. pageNum, isRefresh and lawId are shared between the request
 * side and the LiveData observers, which roll the counter back on failure and choose between
 * replacing and appending rows.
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

public class MineQaServicePendingReplyTeacherFragment extends BaseFragment {

    private RecyclerView qaRecycler;
    private SmartRefreshLayout mfqst_srl;
    private RecyclerView mfqst_law_rv;

    /**
     * Only compared with result sizes to detect the last page. The request itself carries no page
     * size.
     */
    private static final int pageSize = 10;
    /**
     * Last page requested. initData pre-increments it, so 0 means the next request is page 1.
     */
    private int pageNum = 0;
    /**
     * Set by onRefresh so the next result replaces the list instead of extending it. The first
     * observer that answers clears it.
     */
    private boolean isRefresh = false;

    private RepliedAdapter pendingReplyAdapter;
    private LawListAdapter lawListAdapter;
    private MineQaServiceRepliedViewModel viewModel;

    /**
     * Category id sent with every question request. It is null until the law list arrives, then
     * holds the empty id of the first entry or a tapped entry's id.
     */
    private String lawId;

    /**
     * Both adapters are created with the fragment, so they exist when initViewsAndEvents binds
     * them and initClick attaches listeners.
     */
    public MineQaServicePendingReplyTeacherFragment() {
        pendingReplyAdapter = new RepliedAdapter();
        lawListAdapter = new LawListAdapter();
    }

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
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this, null).get(MineQaServiceRepliedViewModel.class);
        mfqst_srl = view.findViewById(R.id.mfqst_srl);
        mfqst_law_rv = view.findViewById(R.id.mfqst_law_rv);
        qaRecycler = view.findViewById(R.id.mfqst_recycler);
        qaRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        pendingReplyAdapter.setType("teacher");
        qaRecycler.setAdapter(pendingReplyAdapter);
        // Load-more stays off until the first page arrives with a full pageSize of rows.
        mfqst_srl.setEnableLoadMore(false);
        initLawRvAdapter();
        // Questions are not requested here. The law-list observer starts page 1 once the
        // categories are known.
        getLawList();
        initModel();
        initClick();
    }

    private void getLawList() {
        showDialogLoading();
        viewModel.getLawListData();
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

    public void refresh() {
        // Runs onRefresh through the layout, restarting at page 1 with the current lawId.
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
                isRefresh = true;
                // Turned back on here. The result observer turns it off again if the refreshed
                // page is short.
                mfqst_srl.setEnableLoadMore(true);
                // A refresh always restarts at page 1. The rows on screen are kept until the
                // result arrives.
                pageNum = 0;
                initData();
            }
        });
        pendingReplyAdapter.setOnRecyclerClickListener((view, i, entity) -> {
            // Opens the teacher detail screen for the tapped question with request code 1011.
            readyGoForResult(MineQaDetailsTeacherActivity.class, 1011, MineQaDetailsTeacherActivity.getBundle(entity.getQId()));
        });
        lawListAdapter.setOnRecyclerClickListener((view, i, entity) -> {
            // Stops any visible loading before the refresh starts its own spinner. Picking a
            // category reloads the question list for that id.
            hideLoading();
            lawId = entity.getId();
            refresh();
        });
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, new Observer<ModelErrorEntity>() {
            @Override
            public void onChanged(@Nullable ModelErrorEntity entity) {
                hideLoading();
                switch (entity.getType()) {
                    case "pendingMsgList":
                        // Undoes initData's increment so a retry requests the same page. A failed
                        // refresh therefore leaves pageNum at 0.
                        pageNum--;
                        if (isRefresh) {
                            isRefresh = false;
                            // The kept rows no longer match pageNum or lawId, so only a new refresh may load.
                            mfqst_srl.setEnableLoadMore(false);
                        }
                        RecyclerView.Adapter adapter = qaRecycler.getAdapter();
                        // The error overlay with retry appears only when the list is empty.
                        // Otherwise the old rows stay on screen.
                        if (adapter != null && adapter.getItemCount() == 0) {
                            toggleShowError(true, entity.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialogLoading();
                                    initData();
                                }
                            });
                        }
                        break;
                    case "getPackageID":
                        // Errors of this type reload the law list on retry. With no categories
                        // shown, the empty overlay offers that retry; otherwise only a toast
                        // appears.
                        if (lawListAdapter.getItemCount() == 0) {
                            toggleShowEmpty(true, entity.getMessage(), view -> {
                                showDialogLoading();
                                viewModel.getLawListData();
                            });
                        } else {
                            showToast(entity.getMessage());
                        }
                        break;
                    default:
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            showToast(entity.getMessage());
                        }
                        break;
                }
            }
        });
        viewModel.getPendingMsgList().observe(this, new Observer<ArrayList<MineQaServiceEntity>>() {
            @Override
            public void onChanged(@Nullable ArrayList<MineQaServiceEntity> mineQaServiceEntities) {
                if (mineQaServiceEntities == null) {
                    // A null result is handled like an empty page, so a refresh that returns null
                    // still clears the old rows.
                    mineQaServiceEntities = new ArrayList<>();
                }
                hideLoading();
                // With 10 per page, a result of 10 rows keeps load-more on, while 9 or fewer turns
                // it off as the last page.
                if (mineQaServiceEntities.size() < pageSize) {
                    mfqst_srl.setEnableLoadMore(false);
                } else {
                    mfqst_srl.setEnableLoadMore(true);
                }
                if (mineQaServiceEntities.isEmpty()) {
                    if (isRefresh) {
                        isRefresh = false;
                        // The list passed here is empty, so this clears rows left by the previous
                        // filter or refresh.
                        pendingReplyAdapter.setData(mineQaServiceEntities);
                    }
                    // An empty load-more page keeps existing rows. The empty overlay appears only
                    // when nothing is listed.
                    if (pendingReplyAdapter.getItemCount() == 0) {
                        toggleShowEmpty(true, "暂无数据", null);
                    }
                } else {
                    toggleRestore();
                    if (isRefresh) {
                        isRefresh = false;
                        pendingReplyAdapter.setData(mineQaServiceEntities);
                    } else {
                        // Load-more appends, so page 3 for the same lawId follows pages 1 and 2.
                        pendingReplyAdapter.addData(mineQaServiceEntities);
                    }
                }
            }
        });
        viewModel.getLawList().observe(this, new Observer<ArrayList<MineLibraryEntity>>() {
            @Override
            public void onChanged(ArrayList<MineLibraryEntity> lawList) {
                // With no category list, a retry overlay is offered if the grid is empty,
                // otherwise only a toast. No question request is made.
                if (lawList == null) {
                    hideLoading();
                    if (lawListAdapter.getItemCount() == 0) {
                        toggleShowEmpty(true,"暂无数据", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialogLoading();
                                viewModel.getLawListData();
                            }
                        });
                    } else {
                        showToast("暂无数据");
                    }
                    return;
                }
                // Prepends an entry with an empty id as the first selectable filter. The received
                // list is changed in place before it goes to the adapter.
                MineLibraryEntity entity = new MineLibraryEntity();
                entity.setName("全部");
                entity.setId("");
                lawList.add(0, entity);
                lawListAdapter.setData(lawList);
                // Selects that first entry and loads questions for it. Any later law-list delivery
                // resets the filter the same way.
                lawId = lawList.get(0).getId();
                initData();
            }
        });
    }

    private void initLawRvAdapter() {
        // The spacing values are converted from dp to pixels once, outside the per-item callback.
        int rect48 = DensityUtils.dip2px(mContext, (float) 4.8);
        int rectTop = DensityUtils.dip2px(mContext, 10);
        mfqst_law_rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        mfqst_law_rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);//获取当前view的position
                // Each cell gets 4.8dp on its left and right, so neighbouring cells are 9.6dp
                // apart.
                outRect.right = outRect.left = rect48;
                // Integer division by the 5 columns gives the row. Position 3 is in row 0 and gets
                // no top gap; position 7 is in row 1 and gets 10dp.
                if (itemPosition / 5 != 0) {
                    outRect.top = rectTop;
                }
            }
        });
        mfqst_law_rv.setAdapter(lawListAdapter);
    }

    private void initData() {
        // Pre-increments so pageNum holds the page in flight. The error observer decrements it if
        // the request fails.
        int i = ++pageNum;
        viewModel.getMsgTeacherList("0", String.valueOf(i), lawId);
    }

    @Override
    public void hideLoading() {
        // Also ends both refresh-layout animations, so every observer that hides loading also
        // stops the pull and load-more spinners.
        super.hideLoading();
        mfqst_srl.finishRefresh();
        mfqst_srl.finishLoadMore();
    }
}
