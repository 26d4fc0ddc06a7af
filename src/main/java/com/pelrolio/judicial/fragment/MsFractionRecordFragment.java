/*
 * Shows a paged list of records of one type in a pull-to-refresh RecyclerView and lets the user
 * sign a record. initViewsAndEvents reads the "type" argument, builds the list and wires refresh
 * and load-more. The first time the fragment becomes visible it calls getData, which loads page
 * pageNum through MsFractionRecordUtil and merges the result into dataList, the list the adapter
 * displays. Tapping tv_qz opens a signature dialog, saves the bitmap to a file and uploads it; on
 * success the record's signature URL is set and its row is redrawn. The hosting context must be a
 * MsFractionRecordActivity, because the student score is pushed to it.
 */
package com.pelrolio.judicial.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.MsFractionRecordActivity;
import com.pelrolio.judicial.adapter.MsFractionRecordRvAdapter;
import com.pelrolio.judicial.entity.MsFractionRecordEntity;
import com.pelrolio.judicial.utils.MsFractionRecordUtil;
import com.pelrolio.judicial.utils.SignInHelper;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.widgets.Dialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MsFractionRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Read from the arguments in initViewsAndEvents and sent with every load; the value "0" also
     * switches the adapter's boolean mode.
     */
    private String type;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ms_fraction_record;
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MsFractionRecordRvAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<MsFractionRecordEntity.ListBean> dataList = new ArrayList<>();
    /**
     * One-based page to request; onLoadMore raises it before the request and the error path lowers
     * it again.
     */
    private int pageNum = 1;
    /**
     * Stays true until the first response arrives, so only that request uses the full-screen
     * loading and empty views instead of the refresh-layout indicators.
     */
    private boolean isFirstRequest = true;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * The type is stored in the arguments because initViewsAndEvents reads it from getArguments();
     * a fragment built without this factory has no arguments to read.
     */
    public static MsFractionRecordFragment getInstance(String title, String type) {
        MsFractionRecordFragment fragment = new MsFractionRecordFragment();
        fragment.setName(title);
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        type = getArguments().getString("type");

        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        int spacing = DensityUtils.dip2px(mContext, 16);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row gets top spacing and every row gets bottom spacing, so with
                // 16dp there is 16dp above the list and 16dp between rows.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
        });
        adapter = new MsFractionRecordRvAdapter(dataList, TextUtils.equals(type, "0"));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter.setOnItemClickListener(R.id.tv_qz,new BaseRecycleViewAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                Dialog.showSignatureDialog(getActivity(), new Dialog.OnSignatureListener() {
                    @Override
                    public void getSignature(Bitmap bitmap) {
                        // The tapped position is kept in a single field, and the upload callbacks
                        // read whatever position was stored last.
                        currentPosition = position;
                        String path = SignInHelper.savePic(bitmap);
                        postSign(path);
                    }
                });
            }
        });
    }

    private void postSign(String path) {
        showDialogLoading();
        // Uploads the saved signature for the record at currentPosition; success updates that
        // entity in place and redraws only its row.
        MsFractionRecordUtil.postImg(mContext, dataList.get(currentPosition).getId(), new File(path), new MsFractionRecordUtil.PostListener() {
            @Override
            public void success(String signatureImgUrl, String message) {
                hideDialogLoading();
                showToast(message);
                dataList.get(currentPosition).setSignatureImgUrl(signatureImgUrl);
                adapter.notifyItemChanged(currentPosition);
            }

            @Override
            public void error(String message) {
                hideDialogLoading();
                showToast(message);
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        getData();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        getData();
    }

    private void getData() {
        if (isFirstRequest) {
            showLoading("", true);
        }
        MsFractionRecordUtil.loadData(mContext, type, pageNum, new MsFractionRecordUtil.RecordListener() {
            @Override
            public void success(MsFractionRecordEntity result) {
                if (isFirstRequest) {
                    hideLoading();
                }
                if(result.getStudent() != null){
                    MsFractionRecordEntity.StudentBean student = result.getStudent();
                    MsFractionRecordActivity activity = (MsFractionRecordActivity) mContext;
                    activity.setFraction(student.getScore());
                }
                List<MsFractionRecordEntity.ListBean> list = result.getList();
                // An empty page means: on the first request show the empty view; on a refresh
                // clear the list; on a later page report the end and turn off load-more.
                if (CollectionUtils.isEmpty(list)) {
                    if (isFirstRequest) {
                        toggleShowEmpty(true, "暂无数据", null);
                    } else if (pageNum == 1) {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    } else {
                        showToast("暂无更多数据");
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // Page 1 replaces the list and turns load-more back on in case an earlier
                    // end-of-list turned it off; later pages are appended.
                    if (pageNum == 1) {
                        dataList.clear();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                isFirstRequest = false;
            }

            @Override
            public void error(String message) {
                if (isFirstRequest) {
                    hideLoading();
                }
                // Undoes the increment from onLoadMore, e.g. a failed page 3 sets pageNum back to
                // 2, so the next load-more asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                showError(message);
            }
        });
    }

    /**
     * Set in the signature callback and read by postSign and its callbacks.
     */
    private int currentPosition;

    /**
     * Loading, empty and error views are shown in place of the refresh layout.
     */
    @Override
    protected View getLoadingTargetView() {
        return view.findViewById(R.id.refresh_layout);
    }
}
