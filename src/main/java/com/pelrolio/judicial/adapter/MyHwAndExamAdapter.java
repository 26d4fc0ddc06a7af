/*
 * Binds homework or exam rows, with the mode fixed by the string given to the constructor, and
 * routes each row's four buttons to an OnItemClickListener. onBindViewHolder sets labels and dates
 * for the mode, shows an overdue tip for unfinished homework, and uses isDoExam to pick between
 * the retry/report buttons and the start button. For exams not yet done, initViewState decides
 * between the start and continue buttons. It caches a history lookup on the entity, so only the
 * first bind fetches asynchronously and later binds read the stored flag. Clicks resolve the row
 * through mData at the holder's layout position.
 */
package com.pelrolio.judicial.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrolio.app.base.BaseRvAdapter;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.utils.QuestionHistoryUtils;
import com.pelrolio.judicial.R;

/**
 * Describe: 作业列表适配器
 */
public class MyHwAndExamAdapter extends BaseRvAdapter<LearnExamEntity, MyHwAndExamAdapter.ViewHolder> {
    public static final String STATE_HOME_WORK = "homeWork";
    public static final String STATE_EXAMINATION = "examination";
    /**
     * Compared against the two constants in two places. A value matching neither gets the homework
     * labels from the first check but no overdue tip from the second.
     */
    public String pageState;

    /**
     * 作业列表按钮点击事件
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The mode is fixed here, and every bind reads it, so rows of one adapter all share the same
     * labels.
     */
    public MyHwAndExamAdapter(String pageState) {
        this.pageState = pageState;
    }

    @Override
    public ViewHolder getViewHolder(@NonNull View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LearnExamEntity learnExamEntity = mData.get(position);

        // Each branch sets every view it owns, so a recycled holder does not keep the other mode's
        // state.
        if (TextUtils.equals(pageState, STATE_EXAMINATION)) {
            holder.aihl_time_layout.setVisibility(View.VISIBLE);
            holder.aihl_class_layout.setVisibility(View.VISIBLE);

            holder.aihl_start.setText("开始考试");
            holder.aihl_continu.setText("继续考试");
            holder.aihl_again.setText("再考一次");

            try {
                // Whole minutes are shown, so an integer time of 5400 gives 90分钟. If reading or
                // formatting the value throws, the text is blanked instead.
                holder.aihl_time.setText(learnExamEntity.getExamTime() / 60 + "分钟");
            } catch (Exception e) {
                e.printStackTrace();
                holder.aihl_time.setText("");
            }
            holder.aihl_class.setText(learnExamEntity.getClassName());
            holder.aihl_date_pre.setText("开始时间：");
            // Every hyphen becomes a dot, so a-b-c shows as a.b.c.
            holder.aihl_date.setText(learnExamEntity.getStartTime().replace("-", "."));

            // The deadline row and its tip icon appear only when the correct flag is the string
            // "2". Any other value, null included, hides both.
            if (TextUtils.equals(learnExamEntity.getCorrect(), "2")) {
                holder.llPgTime.setVisibility(View.VISIBLE);
                holder.ivPgTip.setVisibility(View.VISIBLE);
                holder.tvPgTime.setText(learnExamEntity.getCorrectDeadline());
            } else {
                holder.llPgTime.setVisibility(View.GONE);
                holder.ivPgTip.setVisibility(View.GONE);
            }
        } else {
            // Homework rows show the end time rather than the start time. They leave the time,
            // class, continue-button and date prefix views as the layout supplies them.
            holder.aihl_start.setText("开始做题");
            holder.aihl_again.setText("再次练习");
            holder.aihl_date.setText(learnExamEntity.getEndTime().replace("-", "."));

            holder.llPgTime.setVisibility(View.GONE);
            holder.ivPgTip.setVisibility(View.GONE);
        }
        holder.aihl_title.setText(learnExamEntity.getTitle());

        // The tip appears only in homework mode, only when the current time is past the end date
        // and only when the work is not done. Every other case hides it explicitly so a reused
        // holder does not keep it.
        if (TextUtils.equals(pageState, STATE_HOME_WORK)) {
            // 已过截止时间且未完成时显示提示
            if (learnExamEntity.getCurrentTime() > learnExamEntity.getEndDate() &&
                    !isDoExam(learnExamEntity)) {
                holder.aihl_tips_layout.setVisibility(View.VISIBLE);
            } else {
                holder.aihl_tips_layout.setVisibility(View.GONE);
            }
        } else {
            holder.aihl_tips_layout.setVisibility(View.GONE);
        }

        // Done rows offer retry and report. Undone rows offer start, and the continue button is
        // hidden here so exam mode can reveal it in initViewState.
        if (isDoExam(learnExamEntity)) { //如果做过
            holder.aihl_start.setVisibility(View.GONE);
            holder.aihl_continu.setVisibility(View.GONE);
            holder.aihl_again.setVisibility(View.VISIBLE);
            holder.aihl_report.setVisibility(View.VISIBLE);

        } else {  //没做过
            holder.aihl_again.setVisibility(View.GONE);
            holder.aihl_report.setVisibility(View.GONE);
            holder.aihl_continu.setVisibility(View.GONE);
            holder.aihl_start.setVisibility(View.VISIBLE);

            if (TextUtils.equals(pageState, STATE_EXAMINATION)) {
                initViewState(holder, position);
            }

        }

        // zkg 为 4 时不显示报告
        if ("4".equals(learnExamEntity.getZkg())) {
            // This runs last, so it overrides the report visibility set above. Because isDoExam
            // counts zkg "4" with status "1" as done, such rows show the retry button without a
            // report.
            holder.aihl_report.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses between start and continue for an undone exam. The first bind, with no cached flag,
     * shows start while QuestionHistoryUtils looks up history, passing 1500 as its delay argument.
     * Later binds read the cached flag straight away.
     */
    private void initViewState(final ViewHolder holder, final int position) {
        final LearnExamEntity learnExamEntity = mData.get(position);

        // A null flag means no lookup has finished yet. Each bind that sees null starts another
        // lookup.
        if (learnExamEntity.getHasHistory() == null) {

            try {
                QuestionHistoryUtils.asyncGetHistoryDelayed(
                        holder.itemView.getContext(),
                        learnExamEntity.getId(),
                        learnExamEntity.getClassId(),
                        (historyEntity) -> {

                            // The flag is cached before the match check, so a lookup that finds
                            // nothing stores false. The row needs no refresh then, since it
                            // already shows start.
                            learnExamEntity.setHasHistory(historyEntity != null);

                            if (historyEntity != null
                                    && TextUtils.equals(historyEntity.getClassId(), learnExamEntity.getClassId())
                                    && TextUtils.equals(historyEntity.getId(), learnExamEntity.getId())) {
                                if (holder != null
                                        && holder.itemView != null) {
                                    // The callback's thread is not known here, so view changes are
                                    // posted to the view's thread. notifyItemChanged then re-runs
                                    // binding for the entity's current position, so the row ends up
                                    // drawn from the cached flag.
                                    holder.itemView.post(() -> {
                                        int index = mData.indexOf(learnExamEntity);
                                        if (index >= 0) {
                                            // By the time the post runs, the holder may have been
                                            // recycled for another row. It is updated directly
                                            // only if it still sits at the entity's index.
                                            if (holder.getAdapterPosition() == index) {
                                                setStartOrContinue(holder, learnExamEntity);
                                            }
                                            notifyItemChanged(index, false);
                                        }
                                    });
                                }
                            }
                        },
                        1500
                );
            } catch (Exception e) {
                // If the call throws, the row keeps the start button and the flag stays null, so
                // the next bind tries again.
                e.printStackTrace();
            }

        } else {
            setStartOrContinue(holder, learnExamEntity);
        }
    }


    private void setStartOrContinue(ViewHolder holder, LearnExamEntity learnExamEntity) {
        // The flag is unboxed here, so callers reach this only after it has been set.
        if (learnExamEntity.getHasHistory()) {
            holder.aihl_start.setVisibility(View.GONE);
            holder.aihl_continu.setVisibility(View.VISIBLE);
        } else {
            holder.aihl_continu.setVisibility(View.GONE);
            holder.aihl_start.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only for these pairs of zkg and exercise status: "1" with "2", "2" with "1",
     * and "4" with "1". For example, zkg "1" with status "1", or any null value, returns false.
     */
    public boolean isDoExam(LearnExamEntity learnExamEntity) {
        if (TextUtils.equals(learnExamEntity.getZkg(), "1") && TextUtils.equals(learnExamEntity.getExerciseStatus(), "2")) {
            return true;
        } else if (TextUtils.equals(learnExamEntity.getZkg(), "2") && TextUtils.equals(learnExamEntity.getExerciseStatus(), "1")) {
            return true;

        } else if (TextUtils.equals(learnExamEntity.getZkg(), "4") && TextUtils.equals(learnExamEntity.getExerciseStatus(), "1")) {
            return true;

        }
        return false;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.app_item_hw_list;
    }

    /**
     * * @     desc:   作业列表按钮点击事件，回调至fragment
     */
    public interface OnItemClickListener {
        //开始做题/开始考试
        void start(LearnExamEntity learnExamEntity);

        //继续做题/继续考试
        void continu(LearnExamEntity learnExamEntity);

        // 再次作业/再考一次
        void again(LearnExamEntity learnExamEntity);

        //查看报告
        void report(LearnExamEntity learnExamEntity);
    }

    // 继承BaseRvAdapter.ViewHolder实现View.OnClickListener接口
    class ViewHolder extends BaseRvAdapter.ViewHolder implements View.OnClickListener {
        TextView aihl_title;
        TextView aihl_date_pre;
        TextView aihl_date;
        TextView aihl_start;
        TextView aihl_continu;
        TextView aihl_again;
        TextView aihl_report;
        LinearLayout aihl_tips_layout;

        LinearLayout aihl_time_layout;
        TextView aihl_time;

        LinearLayout aihl_class_layout;
        TextView aihl_class;

        LinearLayout llPgTime;
        TextView tvPgTime;
        ImageView ivPgTip;

        /**
         * Looks up each child view once and registers this holder as the click handler for the
         * four buttons, so onClick can tell them apart by view id.
         */
        public ViewHolder(@NonNull View view) {
            super(view);

            aihl_title = (TextView) view.findViewById(R.id.aihl_title);
            aihl_date_pre = (TextView) view.findViewById(R.id.aihl_date_pre);
            aihl_date = (TextView) view.findViewById(R.id.aihl_date);
            aihl_start = (TextView) view.findViewById(R.id.aihl_start);
            aihl_continu = (TextView) view.findViewById(R.id.aihl_continu);
            aihl_again = (TextView) view.findViewById(R.id.aihl_again);
            aihl_report = (TextView) view.findViewById(R.id.aihl_report);
            aihl_tips_layout = (LinearLayout) view.findViewById(R.id.aihl_tips_layout);

            aihl_time_layout = (LinearLayout) view.findViewById(R.id.aihl_time_layout);
            aihl_time = (TextView) view.findViewById(R.id.aihl_time);
            aihl_class_layout = (LinearLayout) view.findViewById(R.id.aihl_class_layout);
            aihl_class = (TextView) view.findViewById(R.id.aihl_class);

            llPgTime = view.findViewById(R.id.ll_pg_time);
            tvPgTime = view.findViewById(R.id.tv_pg_time);
            ivPgTip = view.findViewById(R.id.iv_pg_tip);

            aihl_start.setOnClickListener(this);
            aihl_continu.setOnClickListener(this);
            aihl_again.setOnClickListener(this);
            aihl_report.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is read before the null-listener check, so a click still looks up mData even
            // when no listener is set.
            int position = getLayoutPosition();
            LearnExamEntity learnExamEntity = mData.get(position);
            if (onItemClickListener == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.aihl_start:
                    //开始考试
                    onItemClickListener.start(learnExamEntity);
                    break;
                case R.id.aihl_continu:
                    //继续考试
                    onItemClickListener.continu(learnExamEntity);
                    break;
                case R.id.aihl_again:
                    //再考一次
                    onItemClickListener.again(learnExamEntity);
                    break;
                case R.id.aihl_report:
                    //查看报告
                    onItemClickListener.report(learnExamEntity);
                    break;
            }
        }
    }
}
