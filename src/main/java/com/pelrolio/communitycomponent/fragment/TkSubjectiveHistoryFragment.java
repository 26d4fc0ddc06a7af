/*
 * Shows a paged, pull-to-refresh list of past subjective-question records and opens a record in
 * TkSubjectiveQuestionActivity2023 when tapped. getInstance packs the filter values into the
 * arguments, initViewsAndEvents reads them back, wires the refresh layout and adapter, builds one
 * request entity and starts the first load through the presenter. The presenter answers through
 * the SubjectiveHistoryView callbacks: getData either replaces or extends dataList, which the
 * adapter shares, and finishRefreshLoadMore stops the refresh animations. pageNum is the shared
 * state between refresh, load-more and the callbacks, and every load writes it into the same
 * request entity.
 */
package com.pelrolio.communitycomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity2023;
import com.pelrolio.communitycomponent.adapter.SubjectiveHistoryRvAdapter;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.entity.RequestPastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.presenter.SubjectiveHistoryPresenter;
import com.pelrolio.communitycomponent.presenter.impl.SubjectiveHistoryPresenterImpl;
import com.pelrolio.communitycomponent.util.SubjectiveHelper;
import com.pelrolio.communitycomponent.view.SubjectiveHistoryView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TkSubjectiveHistoryFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseRecycleViewAdapter.ItemClickListener ,SubjectiveHistoryView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SubjectiveHistoryRvAdapter adapter;
    private List<PastSubjectiveHistoryEntity> dataList = new ArrayList<>();
    private SubjectiveHistoryPresenter presenter;
    private int pageNum = 1;
    private String historyType;
    private String lawId;
    private String planId;
    private boolean isVipMultiple;

    /**
     * Values go into the arguments Bundle so they are kept when the system re-creates the
     * fragment; the keys must match the ones read in initViewsAndEvents.
     */
    public static TkSubjectiveHistoryFragment getInstance(String name, String type, String lawId, String planId, boolean isVipMultiple) {
        TkSubjectiveHistoryFragment fragment = new TkSubjectiveHistoryFragment();
        fragment.setName(name);
        Bundle bundle = new Bundle();
        bundle.putString(TkConstants.HISTORY_TYPE, type);
        bundle.putString("law_id", lawId);
        bundle.putString("PLANID", planId);
        bundle.putBoolean("is_vip_multiple",isVipMultiple);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments() is read without a null check, so the fragment has to be built through
        // getInstance.
        historyType = getArguments().getString(TkConstants.HISTORY_TYPE);
        lawId = getArguments().getString("law_id");
        planId = getArguments().getString("PLANID");
        isVipMultiple = getArguments().getBoolean("is_vip_multiple");
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Order matters: the adapter and requestEntity must exist before initData, because
        // loadHistoryList writes to requestEntity and calls the presenter.
        initRecyclerView();
        initRequestData();
        initData();
    }

    private void initRecyclerView(){
        adapter = new SubjectiveHistoryRvAdapter(dataList, historyType);
        adapter.setContext(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.rl_root, this);
    }

    /**
     * Built once and reused for every page; each load only changes its page number.
     */
    RequestPastSubjectiveHistoryEntity requestEntity;
    private void initRequestData(){
        requestEntity = new RequestPastSubjectiveHistoryEntity();
        // For "WM,MN" no filter field is set; "TASKCARD_ZG" filters by plan id only; any other
        // type sends the type and the law id.
        if (!TextUtils.equals(historyType, "WM,MN")) {
            if(TextUtils.equals(historyType, "TASKCARD_ZG")){
                requestEntity.setPlanId(planId);
            }else {
                requestEntity.setAtype(historyType);
                requestEntity.setLawId(lawId);
            }
        }
    }

    private void initData() {
        if (presenter == null) {
            presenter = new SubjectiveHistoryPresenterImpl(mContext, this);
        }
        // The first load is posted with zero delay, so it runs on a later turn of the UI thread
        // rather than inside view setup; offline, a network-error view is shown whose click
        // retries the load.
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadHistoryList(true);
                    }
                }, 0L);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadHistoryList(true);
                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The retry reloads the current pageNum with the progress indicator shown.
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHistoryList(true);
            }
        });
    }

    private void loadHistoryList(boolean isShowProgress) {
        // Writing pageNum into the shared entity on each call lets refresh and load-more reuse the
        // same request.
        requestEntity.setPageNo(pageNum);
        presenter.loadData(BaseLazyFragment.TAG_LOG, isShowProgress, historyType, requestEntity);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request, so a failed load-more leaves it on the new page,
        // and showError's retry asks for that same page.
        pageNum++;
        loadHistoryList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts over at page 1 and turns load-more back on, since getData turns it off
        // after an empty later page.
        pageNum = 1;
        loadHistoryList(false);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void getData(ArrayList<PastSubjectiveHistoryEntity> data) {
        // Example: page 1 with 10 items clears the list and shows 10; page 2 with 10 appends to
        // 20; an empty page 3 keeps the 20 rows and disables load-more.
        if (data != null && data.size() > 0) {
            if (pageNum == 1) {
                dataList.clear();
            }
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            if(pageNum == 1){
                // An empty first page shows the empty-state view; its click does nothing.
                toggleShowEmpty(true, "暂无内容", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void finishRefreshLoadMore() {
        // Both finishes are called so whichever of the refresh and load-more animations is running
        // stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onItemClicked(View view, int position) {
        Bundle mBundle = new Bundle();
        // The bundle carries a fixed page type, the correct type derived from the record's drill
        // form, and the record's uuid.
        mBundle.putString("page_type", "2");
        mBundle.putString("correct_type", getCorrectType(dataList.get(position).getDrillForm()));
        mBundle.putString(TkSubjectiveQuestionActivity2023.UUID, dataList.get(position).getUuid());
        // The question type depends on historyType: "WM,MN" also passes the volume id with
        // "HD_MK", "TASKCARD_ZG" picks the multiple or single card type from isVipMultiple, and
        // any other type is mapped by SubjectiveHelper.hisType2QType.
        if(TextUtils.equals(historyType, "WM,MN")){
            mBundle.putString(TkSubjectiveQuestionActivity2023.VOLUME_ID, dataList.get(position).getVolumeId());
            mBundle.putString("question_type","HD_MK");
        }else if (TextUtils.equals(historyType, "TASKCARD_ZG")) {
            if (isVipMultiple) {
                mBundle.putString("question_type","CARD_MULTIPLE");
            } else {
                mBundle.putString("question_type","CARD_SINGLE");
            }
        }else {
            mBundle.putString("question_type", SubjectiveHelper.hisType2QType(historyType));
        }
        readyGo(TkSubjectiveQuestionActivity2023.class, mBundle);
    }

    /**
     * Drill form "2" gives the tk type, "3" the ai type, and anything else, null included, the zz
     * type.
     */
    public String getCorrectType(String drillstatus){
        if(TextUtils.equals(drillstatus, "2")){
            return "correct_type_tk";
        }else if(TextUtils.equals(drillstatus, "3")){
            return "correct_type_ai";
        }else {
            return "correct_type_zz";
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, error and empty views are drawn over the refresh layout.
        return view.findViewById(R.id.refresh_layout);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_fragment_public_refresh_recycler;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }
}
