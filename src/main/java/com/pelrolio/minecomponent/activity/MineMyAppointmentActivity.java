/*
 * Shows a list of appointments in a RecyclerView and lets each one be cancelled after a confirm
 * dialog. initViewsAndEvents fixes the order: it fetches the view model, finds the list view,
 * sends the list request, builds the adapter, then attaches the observers and the click listener,
 * both of which need the adapter to exist. List loads and cancel results arrive on two LiveData
 * fields that share one observer, which tells them apart by the result's type string. Errors
 * arrive on a third field and become toasts.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.interfaces.OnRecyclerClickListener;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.MineMyAppointmentAdapter;
import com.pelrolio.minecomponent.entity.MineMyAppointmentEntity;
import com.pelrolio.minecomponent.viewmodel.LiveDataResultBean;
import com.pelrolio.minecomponent.viewmodel.MineMyAppointmentViewModel;

import java.util.List;

public class MineMyAppointmentActivity extends BaseActivity {
    private RecyclerView mineActivityAppointmentSuccessRecycler;

    private MineMyAppointmentViewModel viewModel;

    private MineMyAppointmentAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_activity_appointment_success;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mineActivityAppointmentSuccessRecycler;
    }

    @Override
    protected void initViewsAndEvents() {
        // A null factory leaves the provider on its default factory, and the view model is scoped
        // to this activity.
        viewModel = ViewModelProviders.of(this, null).get(MineMyAppointmentViewModel.class);
        findIds();
        setTitle("我的预约");
        // The request goes out before initModel registers the observers. LiveData hands its latest
        // value to an observer once it is attached to an active owner, so an early result is still
        // delivered.
        initData();
        initView();
        initModel();
        initCLick();
    }

    private void initCLick() {
        // The dialog callback captures the tapped entity, so the id sent for cancelling is the id
        // of the row that was tapped.
        adapter.setOnClickListener(new OnRecyclerClickListener<MineMyAppointmentEntity>() {
            @Override
            public void onClick(View v, int position, final MineMyAppointmentEntity data) {
                Dialog.showSingleConfirm(MineMyAppointmentActivity.this, "是否取消预约", new Dialog.DialogConfirmClickListener() {
                    @Override
                    public void confirm(String s) {
                      viewModel.cancelAppointment(data.getId());
                    }
                });
            }
        });
    }

    private void initModel() {
        viewModel.errorMsg.observe(this, errorObserver);
        viewModel.myAppointmentList.observe(this, resultBeanObserver);
        // Both sources feed the same observer, which branches on getType: only "myAppointmentList"
        // and "cancelAppointment" are handled, and a result with any other type passes through the
        // switch untouched.
        viewModel.cancelAppointment.observe(this, resultBeanObserver);
    }

    private void initData() {
        viewModel.getAppointmentList();
    }


    private void initView() {
        mineActivityAppointmentSuccessRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MineMyAppointmentAdapter();
        mineActivityAppointmentSuccessRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Left, right and bottom get the same inset while top stays zero, so rows are
                // separated by their bottom gap only. getDimension returns pixels as a float, and
                // the cast drops the fraction.
                int dimen = (int) getResources().getDimension(R.dimen.twelve);
                outRect.right = dimen;
                outRect.left = dimen;
                outRect.bottom = dimen;
            }
        });
        mineActivityAppointmentSuccessRecycler.setAdapter(adapter);
    }


    private void findIds() {
        mineActivityAppointmentSuccessRecycler = (RecyclerView) findViewById(R.id.mine_activity_appointment_success_recycler);
    }

    private final Observer<ModelErrorEntity> errorObserver = new Observer<ModelErrorEntity>() {
        @Override
        public void onChanged(@Nullable ModelErrorEntity entity) {
            // Every error becomes a toast of its message, and the list is left as it was.
            showToast(entity.getMessage());
        }
    };

    private final Observer<LiveDataResultBean> resultBeanObserver = new Observer<LiveDataResultBean>() {
        @Override
        public void onChanged(@Nullable LiveDataResultBean liveDataResultBean) {
            switch (liveDataResultBean.getType()) {
                case "myAppointmentList":
                    adapter.setData((List<MineMyAppointmentEntity>) liveDataResultBean.getData());
                    break;
                case "cancelAppointment":
                    // The cancel result carries a string: an empty string or the literal text
                    // "null" counts as failure, and anything else is handed to the adapter as an
                    // id to match.
                    String message = (String) liveDataResultBean.getData();
                    if ((TextUtils.equals(message, "null") || TextUtils.isEmpty(message))) {
                        showToast("取消失败");
                    } else {
                        // When no row matches the returned string, that string is shown as the
                        // message and the list is requested again, so the rows are rebuilt from a
                        // fresh result.
                        boolean itemChanged = adapter.changeItemWithId(message);
                        if (!itemChanged) {
                            showToast(message);
                            initData();
                        } else {
                            showToast("取消成功");
                        }
                    }
                    break;
            }


        }
    };

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
