/*
 * Shows the activation history as a vertical list, fetched once when the screen opens.
 * initViewsAndEvents creates the view model, finds the RecyclerView, sets its layout, adapter and
 * spacing, shows the loading view, requests the history, then observes errorMsg and historys. A
 * result typed history's either fills the adapter or, when the list is empty, shows an error state
 * with a no-records message. Any error shows the error state with its message.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.base.BaseAppCompatActivity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.SpacesItemDecoration;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineActivationHistoryAdapter;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineActivationHistoryViewModel;

import java.util.List;

/**
 * 激活记录
 * @Package: com.pelrolio.minecomponent.activity
 */
public class MineActivationHistoryActivity extends BaseActivity {
    private RecyclerView mineActivationHistoryRecycler;
    private MineActivationHistoryViewModel viewModel;
    private MineActivationHistoryAdapter adapter;

    /**
     * Errors replace the loading view with the error state, showing the message carried by the
     * entity.
     */
    private final Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity modelErrorEntity) {
            showError(modelErrorEntity.getMessage());
        }
    };

    private final Observer<LiveDataResultBean> observer = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean liveDataResultBean) {
            hideLoading();
            String type = liveDataResultBean.getType();
            switch (type){
                case "history's":
                    // A raw List cast: the items must be whatever
                    // MineActivationHistoryAdapter.setData accepts.
                    List data = (List) liveDataResultBean.getData();
                    // An empty list is shown as an error state reading 暂无记录 rather than as an
                    // empty RecyclerView.
                    if(data.size() == 0 ){
                        showError("暂无记录");
                    }else{
                        // Called before setData to leave the loading state shown in initView.
                        toggleRestore();
                        adapter.setData(data);
                    }
                    break;

            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_activation_history;
    }

    @Override
    protected View getLoadingTargetView() {
        return mineActivationHistoryRecycler;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        viewModel = ViewModelProviders.of(this,null).get(MineActivationHistoryViewModel.class);
        setTitle("激活记录");
        findIds();
        initView();
        initData();
        // Subscribing after getHistory still receives a value posted earlier, because LiveData
        // delivers its latest value to a newly active observer.
        initModel();
    }

    private void initView() {
        mineActivationHistoryRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MineActivationHistoryAdapter();
        mineActivationHistoryRecycler.setAdapter(adapter);
        // Spacing between rows comes from the twelve dimension resource, converted to whole pixels
        // by the int cast.
        mineActivationHistoryRecycler.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.twelve)));
        // The loading view covers the RecyclerView returned by getLoadingTargetView until the
        // observer answers.
        showLoading("",true);
    }

    private void initModel() {
        viewModel.errorMsg.observe(this,errorObserver);
        viewModel.historys.observe(this,observer);
    }

    private void initData() {
        viewModel.getHistory();
    }

    private void findIds() {
        mineActivationHistoryRecycler = findViewById(R.id.mine_activation_history_recycler);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
