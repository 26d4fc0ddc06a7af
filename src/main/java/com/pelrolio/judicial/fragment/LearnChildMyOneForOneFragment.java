/*
 * Shows the signed-in user's one-to-one service bookings for one class as a paged list, where each
 * row can either be cancelled or opened, and the remarks can be viewed. Loading starts from the
 * visibility callbacks through initData, which asks the presenter for the page held in pageNum.
 * The presenter answers through the view callbacks getMyServiceList, cancelService and showError,
 * which update dataList and the adapter. Pull-to-refresh resets pageNum to 1, and load-more
 * advances it.
 */
package com.pelrolio.judicial.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.hd.CCLoginUtil;
import com.pelrolio.app.base.BaseFragment;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.activity.LearnTeacherRemarkActivity;
import com.pelrolio.judicial.adapter.MyOneForOneRvAdapter;
import com.pelrolio.judicial.entity.MyOneForOneEntity;
import com.pelrolio.judicial.entity.OneForOneDateTeacherEntity;
import com.pelrolio.judicial.entity.OneForOneEntity;
import com.pelrolio.judicial.entity.OneForOneGetServiceEntity;
import com.pelrolio.judicial.presenter.OneForOnePresenter;
import com.pelrolio.judicial.presenter.impl.OneForOnePresenterImpl;
import com.pelrolio.judicial.view.LearnOneForOneView;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseLazyFragment;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog2023;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的一对一
 */

public class LearnChildMyOneForOneFragment extends BaseFragment implements BaseRecycleViewAdapter.ItemClickListener, OnRefreshLoadMoreListener, LearnOneForOneView {

    /**
     * The adapter is built around this same list instance, so items are changed in place and then
     * announced with notifyDataSetChanged rather than replacing the list.
     */
    private List<MyOneForOneEntity> dataList = new ArrayList<>();
    private MyOneForOneRvAdapter adapter;
    private String classId;
    private OneForOnePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page index shared by the first load, refresh, load-more and the retry handlers;
     * getMyServiceList reads it to decide between replacing and appending rows.
     */
    private int pageNum = 1;

    /**
     * The class id travels in the arguments Bundle under "classId" and is read back in
     * initViewsAndEvents.
     */
    public static LearnChildMyOneForOneFragment getInstance(String title, String classId) {
        LearnChildMyOneForOneFragment fragment = new LearnChildMyOneForOneFragment();
        fragment.setName(title);
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstUserVisible() {
        initData();
    }

    @Override
    protected void onUserVisible() {
        // Each return to visibility reloads from page 1, so rows gathered by earlier load-more
        // calls are replaced.
        pageNum = 1;
        initData();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // The refresh layout is the area that loading, empty and error states cover.
        return view.findViewById(R.id.refresh_layout);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_learn_my_one_for_one;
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
        classId = getArguments().getString("classId");

        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView rv = view.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyOneForOneRvAdapter(dataList);
        adapter.setContext(mContext);
        rv.setAdapter(adapter);
        // Only clicks on these two child views reach onItemClicked; the view id there tells them
        // apart.
        adapter.setOnItemClickListener(R.id.fl_learn, this);
        adapter.setOnItemClickListener(R.id.tv_evaluate, this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onItemClicked(View view, int position) {
        // The click is handled only when isFastDoubleShake() returns true.
        if (isFastDoubleShake()) {
            final MyOneForOneEntity entity = dataList.get(position);
            if (view.getId() == R.id.fl_learn) {
                // A row whose playFlag equals "1" opens the cancel-booking dialog; any other row
                // marks the entity free and goes to CCLoginUtil.login, which reports its progress
                // through start/hide.
                if (TextUtils.equals(entity.playFlag(), "1")) {
                    Dialog2023.showCurrencyDialog(mContext, "是否确定取消预约?\n取消三次扣除一次服务次数", "是", "否", new Dialog2023.DialogClickListener() {
                        @Override
                        public void confirm() {
                        }

                        @Override
                        public void cancel() {
                            // The row position is passed on so that the cancelService(int)
                            // callback can remove that exact row.
                            presenter.cancelService(TAG_LOG, entity.getId(), position);
                        }
                    });
                } else {
                    entity.setFree(true);
                    CCLoginUtil.login(mContext, false, entity, new CCLoginUtil.LoadingListener() {
                        @Override
                        public void start() {
                            showCCLoading();
                        }

                        @Override
                        public void hide() {
                            hideCCLoading();
                        }
                    });
                }
            } else if (view.getId() == R.id.tv_evaluate) {
                Bundle bundle = new Bundle();
                bundle.putString("data", entity.getRemarks());
                readyGo(LearnTeacherRemarkActivity.class, bundle);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        // Re-enables load-more, which an empty later page in getMyServiceList turns off.
        refreshLayout.setEnableLoadMore(true);
        presenter.loadMyServiceList(TAG_LOG, false, classId, pageNum);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request. If page 3 comes back empty, pageNum stays 3 and
        // load-more is switched off until the next refresh.
        pageNum++;
        presenter.loadMyServiceList(TAG_LOG, false, classId, pageNum);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The presenter is created lazily once and then reused, so the retry listeners below can
        // rely on it.
        if (presenter == null) {
            presenter = new OneForOnePresenterImpl(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (refreshLayout != null) {
                // The request is posted to the view's queue with no delay, so it runs after the
                // current callback finishes. Nothing is requested while refreshLayout is still
                // null.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadMyServiceList(TAG_LOG, true, classId, pageNum);
                    }
                }, 0);
            }
        } else {
            // The offline retry loads only when a connection is present at click time, with the
            // same page and the same true flag as the first load; refresh and load-more pass
            // false.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.loadMyServiceList(TAG_LOG, true, classId, pageNum);
                    }
                }
            });
        }
    }

    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadMyServiceList(TAG_LOG, true, classId, pageNum);
            }
        });
    }

    @Override
    public void getDateAndTeachers(OneForOneDateTeacherEntity entity) {
    }

    @Override
    public void getService(OneForOneGetServiceEntity entity) {
    }

    @Override
    public void getServiceList(ArrayList<OneForOneEntity> list) {
    }

    @Override
    public void getMyServiceList(ArrayList<MyOneForOneEntity> list) {
        // Both indicators are stopped whichever request produced this result, including on an
        // empty result.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null or empty page 1 means there are no bookings at all. An empty later page only ends
        // paging.
        if (list == null || list.size() == 0) {
            if (pageNum == 1) {
                toggleShowEmpty(true, "暂无预约,快去预约吧。", null);
            } else {
                showToast("暂无更多预约");
                refreshLayout.setEnableLoadMore(false);
            }
            return;
        }
        // Page 1 replaces the current rows; later pages append. For example, pages of 10 and 4
        // items give 14 rows, and a refresh brings the list back to 10.
        if (pageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(list);
        // The adapter is given the index of the final row, so an empty list would set -1; the
        // return above prevents that here.
        adapter.setLastPosition(dataList.size() - 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelService(int position) {
        try {
            // The removal sits inside the try, so a position that no longer exists is printed and
            // ignored instead of crashing the fragment.
            dataList.remove(position);
            adapter.setLastPosition(dataList.size() - 1);
            adapter.notifyDataSetChanged();
            if (dataList.size() == 0) {
                toggleShowEmpty(true, "暂无预约,快去预约吧。", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
