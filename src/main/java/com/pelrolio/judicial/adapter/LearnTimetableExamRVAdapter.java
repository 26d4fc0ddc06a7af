/*
 * Fills exam-schedule rows with title, start time, duration, course name and an optional
 * correction-deadline line, then picks which action buttons each row shows. isDoExam decides from
 * the zkg and exerciseStatus codes whether the exam counts as done. Done rows offer redo and
 * report. Other rows offer continue when QuestionHistoryUtils reports saved history for the exam
 * and class ids, and start otherwise. Every button passes the row's entity to an
 * OnExamClickListener that is looked up at tap time.
 */
package com.pelrolio.judicial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.utils.QuestionHistoryUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.DensityUtils;

import java.util.List;

public class LearnTimetableExamRVAdapter extends BaseRecycleViewAdapter<LearnExamEntity> {

    private OnExamClickListener clickListener;
    /**
     * Used only for the dip2px conversion of the top spacer, so setContext must run before rows
     * bind. The history lookup uses the item view's own context instead.
     */
    private Context context;

    public LearnTimetableExamRVAdapter(List<LearnExamEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void convert(BaseRVViewHolder holder, LearnExamEntity learnExamEntity, int position) {
        View itemTopTag = holder.getView(R.id.item_top_tag);
        FontTextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvStartTime = holder.getView(R.id.tv_start_time);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvCourse = holder.getView(R.id.tv_course);
        TextView aihlStart = holder.getView(R.id.aihl_start);
        TextView aihlContinu = holder.getView(R.id.aihl_continu);
        TextView aihlAgain = holder.getView(R.id.aihl_again);
        TextView aihlReport = holder.getView(R.id.aihl_report);
        TextView tvPg = holder.getView(R.id.tv_pg);//判断点评显示隐藏
        ImageView ivPgTip = holder.getView(R.id.iv_pg_tip);//用于引导文案显示点评

        // Both branches write the height because recycled rows keep their old layout params. The
        // first row gets 7 passed through DensityUtils.dip2px, and every later row gets 2.
        if (position == 0) {
            itemTopTag.getLayoutParams().height = DensityUtils.dip2px(context, 7);
        } else {
            itemTopTag.getLayoutParams().height = DensityUtils.dip2px(context, 2);
        }

        // Only a correct code of "2" shows the deadline text and its tip image. Any other value,
        // including null, hides both.
        if (TextUtils.equals(learnExamEntity.getCorrect(), "2")) {
            tvPg.setVisibility(View.VISIBLE);
            ivPgTip.setVisibility(View.VISIBLE);
            tvPg.setText("批改截止时间：" + learnExamEntity.getCorrectDeadline());
        } else {
            tvPg.setVisibility(View.GONE);
            ivPgTip.setVisibility(View.GONE);
        }

        tvTitle.setText(learnExamEntity.getTitle());
        // Every hyphen in the start time is replaced by a dot before the label is prepended.
        tvStartTime.setText("开始时间：" + learnExamEntity.getStartTime().replace("-", "."));
        // If building the duration throws, the field is left empty instead of failing the whole
        // bind.
        try {
            // The exam time is divided by 60 before the minute label is appended.
            tvTime.setText("考试时长：" + learnExamEntity.getExamTime() / 60 + "分钟");
        } catch (Exception e) {
            e.printStackTrace();
            tvTime.setText("");
        }
        tvCourse.setText("所属课程：" + learnExamEntity.getClassName());

        boolean recordState = isDoExam(learnExamEntity.getZkg(), learnExamEntity.getExerciseStatus());

        // Redo and report only appear for a finished attempt. Redo calls onDoExamClick, the same
        // callback that start uses.
        if (recordState) {//记录状态
            aihlStart.setVisibility(View.GONE);
            aihlContinu.setVisibility(View.GONE);
            aihlAgain.setVisibility(View.VISIBLE);
            aihlReport.setVisibility(View.VISIBLE);
            aihlAgain.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onDoExamClick(learnExamEntity);
                }
            });
            aihlReport.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onReportClick(learnExamEntity);
                }
            });
        } else {
            aihlAgain.setVisibility(View.GONE);
            aihlReport.setVisibility(View.GONE);
            // Each branch sets both start and continue, so a recycled row shows at most one of
            // them and never keeps a stale button.
            if (QuestionHistoryUtils.hasHistory(holder.itemView.getContext(), learnExamEntity.getId(), learnExamEntity.getClassId())) {
                aihlStart.setVisibility(View.GONE);
                aihlContinu.setVisibility(View.VISIBLE);
                aihlContinu.setOnClickListener(view -> {
                    if (clickListener != null) {
                        clickListener.onContinueClick(learnExamEntity);
                    }
                });
            } else {
                aihlContinu.setVisibility(View.GONE);
                aihlStart.setVisibility(View.VISIBLE);
                aihlStart.setOnClickListener(view -> {
                    if (clickListener != null) {
                        clickListener.onDoExamClick(learnExamEntity);
                    }
                });
            }
        }
    }

    /**
     * 是否是做过的考试
     */
    public boolean isDoExam(String zkg, String exerciseStatus) {
        // Done means zkg "1" with status "2", or zkg "2" with status "1". For example, zkg "1"
        // with status "1" returns false, and the row then offers start or continue.
        // TextUtils.equals accepts null, so missing codes also give false.
        if (TextUtils.equals(zkg, "1") && TextUtils.equals(exerciseStatus, "2")) {
            return true;
        }
        return TextUtils.equals(zkg, "2") && TextUtils.equals(exerciseStatus, "1");
    }


    public void setClickListener(OnExamClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each callback receives the bound entity itself rather than its position.
     */
    public interface OnExamClickListener {
        void onDoExamClick(LearnExamEntity entity);

        void onContinueClick(LearnExamEntity entity);

        void onReportClick(LearnExamEntity entity);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_learn_exam;
    }
}
