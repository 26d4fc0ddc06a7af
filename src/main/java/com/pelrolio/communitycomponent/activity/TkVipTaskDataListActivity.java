/*
 * Shows the materials of a task. The JSON request string from the extras goes to a presenter, and
 * the presenter reports back through the anonymous view object, with either a list or a failure. A
 * list is given to the adapter, and an empty list or a failure shows the empty state with a retry
 * that repeats the request. Tapping a material entry adds the phase id to it, serializes it and
 * opens TkVipTaskInformationActivity.
 */
package com.pelrolio.communitycomponent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.adapter.VipTaskDataListAdapter;
import com.pelrolio.communitycomponent.entity.TaskInformationEntity;
import com.pelrolio.communitycomponent.entity.VipTaskInformationEntry;
import com.pelrolio.communitycomponent.presenter.VipTaskDataListPresenter;
import com.pelrolio.communitycomponent.presenter.impl.VipTaskDataListPresenterImpl;
import com.pelrolio.communitycomponent.view.VipTaskDataListActivityView;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;

import java.util.ArrayList;

/**
 * 任务资料的列表。
 */
public class TkVipTaskDataListActivity extends BaseActivity implements VipTaskDataListAdapter.OnItemClickListener {

    /**
     * Bundle keys read in getBundleExtras.
     */
    public static final String REQUEST_JSON = "requestJson";
    public static final String PHASEID = "phaseId";

    private VipTaskDataListAdapter adapter;
    RecyclerView recyclerView;
    private String requestJson;
    private String phaseId;

    private VipTaskDataListPresenter presenter;

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.vip_task_information_recycler);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        requestJson = extras.getString(REQUEST_JSON);
        phaseId = extras.getString(PHASEID);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.tk_activity_vip_task_information;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is created once with the view field. That field is set when the activity
        // object is constructed, so it is already non-null here.
        if (presenter == null) {
            presenter = new VipTaskDataListPresenterImpl(mContext, view);
        }
        setTitle("任务资料");
        initView();
        initData();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.vip_task_information_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        adapter = new VipTaskDataListAdapter();
        recyclerView.setAdapter(adapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemClickListener(this);
    }

    private void initData() {
        loadTaskInformation();
    }

    /**
     * Public because the retry lambdas in the view call it. The dialog loader shown here is hidden
     * in both callbacks.
     */
    public void loadTaskInformation() {
        showDialogLoading();
        presenter.getTaskInformation(requestJson);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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

    @Override
    public void onItemClick(View view, int position, TaskInformationEntity entity) {

    }

    @Override
    public void onCkItemClick(View view, int position, VipTaskInformationEntry entry) {
        // The phase id is set before serializing, so it is part of the JSON the next screen gets
        // under "requestJson", the same string as REQUEST_JSON.
        entry.setPhaseId(phaseId);
        Bundle b = new Bundle();
        b.putString("requestJson", GsonUtils.getJson(entry));
        b.putString("sharetitle", entry.getTitle());
        readyGo(TkVipTaskInformationActivity.class, b);
    }

    /*----- 初始化新数据UI展示  -----*/
    private VipTaskDataListActivityView view = new VipTaskDataListActivityView() {


        @Override
        public void getTaskInformation(ArrayList<TaskInformationEntity> list) {
            hideDialogLoading();
            // An empty list shows the empty message with a retry. Otherwise the empty overlay is
            // cleared before the adapter gets the data.
            if (list.size() == 0) {
                toggleShowEmpty(true, "当前任务暂时没有资料。", v -> loadTaskInformation());
            } else {
                toggleShowEmpty(false, "", null);
                adapter.setData(list);
            }
        }

        @Override
        public void onFail(String errorMsg, String type) {
            // Failures use the empty state with the presenter's message and a retry; the type
            // argument is not used.
            hideDialogLoading();
            toggleShowEmpty(true, errorMsg, v -> loadTaskInformation());
        }
    };

}
