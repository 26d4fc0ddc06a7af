/*
 * Binds subjective homework rows for the 2023 list. Each row shows the title, a date range and a
 * status label. The label's text, colour and background depend on whether isComment is "-1" and,
 * if so, whether answers for the current user and course are already stored in the local
 * SubjectiveQuestionDataBase. A tap anywhere on a row passes its position and entity to the base
 * adapter's click listener. After a submit, setSubmitAtIndex marks the entity and rebinds its row
 * so it shows as submitted.
 */
package com.pelrolio.minecomponent.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.AppApplication;
import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.library.utils.DateUtil;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.database.SubjectiveQuestionDataBase;
import com.pelrolio.minecomponent.entity.MineSubjectiveHomeWorkEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class MineSubjectiveHomeWork2023Adapter extends BaseRecyclerViewAdapter<MineSubjectiveHomeWorkEntity, MineSubjectiveHomeWork2023Adapter.ViewHolder> {

    private LayoutInflater inflater;
    public static final String IS_COMMENT = "-1";
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd   HH:mm");

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View itemView = inflater.inflate(R.layout.mine_item_subjective_correct_homework_2023, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineSubjectiveHomeWorkEntity homeWorkEntity = mData.get(position);
        holder.mineItemSubjectiveTitle.setText(homeWorkEntity.getTitle());
        // Both dates go through DateUtil with the "yyyy.MM.dd" pattern; the deadline string then
        // decides whether a range is shown.
        String homeWorkDateString = DateUtil.INSTANCE.getStringToDate(homeWorkEntity.getHomeworkDate(),"yyyy.MM.dd");
        String correctDeadlineString = DateUtil.INSTANCE.getStringToDate(homeWorkEntity.getCorrectDeadline(),"yyyy.MM.dd");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("批改时间：");
        stringBuilder.append(homeWorkDateString);
        // Without a deadline the text ends after the homework date ("批改时间：" plus one date); with
        // one, a dash and the deadline follow, giving a start-end range.
        if (!TextUtils.isEmpty(correctDeadlineString)) {
            stringBuilder.append("-");
            stringBuilder.append(correctDeadlineString);
        }
        holder.mineItemSubjectiveDate.setText(stringBuilder);
        // Only "-1" counts as not submitted; any other value, including null, takes the submitted
        // branch.
        if (TextUtils.equals(homeWorkEntity.getIsComment(), "-1")) { //未提交
            // Answers are looked up by the current user id and the entity's course id. A non-empty
            // list means answers were saved earlier, so the label offers to continue rather than
            // start.
            List<String> userAnswers = SubjectiveQuestionDataBase.getInstance(holder.itemView.getContext()).getSubjectivaQuestionDao().getUserAnswer(AppApplication.getInstance().getUserId_2(),homeWorkEntity.getCourseId());
            if (userAnswers != null && userAnswers.size() != 0) {
                holder.mineItemSubjectiveStart.setText("继续答题");
                holder.mineItemSubjectiveStart.setTextColor(Color.parseColor("#217FF3"));
                // The background is cleared because rows are recycled: a view last bound as "开始做题"
                // would otherwise keep the rounded drawable.
                holder.mineItemSubjectiveStart.setBackgroundColor(0);
            }else {
                holder.mineItemSubjectiveStart.setText("开始做题");
                holder.mineItemSubjectiveStart.setTextColor(Color.parseColor("#217FF3"));
                holder.mineItemSubjectiveStart.setBackgroundResource(R.drawable.bg_eef5fe_radio_20);
            }
        } else {//已提交
            holder.mineItemSubjectiveStart.setText("已提交");
            holder.mineItemSubjectiveStart.setTextColor(Color.parseColor("#666666"));
            holder.mineItemSubjectiveStart.setBackgroundColor(0);
        }
    }

    /**
     * Setting isComment to "1" moves the entity out of the "-1" branch. notifyItemChanged rebinds
     * only that row, so its label becomes "已提交". nowIndex must be a valid index into mData.
     */
    public void setSubmitAtIndex(int nowIndex) {
        mData.get(nowIndex).setIsComment("1");
        notifyItemChanged(nowIndex);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mineItemSubjectiveTitle;
        TextView mineItemSubjectiveDate;
        TextView mineItemSubjectiveStart;

        private boolean isOne = true;

        public ViewHolder(View itemView) {
            super(itemView);
            mineItemSubjectiveTitle = (TextView) itemView.findViewById(R.id.mine_item_subjective_title);
            mineItemSubjectiveDate = (TextView) itemView.findViewById(R.id.mine_item_subjective_date);
            mineItemSubjectiveStart = (TextView) itemView.findViewById(R.id.mine_item_subjective_start);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isOne is false while the listener runs, so a click that reaches this holder
                    // during that call is ignored.
                    if (MineSubjectiveHomeWork2023Adapter.this.onClickListener != null && isOne) {
                        isOne = false;
                        int layoutPosition = getLayoutPosition();
                        // The row's current layout position is both the reported position and the
                        // index used to fetch its entity.
                        onClickListener.onClick(v, layoutPosition, mData.get(layoutPosition));
                        isOne = true;
                    }
                }
            });
        }
    }
}
