/*
 * Shows a paged list of score-log entries for one student and log type, and lets the user view or
 * upload voucher images for each entry. PageListPlugin drives paging: it asks the callback for
 * each page, which calls the view model's getScoreLogInfo, and reports completion so the loading
 * indicator can be hidden. Tapping an entry's certificate or signature either previews the stored
 * images or, when no voucher exists yet, opens a bottom dialog where images are picked and sent to
 * uploadCertificate. A successful upload closes that dialog and runs initData again, which reloads
 * the list; any view-model error hides the loading indicator and shows a toast.
 */
package com.pelrolio.minecomponent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseActivity;
import com.pelrolio.app.base.BaseVBFragment;
import com.pelrolio.app.dialog.Dialog;
import com.pelrolio.app.utils.CustomPictureSelectorStyle;
import com.pelrolio.app.utils.GlideEngine;
import com.pelrolio.app.widgets.PageListPlugin;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.adapter.AdjustmentScoreLogAdapter;
import com.pelrolio.minecomponent.adapter.MediaSelectAdapter;
import com.pelrolio.minecomponent.databinding.MineFragmentAdjustScoreLogBinding;
import com.pelrolio.minecomponent.entity.ScoreLogBean;
import com.pelrolio.minecomponent.viewmodel.AdjustmentScoreLogViewModule;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;

public class AdjustmentScoreLogFragment extends BaseVBFragment<MineFragmentAdjustScoreLogBinding, AdjustmentScoreLogViewModule> implements BaseQuickAdapter.OnItemChildClickListener {

    private AdjustmentScoreLogAdapter adapter;
    /**
     * Created in initViewsAndEvents, so initData must not run before it; it binds the adapter to
     * the refresh layout and requests pages through the callback.
     */
    private PageListPlugin<ScoreLogBean.ScoreLogDTO, ScoreLogBean> pageListPlugin;
    /**
     * Holds the most recently opened certificate dialog so the upload observer can dismiss it
     * after a successful upload.
     */
    private Dialog dialog;
    private int type;
    private String studentId;

    /**
     * The arguments set here are read back in initViewsAndEvents, which falls back to 0 and an
     * empty string when a key is missing.
     */
    public static AdjustmentScoreLogFragment getInstance(int type, String studentId) {
        AdjustmentScoreLogFragment fragment = new AdjustmentScoreLogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("studentId", studentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean userParentViewModule() {
        return true;
    }

    @Override
    protected MineFragmentAdjustScoreLogBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return MineFragmentAdjustScoreLogBinding.inflate(inflater, container, false);
    }

    @Override
    protected Class<AdjustmentScoreLogViewModule> getViewModel() {
        return AdjustmentScoreLogViewModule.class;
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.recyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // getInstance or given arguments some other way.
        type = getArguments().getInt("type", 0);
        studentId = getArguments().getString("studentId", "");
        adapter = new AdjustmentScoreLogAdapter(null, type);
        adapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.smartRefresh.setEnableLoadMore(true);
        // Every page request uses the studentId and type read above; complete hides the loading
        // shown in initData whatever message it receives.
        pageListPlugin = new PageListPlugin<>(adapter, binding.smartRefresh, new PageListPlugin.PagePluginCallback<ScoreLogBean>() {
            @Override
            public Observable<ScoreLogBean> getPageService(int page, int pageSize) {
                return viewModel.getScoreLogInfo(studentId, type, page, pageSize);
            }

            @Override
            public void complete(String s) {
                hideDialogLoading();
            }
        });
    }

    @Override
    protected void initData() {
        // The indicator shown here is hidden either by the plugin's complete callback or by the
        // errorMsg observer.
        showDialogLoading();
        pageListPlugin.initData();
    }

    @Override
    protected void initObserver() {
        // After an upload, the dialog is dismissed only if it is still showing, then the list is
        // reloaded with the loading indicator shown again.
        viewModel.uploadLivedata.observe(this, result -> {
            hideDialogLoading();
            if (dialog != null && dialog.isVisible()) {
                dialog.dismissAllowingStateLoss();
            }
            initData();
        });
        viewModel.errorMsg.observe(this, entity -> {
            hideDialogLoading();
            ToastUtils.showShortToast(AppApplication.mContext, entity.getMessage());
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.tv_certificate) {
            // Uses the field adapter rather than the raw-typed parameter, so the item comes back
            // as a typed ScoreLogDTO; an empty voucher URL opens the upload dialog for that log
            // id, otherwise the stored images are previewed.
            ScoreLogBean.ScoreLogDTO data = this.adapter.getData().get(position);
            if (TextUtils.isEmpty(data.getVoucherImgUrl())) {
                showCertDialog(data.getId());
            } else {
                previewImages(data.getVoucherImgUrl());
            }
        } else if (i == R.id.tv_sign) {
            previewImages(this.adapter.getData().get(position).getSignatureImgUrl());
        }
    }

    /**
     * The URL string is split on ';', so "a.jpg;b.jpg" becomes two remote media items; the preview
     * always opens at index 0.
     */
    private void previewImages(String img) {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String url : Arrays.asList(img.split(";"))) {
            medias.add(LocalMedia.generateHttpAsLocalMedia(url));
        }
        PictureSelector.create(this)
                .openPreview()
                .setSelectorUIStyle(new CustomPictureSelectorStyle(mContext))
                .setImageEngine(new GlideEngine())
                .isVideoPauseResumePlay(true)
                .startActivityPreview(0, false, medias);
    }

    public void showCertDialog(String logId) {
        // Opens a bottom, full-width dialog whose horizontal list holds the images to pick, and
        // keeps it in the dialog field.
        dialog = new Dialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.mine_dialog_certificate)
                .setGravity(Gravity.BOTTOM)//对话框显示位置
                .setScreenWidthAspect(1)//对话框与屏幕宽比例
                .setDialogAnimationRes(R.style.dialogAnim)//对话框弹出动画
                .setOnBindViewListener(viewHolder -> {
                    viewHolder.addOnClickListener(R.id.tv_cancel)
                            .addOnClickListener(R.id.tv_confirm);
                    RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // The host activity is cast to BaseActivity, so this dialog can only be opened
                    // while the fragment sits in a BaseActivity.
                    recyclerView.setAdapter(new MediaSelectAdapter(MediaSelectAdapter.addEmpty(new ArrayList<>()), (BaseActivity) getActivity()));
                })//绑定view
                .setOnViewClickListener((viewHolder, view, dialog) -> {
                    int i = view.getId();
                    if (i == R.id.tv_confirm) {
                        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerView);
                        MediaSelectAdapter adapter = (MediaSelectAdapter) recyclerView.getAdapter();
                        ArrayList<LocalMedia> data = adapter.getSelectImages();
                        // With no images selected, confirm does nothing and the dialog stays open;
                        // on upload, the dialog closes only through the uploadLivedata observer.
                        if (!data.isEmpty()) {
                            showDialogLoading();
                            viewModel.uploadCertificate(logId, data);
                        }
                    } else if (i == R.id.tv_cancel) {
                        // Here dialog is the lambda parameter, which hides the field with the same
                        // name.
                        dialog.dismissAllowingStateLoss();
                    }
                })//控件的单击事件
                .create()//创建对话框
                .show();//显示对话框
    }
}
