/*
 * Lists a VIP course's planned classes and opens the chosen class's video. A video id and title
 * come from the launch extras, and a presenter loads the plan for that id. The presenter reports
 * back through getPlanClassList, which puts the teacher's image and name on the adapter and
 * refills the shared list behind the RecyclerView. Tapping a row's play view passes that row's
 * video path and name to the player screen.
 */
package com.pelrolio.mediacomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.widgets.CommItemDecoration;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.adapter.PlanClassRvAdapter;
import com.pelrolio.mediacomponent.entity.PlanClassEntity;
import com.pelrolio.mediacomponent.presenter.PlanClassPresenter;
import com.pelrolio.mediacomponent.presenter.impl.PlanClassPresenterImp;
import com.pelrolio.mediacomponent.view.PlanClassView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MediaPackageVipPlanClassActivity extends BaseActivity implements BaseRecycleViewAdapter.ItemClickListener, PlanClassView {

    public static String VIDEO_ID = "video_id";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlanClassRvAdapter adapter;
    private String videoId;
    private PlanClassPresenter presenter;
    /**
     * Owned by the activity and handed to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<PlanClassEntity.PlanCourseListBean> dataList = new ArrayList<>();
    private String title;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // The refresh layout doubles as the area the base class replaces with network-error and
        // empty views.
        return findViewById(R.id.refreshLayout);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is used without a null check, so this screen needs its launch bundle.
        this.videoId = extras.getString(VIDEO_ID);
        this.title = extras.getString("title");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_plan_class;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initData();

    }

    private void initView() {
        setTitle(title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Refresh and load-more are both off; the layout only serves as a container and loading
        // target.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter = new PlanClassRvAdapter(dataList);
        adapter.setContext(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A transparent 16-unit divider, so rows are only spaced apart with no visible line.
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(mContext, Color.parseColor("#00000000"), 16));
        recyclerView.setAdapter(adapter);
        // Only clicks on the tv_play view inside a row reach onItemClicked.
        adapter.setOnItemClickListener(R.id.tv_play, this);

    }

    private void initData() {
        // Created once and reused by both the first load and the retry handler.
        if (presenter == null) {
            presenter = new PlanClassPresenterImp(mContext, this);
        }
        if (NetUtils.isNetworkConnected(mContext)) {
            if (null != refreshLayout) {
                // A zero delay still posts the request to the message queue, so it runs after
                // initViewsAndEvents has returned.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getPlanClassList(BaseAppCompatActivity.TAG_LOG, videoId);
                    }
                }, 0);
            }

        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry click loads only if the device is online at that moment; otherwise
                    // nothing happens.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        presenter.getPlanClassList(BaseAppCompatActivity.TAG_LOG, videoId);
                    }
                }
            });
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void getPlanClassList(PlanClassEntity planClassEntity) {
        // Only a non-empty course list replaces the rows; null or empty shows the empty view and
        // keeps the old rows.
        if (null != planClassEntity && null != planClassEntity.getPlanCourseList() && planClassEntity.getPlanCourseList().size() > 0) {
            adapter.setHeadImage(planClassEntity.getTeacherImage());
            adapter.setTeacherName(planClassEntity.getTeacherName());
            dataList.clear();
            dataList.addAll(planClassEntity.getPlanCourseList());
            adapter.notifyDataSetChanged();
        } else {
            toggleShowEmpty(true, "暂无数据", null);
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes dataList directly, so adapter positions must match the list.
        bundle.putString("path", dataList.get(position).getSjVideo());
        bundle.putString("name", dataList.get(position).getName());
        // isSave is passed as false to the player for every class.
        bundle.putBoolean("isSave", false);
        readyGo(MediaCurrencyActivity.class, bundle);
    }
}
