/*
 * Lists leave requests page by page and lets a reviewer agree to or reject the pending ones.
 * PageListPlugin drives the paging: it calls back into getPageService, which forwards each page
 * request to the view model's getLeaveList, and into complete, which closes the loading dialog.
 * LeaveManagerAdapter draws each LeaveListDTO. A tap on a row's agree or reject button opens a
 * confirmation dialog, and confirming calls manageLeaveStatus. When statusLivedata later emits,
 * the list is reloaded through initData; an errorMsg emission only closes the loader and shows a
 * toast.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseVBActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.dialog.CommonDialog;
import com.pelrolio.app.dialog.Dialog;
import com.pelrolio.app.widgets.PageListPlugin;
import com.pelrolio.library.utils.DensityUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.databinding.MineActivityLeaveManagerBinding;
import com.pelrolio.minecomponent.entity.LeaveManagerBean;
import com.pelrolio.minecomponent.viewmodel.LeaveManagerViewModule;
import com.luojilab.router.facade.annotation.RouteNode;
import com.noober.background.drawable.DrawableCreator;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description: 请假管理
 * @Package: com.pelrolio.minecomponent.activity
 */
@RouteNode(path = "/LeaveManagerActivity", desc = "请假管理")
public class LeaveManagerActivity extends BaseVBActivity<MineActivityLeaveManagerBinding, LeaveManagerViewModule> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Built in initViewsAndEvents around the adapter and refresh layout, so initData can only run
     * after that setup has happened.
     */
    private PageListPlugin<LeaveManagerBean.LeaveListDTO, LeaveManagerBean> pageListPlugin;
    private LeaveManagerAdapter adapter;

    @Override
    protected MineActivityLeaveManagerBinding getViewBinding() {
        return MineActivityLeaveManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<LeaveManagerViewModule> getViewModel() {
        return LeaveManagerViewModule.class;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("请假管理");

        // Created with no list; rows arrive later through pageListPlugin, which is handed this
        // adapter.
        adapter = new LeaveManagerAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // Only child views registered with addOnClickListener in convert reach onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        binding.smartRefresh.setEnableLoadMore(true);
        pageListPlugin = new PageListPlugin<>(adapter, binding.smartRefresh, new PageListPlugin.PagePluginCallback<LeaveManagerBean>() {
            @Override
            public Observable<LeaveManagerBean> getPageService(int page, int pageSize) {
                // The plugin supplies page and pageSize, so this callback only forwards them to
                // the view model.
                return viewModel.getLeaveList("", page, pageSize);
            }

            @Override
            public void complete(String errorMsg) {
                // The errorMsg argument is ignored here; the only effect is closing the loading
                // dialog opened by initData.
                hideDialogLoading();
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog stays up until the plugin's complete callback. This method also runs again
        // after each successful status change.
        showDialogLoading();
        pageListPlugin.initData();
    }

    @Override
    protected void initObserver() {
        // A status result is shown as a toast, then the list is reloaded so the changed row's
        // shzt, and with it its buttons or status label, is redrawn.
        viewModel.statusLivedata.observe(this, s -> {
            hideDialogLoading();
            ToastUtils.showShortToast(AppApplication.mContext, s);
            initData();
        });
        // On failure the list is left unchanged and the loader is closed.
        viewModel.errorMsg.observe(this, modelErrorEntity -> {
            hideDialogLoading();
            ToastUtils.showShortToast(AppApplication.mContext, modelErrorEntity.getMessage());
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int id = view.getId();
        // position indexes the adapter's data directly, so it must line up with the list the
        // plugin loaded.
        LeaveManagerBean.LeaveListDTO bean = adapter.getData().get(position);
        // Reject and agree differ only in the isPass flag passed on.
        if (id == R.id.tv_reject) {
            showConfirmDialog(bean.getId(), false);
        } else if (id == R.id.tv_agree) {
            showConfirmDialog(bean.getId(), true);
        }
    }

    /**
     * isPass picks the verb in the prompt and the value sent to manageLeaveStatus. For example,
     * tv_agree gives isPass true, so the prompt reads 是否确定同意该审批？.
     */
    private void showConfirmDialog(String leaveId, boolean isPass) {
        CommonDialog.showCommonDialog(this, new CommonDialog.CommonDialogListener() {
            @Override
            public void confirmClick(Dialog dialog) {
                dialog.dismissAllowingStateLoss();
                // The loader opened here is closed by whichever of the statusLivedata or errorMsg
                // observers fires.
                showDialogLoading();
                viewModel.manageLeaveStatus(leaveId, isPass);
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismissAllowingStateLoss();
            }
        }, "", String.format("是否确定%s该审批？", isPass ? "同意" : "驳回"));
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.recyclerView;
    }

    /**
     * Static, so it keeps no reference to the activity; it uses the adapter's own mContext for
     * unit conversion.
     */
    static class LeaveManagerAdapter extends BaseQuickAdapter<LeaveManagerBean.LeaveListDTO, BaseViewHolder> {

        public LeaveManagerAdapter(@Nullable List<LeaveManagerBean.LeaveListDTO> data) {
            super(R.layout.mine_activity_leave_manager_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, LeaveManagerBean.LeaveListDTO leaveListDTO) {
            // Registers both buttons on every bind so onItemChildClick receives their taps.
            baseViewHolder.addOnClickListener(R.id.tv_reject, R.id.tv_agree);
            baseViewHolder.setText(R.id.tv_name, leaveListDTO.getXyxm());
            baseViewHolder.setText(R.id.tv_phone, leaveListDTO.getMobile());
            baseViewHolder.setText(R.id.tv_start_time, leaveListDTO.getStartDate());
            baseViewHolder.setText(R.id.tv_end_time, leaveListDTO.getEndDate());
            baseViewHolder.setText(R.id.tv_submit_time, leaveListDTO.getCreateDate());
            baseViewHolder.setText(R.id.tv_reason, leaveListDTO.getReason());

            String shzt = leaveListDTO.getShzt();
            // A shzt of "0" shows the operate buttons and hides the status label; any other value,
            // including null, does the reverse.
            baseViewHolder.setGone(R.id.ll_operate, "0".equals(shzt));
            baseViewHolder.setGone(R.id.tv_status, !"0".equals(shzt));

            // 4dp converted to pixels, used as the corner radius of the status label's background.
            int radius = DensityUtils.dip2px(mContext, 4.0F);
            // Only "1" gets the first background and the text 已通过. Every other value that shows
            // the label falls to the 已驳回 style.
            Drawable drawable = "1".equals(shzt) ?
                    new DrawableCreator.Builder().setSolidColor(Color.parseColor("#EEF5FE")).setCornersRadius(radius).build() :
                    new DrawableCreator.Builder().setSolidColor(Color.parseColor("#FEF0F0")).setCornersRadius(radius).build();

            TextView tvStatus = baseViewHolder.getView(R.id.tv_status);
            tvStatus.setText("1".equals(shzt) ? "已通过" : "已驳回");
            tvStatus.setTextColor(Color.parseColor("1".equals(shzt) ? "#217FF3" : "#F15555"));
            tvStatus.setBackground(drawable);
        }
    }
}
