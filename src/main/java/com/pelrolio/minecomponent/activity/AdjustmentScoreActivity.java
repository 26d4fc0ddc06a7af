/*
 * Screen for adding to or deducting from one student's score; the "type" extra chooses the
 * direction. initData asks the view model for the student's score items, and the observer fills in
 * the name, the score and a checkable item list, keeping each item's checked state across reloads
 * by matching ids. Confirm takes the checked items' total from the view model, asks for
 * confirmation, then sends the checked ids. Custom items are added through AdjustmentScoreDialog
 * and deleted from a swipe menu. Every successful add, delete or apply shows the returned message
 * and calls initData again to reload.
 */
package com.pelrolio.minecomponent.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseVBActivity;
import com.pelrolio.app.dialog.CommonDialog;
import com.pelrolio.app.dialog.Dialog;
import com.pelrolio.app.utils.ScreenUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.databinding.MineActivityAdjustScoreBinding;
import com.pelrolio.minecomponent.entity.ScoreInfoBean;
import com.pelrolio.minecomponent.viewmodel.AdjustmentScoreViewModule;
import com.pelrolio.minecomponent.widgets.AdjustmentScoreDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AdjustmentScoreActivity extends BaseVBActivity<MineActivityAdjustScoreBinding, AdjustmentScoreViewModule> {


    /**
     * Holds ADJUSTMENT_TYPE_ADD (1) or ADJUSTMENT_TYPE_REDUCE (0); it picks the title, the request
     * sent to the view model, and whether item scores get a plus sign.
     */
    private int type;
    private String studentId;
    public static final int ADJUSTMENT_TYPE_ADD = 1;
    public static final int ADJUSTMENT_TYPE_REDUCE = 0;
    private AdjustmentAdapter adapter;

    @Override
    protected MineActivityAdjustScoreBinding getViewBinding() {
        return MineActivityAdjustScoreBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<AdjustmentScoreViewModule> getViewModel() {
        return AdjustmentScoreViewModule.class;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "type" extra means adding; the title and the adapter treat only 1 as adding
        // and every other value as reducing.
        type = extras.getInt("type", ADJUSTMENT_TYPE_ADD);
        studentId = extras.getString("studentId", "");
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle(type == 1 ? "加分" : "减分");
        // The adapter starts empty; items arrive only through the scoreInfoListLiveData observer.
        adapter = new AdjustmentAdapter(null);
        binding.tvCustom.setOnClickListener(v -> {
            showCustomInfoDialog();
        });

        binding.tvSure.setOnClickListener(v -> {
            // The view model computes the total for the checked rows; a result of 0 shows the
            // "choose items" toast instead of the confirmation.
            int score = viewModel.getSelectedScore(adapter.getData());
            ScoreInfoBean scoreInfoBean = viewModel.scoreInfoListLiveData.getValue();
            // Until the first load has delivered a value, tapping confirm does nothing.
            if (scoreInfoBean != null) {
                if (score != 0) {
                    ScoreInfoBean.StudentDTO studentDTO = scoreInfoBean.getStudent();
                    if (studentDTO != null) {
                        showConfirmDialog(studentDTO.getUserId(), studentDTO.getStuName(), score);
                    }
                } else {
                    ToastUtils.showShortToast(AppApplication.mContext, "请选择分项");
                }
            }
        });
        //recyclerView
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setBackgroundColor(Color.parseColor("#F15555"));
            deleteItem.setTextColor(getResources().getColor(R.color.white));
            deleteItem.setTextSize(16);
            deleteItem.setText("删除");
            deleteItem.setWidth(ScreenUtil.dip2px(mContext, 80));
            deleteItem.setHeight(ScreenUtil.dip2px(mContext, 54));
            rightMenu.addMenuItem(deleteItem);
        };
        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        //侧滑menu的点击事件
        SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
            menuBridge.closeMenu();

            //获取侧滑菜单的点击位置
            int adapterPosition = menuBridge.getAdapterPosition();

            //获取侧滑菜单上的哪个按钮被点击了
            int menuPosition = menuBridge.getPosition();

            // The swiped row's adapter position selects the item whose id the delete dialog
            // removes.
            ScoreInfoBean.ScoreDTO scoreBean = adapter.getData().get(adapterPosition);

            showDeleteDialog(scoreBean);
        };
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showDialogLoading();
        // Also called after every successful add, delete or apply, so the header and list reload.
        viewModel.getScoreInfoList(studentId, type);
    }

    @Override
    protected void initObserver() {
        // Each delivery ends the loading dialog and restores the content view before filling the
        // header and list.
        viewModel.scoreInfoListLiveData.observe(this, scoreInfoBean -> {
            hideDialogLoading();
            toggleRestore();

            ScoreInfoBean.StudentDTO studentDTO = scoreInfoBean.getStudent();
            if (studentDTO != null) {
                binding.tvName.setText(studentDTO.getStuName());
                binding.tvScore.setText(studentDTO.getScore());
            }


            List<ScoreInfoBean.ScoreDTO> currentList = adapter.getData();
            // On the first load, or whenever the current list is empty, the new list is used as
            // delivered.
            if (currentList.isEmpty()) {
                adapter.setNewData(scoreInfoBean.getList());
            } else {
                //选中情况不变
                List<ScoreInfoBean.ScoreDTO> updateList = scoreInfoBean.getList();
                // Items are matched by id in a nested loop, and each match copies the old checked
                // flag onto the new item; unmatched new items keep the selection they arrived
                // with. Example: current [A checked, B], update [A, C] gives A checked and C as
                // delivered.
                for (ScoreInfoBean.ScoreDTO currentItem : currentList) {
                    for (ScoreInfoBean.ScoreDTO updateItem : updateList) {
                        if (currentItem.getId().equals(updateItem.getId())) {
                            updateItem.setSelected(currentItem.isSelected());
                            break;
                        }
                    }
                }
                adapter.setNewData(updateList);
            }


        });

        // Both result streams show the returned text and reload through initData; the reload keeps
        // the checked states.
        viewModel.operateCustomLiveData.observe(this, string -> {
            hideDialogLoading();
            ToastUtils.showShortToast(AppApplication.mContext, string);

            initData();
        });
        viewModel.operateScoreLiveData.observe(this, string -> {
            hideDialogLoading();
            ToastUtils.showShortToast(AppApplication.mContext, string);

            initData();
        });
        // Errors only hide loading and show the message; the list is not reloaded.
        viewModel.errorMsg.observe(this, modelErrorEntity -> {
            hideDialogLoading();
            ToastUtils.showShortToast(AppApplication.mContext, modelErrorEntity.getMessage());
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and restore states are drawn over the list area.
        return binding.recyclerView;
    }

    private void showCustomInfoDialog() {
        // The dialog callback sends the new item with the current type, then closes; the result
        // comes back through the observers in initObserver.
        AdjustmentScoreDialog.Builder builder = new AdjustmentScoreDialog.Builder(getSupportFragmentManager(), (item, score, dialog) -> {
            showDialogLoading();
            viewModel.addItemScore(type, item, score);
            dialog.dismissAllowingStateLoss();
        });
        builder.create().show();
    }

    private void showConfirmDialog(String studentId, String studentName, int score) {
        // Example: studentName "A" and score 5 give "是否确定给 A 5 分".
        String content = "是否确定给 " + studentName + " " + score + " 分";
        CommonDialog.showCommonDialog(this, new CommonDialog.CommonDialogListener() {
            @Override
            public void confirmClick(Dialog dialog) {
                // The checked ids are gathered when confirm is pressed; studentId here is the
                // loaded student's userId passed in, not the field read from the extras.
                List<ScoreInfoBean.ScoreDTO> list = adapter.getData();
                List<String> selectedList = new ArrayList<>();
                for (ScoreInfoBean.ScoreDTO item : list) {
                    if (item.isSelected()) {
                        selectedList.add(item.getId());
                    }
                }
                showDialogLoading();
                viewModel.operateStudentScore(studentId, selectedList);
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismissAllowingStateLoss();
            }
        }, "", content);

    }

    private void showDeleteDialog(ScoreInfoBean.ScoreDTO scoreBean) {
        CommonDialog.showCommonDialog(this, new CommonDialog.CommonDialogListener() {
            @Override
            public void confirmClick(Dialog dialog) {
                // The dialog closes first, then loading shows while the view model removes the
                // item by its id.
                dialog.dismissAllowingStateLoss();
                showDialogLoading();
                viewModel.removeItemScore(scoreBean.getId());
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismissAllowingStateLoss();
            }
        }, "", "是否确认删除?");
    }

    /**
     * Inner, non-static class, so convert can read the activity's type for the score prefix.
     */
    class AdjustmentAdapter extends BaseQuickAdapter<ScoreInfoBean.ScoreDTO, BaseViewHolder> {

        public AdjustmentAdapter(@Nullable List<ScoreInfoBean.ScoreDTO> data) {
            super(R.layout.mine_activity_adjustment_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ScoreInfoBean.ScoreDTO item) {

            helper.setText(R.id.tv_content, item.getName());
            // When adding, a score of 5 shows as "+5"; when reducing, the value is shown as
            // delivered.
            helper.setText(R.id.tv_score, type == ADJUSTMENT_TYPE_ADD ? "+" + item.getScore() : item.getScore() + "");
            helper.setChecked(R.id.check, item.isSelected());

            // Row and checkbox both call the same toggle, so either tap flips the selection once.
            helper.itemView.setOnClickListener(v -> changeCheckedStatus(item));
            helper.getView(R.id.check).setOnClickListener(v -> changeCheckedStatus(item));
        }

        private void changeCheckedStatus(ScoreInfoBean.ScoreDTO item) {
            // Only the model flag changes here; the full redraw lets convert set every checkbox
            // from isSelected.
            item.setSelected(!item.isSelected());
            notifyDataSetChanged();
        }
    }
}
