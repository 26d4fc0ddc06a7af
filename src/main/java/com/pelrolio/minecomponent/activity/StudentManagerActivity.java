/*
 * A screen that lists students in a pull-to-refresh list with a search box, and lets each row open
 * log or score screens or rename the student. Requests go through the view model, and results come
 * back on three LiveData streams. Each observer first calls dismissLoading, so the dialog, the
 * refresh spinner and any overlay clear whichever request ends. A successful rename reloads the
 * unfiltered list through initData.
 */
package com.pelrolio.minecomponent.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseVBActivity;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.dialog.Dialog;
import com.pelrolio.app.dialog.base.BindViewHolder;
import com.pelrolio.app.utils.SimpleTextWater;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.databinding.MineActivityStudentManagerBinding;
import com.pelrolio.minecomponent.entity.ScoreInfoBean;
import com.pelrolio.minecomponent.viewmodel.StudentManagerViewModule;
import com.luojilab.router.facade.annotation.RouteNode;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 学员管理
 */
@RouteNode(path = "/StudentManagerActivity", desc = "学员管理")
public class StudentManagerActivity extends BaseVBActivity<MineActivityStudentManagerBinding, StudentManagerViewModule> implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The Bundle key under which every target screen receives the selected student's user id.
     */
    public static final String STUDENT_ID = "studentId";
    private StudentManagerAdapter adapter;

    @Override
    protected MineActivityStudentManagerBinding getViewBinding() {
        return MineActivityStudentManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<StudentManagerViewModule> getViewModel() {
        return StudentManagerViewModule.class;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitle("学员管理");

        // Starts with no rows; rows arrive only through studentsLiveData.
        adapter = new StudentManagerAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            String s = binding.editText.getText().toString();
            // Empty search text becomes null, the same argument initData uses for the unfiltered
            // load.
            viewModel.getStudentsInfo(TextUtils.isEmpty(s) ? null : s);
        });

        binding.editText.addTextChangedListener(new SimpleTextWater() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                // Every edit queries at once with the raw text, so clearing the box sends an empty
                // string rather than the null that refresh sends.
                String text = s.toString();
                //处理下搜索
                viewModel.getStudentsInfo(text);
            }
        });
    }

    @Override
    protected void initObserver() {
        viewModel.studentsLiveData.observe(this, data -> {
            dismissLoading();

            // A null or empty result clears old rows before showing the empty placeholder, so
            // stale results do not stay under it.
            if (ObjectUtils.isEmpty(data)) {
                adapter.setNewData(null);
                toggleShowEmpty(true, "暂无内容", null);
            } else {
                adapter.setNewData(data);
            }
        });

        viewModel.modifyNameLiveData.observe(this, res -> {
            dismissLoading();

            ToastUtils.showShortToast(AppApplication.mContext, "修改成功");

            // Reloads with a null filter, so the list returns unfiltered even if search text is
            // still in the box.
            initData();
        });

        viewModel.errorMsg.observe(this, msg -> {
            dismissLoading();

            // Rename errors only toast. Load errors show the error view when no rows are on screen
            // and only toast when rows exist, so loaded data stays visible.
            if ("modifyName".equals(msg.getType())) {
                ToastUtils.showShortToast(AppApplication.mContext, msg.getMessage());
            } else {
                if (ObjectUtils.isEmpty(adapter.getData())) {
                    toggleShowError(true, msg.getMessage(), null);
                } else {
                    ToastUtils.showShortToast(AppApplication.mContext, msg.getMessage());
                }
            }
        });
    }

    @Override
    protected void initData() {
        showDialogLoading();

        viewModel.getStudentsInfo(null);
    }

    /**
     * Ends both the dialog loading and a pull-to-refresh in progress, then clears any empty or
     * error overlay shown earlier.
     */
    private void dismissLoading() {
        hideDialogLoading();
        binding.smartRefresh.finishRefresh();

        toggleRestore();
    }

    @Override
    protected View getLoadingTargetView() {
        return binding.recyclerView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();

        // "this." is needed because the adapter parameter shadows the field of the same name.
        ScoreInfoBean.StudentDTO item = this.adapter.getItem(position);
        String userId = item.getUserId();
        if (id == R.id.tv_modify_name) { //修改姓名
            modifyName(item.getStuName(), userId);
        } else if (id == R.id.tv_sign_log) { //签到日志
            Bundle bundle = new Bundle();
            bundle.putString(STUDENT_ID, userId);
            readyGo(AttendanceLogActivity.class, bundle);
        } else if (id == R.id.tv_reward_log) { //奖惩日志
            Bundle bundle = new Bundle();
            bundle.putString(STUDENT_ID, userId);
            readyGo(AdjustmentScoreLogActivity.class, bundle);
        } else if (id == R.id.tv_add_score) { //加分
            Bundle bundle = new Bundle();
            bundle.putString(STUDENT_ID, userId);
            // The add-score entry sends type 1 and the reduce-score entry below sends type 0 to
            // the same screen.
            bundle.putInt("type", 1);
            readyGo(AdjustmentScoreActivity.class, bundle);
        } else if (id == R.id.tv_reduce_score) { //减分
            Bundle bundle = new Bundle();
            bundle.putString(STUDENT_ID, userId);
            bundle.putInt("type", 0);
            readyGo(AdjustmentScoreActivity.class, bundle);
        }
    }

    /**
     * The dialog opens with the current name filled in; a confirm with empty text sends nothing
     * and just closes.
     */
    private void modifyName(String name, String studentId) {
        new Dialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.mine_modify_name_dialog)
                .setScreenWidthAspect(0.8f)
                .setOnBindViewListener(bindViewHolder -> {
                    bindViewHolder.addOnClickListener(R.id.dialog_confirm)
                            .addOnClickListener(R.id.dialog_cancel)
                            .setText(R.id.dialog_title, "修改姓名")
                            .setText(R.id.edit, name);
                }).setOnViewClickListener((viewHolder, view, dialog) -> {
                    int id = view.getId();

                    EditText editText = viewHolder.getView(R.id.edit);
                    if (id == R.id.dialog_confirm) {
                        String newName = editText.getText().toString();
                        if (!TextUtils.isEmpty(newName)) {
                            showDialogLoading();

                            viewModel.modifyName(studentId, newName);
                        }
                    }

                    // Runs for both confirm and cancel; the state-loss variant avoids an exception
                    // if the click lands after the activity saved its state.
                    dialog.dismissAllowingStateLoss();
                }).create().show();
    }

    static class StudentManagerAdapter extends BaseQuickAdapter<ScoreInfoBean.StudentDTO, BaseViewHolder> {

        public StudentManagerAdapter(@Nullable List<ScoreInfoBean.StudentDTO> data) {
            super(R.layout.mine_activity_student_manager_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ScoreInfoBean.StudentDTO item) {
            // Registers the five action views in each row so their taps reach onItemChildClick
            // with that row's position.
            helper.addOnClickListener(R.id.tv_modify_name, R.id.tv_sign_log, R.id.tv_reward_log, R.id.tv_add_score, R.id.tv_reduce_score);

            helper.setText(R.id.tv_name, item.getStuName());
            helper.setText(R.id.tv_phone, item.getUserName());
            // The score is concatenated with a unit suffix, so a null score would print as "null"
            // before it.
            helper.setText(R.id.tv_score, item.getScore() + "分");
        }
    }
}
