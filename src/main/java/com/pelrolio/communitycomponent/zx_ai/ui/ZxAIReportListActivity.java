/*
 * Shows the list of practice reports for one volume and lets the user open a report's details or
 * start practising that volume again. The volume id comes from the launch extras. Each onResume
 * asks the presenter for page pageNum, and results come back through the ReportListView callbacks
 * getData and showError. getData refills dataList, the same list the adapter was built on. The
 * "再次练习" title button opens the question screen, resuming from a saved history position when one
 * exists.
 */
package com.pelrolio.communitycomponent.zx_ai.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.db.QuestionHistoryDao;
import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;
import com.pelrolio.communitycomponent.zx_ai.ReportListEntity;
import com.pelrolio.communitycomponent.zx_ai.net.ReportListPresenter;
import com.pelrolio.communitycomponent.zx_ai.net.ReportListPresenterImpl;
import com.pelrolio.communitycomponent.zx_ai.net.ReportListView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ZxAIReportListActivity extends BaseActivity implements ReportListView, BaseRecycleViewAdapter.ItemClickListener, View.OnClickListener {

    private RecyclerView recyclerView;
    private ZxAIReportListAdapter adapter;
    private ReportListPresenter presenter;
    /**
     * Page number sent with every load request; nothing here changes it, so each load asks for
     * page 1.
     */
    private int pageNum = 1;
    private String volumeId;
    /**
     * This exact instance is handed to the adapter, so it must be changed in place (clear/addAll)
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<ReportListEntity> dataList = new ArrayList<>();


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_zx_activity_ai_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Used both as the key for loading reports and as the volume to practise again.
        volumeId = extras.getString("volume_id");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.recyclerview);
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViewsAndEvents refreshes the list every time the screen
        // comes back into view, for example after a practice run started from the title button.
        initData();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        setTitle("练习报告");
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 12dp converted to pixels and applied to the top, left and right of every row;
                // the bottom stays 0, so the gap between rows comes from the next row's top
                // offset.
                int position = DensityUtils.dip2px(mContext, 12);
                outRect.top = position;
                outRect.left = position;
                outRect.right = position;
            }
        });
        adapter = new ZxAIReportListAdapter(dataList);
        recyclerView.setAdapter(adapter);
        // The click is bound only to the item_details child view of each row, and onItemClicked
        // checks that id again before acting.
        adapter.setOnItemClickListener(R.id.item_details, this);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.tv_default_blue));
        rightText.setText("再次练习");
        rightText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_rightTxt) {
            Bundle bundle = new Bundle();
            bundle.putString(ZxAIQuestionActivity.VOLUME_ID, volumeId);
            // If history exists for this volume, IS_CONTINUE and LAST_POSITION are added so the
            // question screen can resume; otherwise only the volume id is sent.
            DBQuestionHistoryEntity entity = QuestionHistoryDao.getZxHistory(volumeId);
            if (entity != null) {
                bundle.putBoolean(ZxAIQuestionActivity.IS_CONTINUE, true);
                bundle.putInt(ZxAIQuestionActivity.LAST_POSITION, entity.getPosition());
            }
            readyGo(ZxAIQuestionActivity.class, bundle);
        }
    }

    @Override
    public void onItemClicked(View itemView, int position) {
        if (itemView.getId() == R.id.item_details) { //查看详情
            Bundle bundle = new Bundle();
            // position can index dataList directly because the adapter draws from this same list.
            bundle.putString(ZxAIReportActivity.UUID, dataList.get(position).getUuid());
            readyGo(ZxAIReportActivity.class, bundle);
        }
    }

    private void initData() {
        // Created once and reused, since this method runs on every onResume.
        if (presenter == null) {
            presenter = new ReportListPresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (recyclerView != null) {
                // The null check skips loading if the view has not been set up yet; posting defers
                // the request until the RecyclerView's queued work runs instead of starting it
                // inside onResume.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadData(TAG_LOG, volumeId, pageNum);
                    }
                });
            }
        } else {
            // When offline, the network error view offers a retry that calls loadData directly,
            // without checking connectivity again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData(TAG_LOG, volumeId, pageNum);
                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Retry reloads the same volume and page as the failed request.
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(TAG_LOG, volumeId, pageNum);
            }
        });
    }

    @Override
    public void getData(ArrayList<ReportListEntity> list) {
        // A null list leaves the current rows untouched, while an empty list clears them.
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
