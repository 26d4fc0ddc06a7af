/*
 * Binds subjective homework rows for the older fragment list. Each row shows the title, a
 * formatted homework date, the law name and a status label coloured from colour resources. A row
 * whose isComment is "-1" checks the local SubjectiveQuestionDataBase for saved answers of the
 * current user and course to choose between continue and start. Only taps on the status label
 * reach the base adapter's click listener. setSubmitAtIndex flips one entity to submitted and
 * rebinds its row.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.AppApplication;
import com.pelrolio.library.base.BaseRecyclerViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.database.SubjectiveQuestionDataBase;
import com.pelrolio.minecomponent.entity.MineSubjectiveHomeWorkEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class MineSubjectiveHomeWorkFragmentAdapter extends BaseRecyclerViewAdapter<MineSubjectiveHomeWorkEntity, MineSubjectiveHomeWorkFragmentAdapter.ViewHolder> {

    private LayoutInflater inflater;
    public static final String IS_COMMENT = "-1";
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd   HH:mm");

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and shared by all rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View itemView = inflater.inflate(R.layout.mine_item_subjective_correct_homework, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineSubjectiveHomeWorkEntity homeWorkEntity = mData.get(position);
        holder.mineItemSubjectiveTitle.setText(homeWorkEntity.getTitle());
        // The pattern "yyyy.MM.dd   HH:mm" gives the date, three spaces, then hours and minutes.
        holder.mineItemSubjectiveDate.setText(formatter.format(homeWorkEntity.getHomeworkDate()));
        holder.mineItemSubjectiveLaw.setText(homeWorkEntity.getLawName());
        Resources resources = holder.itemView.getResources();
        // Only "-1" means not submitted; any other isComment value, null included, shows the gray
        // submitted label.
        if (TextUtils.equals(homeWorkEntity.getIsComment(), "-1")) { //未提交
            // A non-empty answer list gives "继续答题" in blue, and an empty or null one gives "开始做题"
            // in black. Colours are read from resources on every bind, so each recycled view gets
            // its colour reset.
            List<String> userAnswers = SubjectiveQuestionDataBase.getInstance(holder.itemView.getContext()).getSubjectivaQuestionDao().getUserAnswer(AppApplication.getInstance().getUserId_2(),homeWorkEntity.getCourseId());
            if (userAnswers != null && userAnswers.size() != 0) {
                holder.mineItemSubjectiveStart.setText("继续答题");
                holder.mineItemSubjectiveStart.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_item_subjective_correct_text_blue, null));
            }else {
                holder.mineItemSubjectiveStart.setText("开始做题");
                holder.mineItemSubjectiveStart.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_item_subjective_correct_text_black, null));
            }
        } else {//已提交
            holder.mineItemSubjectiveStart.setText("已提交");
            holder.mineItemSubjectiveStart.setTextColor(ResourcesCompat.getColor(resources, R.color.mine_item_subjective_correct_text_gray, null));
        }
    }

    /**
     * "1" is not "-1", so the rebind started by notifyItemChanged shows "已提交" for this row only.
     * nowIndex must lie within mData.
     */
    public void setSubmitAtIndex(int nowIndex) {
        mData.get(nowIndex).setIsComment("1");
        notifyItemChanged(nowIndex);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mineItemSubjectiveTitle;
        TextView mineItemSubjectiveDate;
        TextView mineItemSubjectiveLaw;
        TextView mineItemSubjectiveStart;

        public ViewHolder(View itemView) {
            super(itemView);
            mineItemSubjectiveTitle = (TextView) itemView.findViewById(R.id.mine_item_subjective_title);
            mineItemSubjectiveDate = (TextView) itemView.findViewById(R.id.mine_item_subjective_date);
            mineItemSubjectiveLaw = (TextView) itemView.findViewById(R.id.mine_item_subjective_law);
            mineItemSubjectiveStart = (TextView) itemView.findViewById(R.id.mine_item_subjective_start);
            // The listener sits on the status label, not the whole row, so taps elsewhere in the
            // row do nothing.
            mineItemSubjectiveStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MineSubjectiveHomeWorkFragmentAdapter.this.onClickListener != null) {
                        int layoutPosition = getLayoutPosition();
                        onClickListener.onClick(v, layoutPosition, mData.get(layoutPosition));
                    }
                }
            });
        }
    }
}
