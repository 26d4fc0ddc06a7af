/*
 * Binds homework entries into rows showing title and date and, when showCorrect was passed to the
 * constructor, a grading status label. getLayoutId names the one row layout, and convert fills its
 * three text views from each SubjectiveWorkEntity. The label reads the entity's isCommentAll flag:
 * "1" gives a blue graded label, "0" a red not-graded label.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.SubjectiveWorkEntity;

import java.util.List;

public class SubjectiveWorkRvAdapter extends BaseRecycleViewAdapter<SubjectiveWorkEntity> {

    /**
     * Set only in the constructor, so the label's visibility is the same for every row of one
     * adapter.
     */
    private boolean showCorrect;//是否显示批改状态
    private Context context;

    public SubjectiveWorkRvAdapter(List<SubjectiveWorkEntity> dataList, boolean showCorrect){
        super(dataList);
        this.showCorrect=showCorrect;

    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.subjective_work_rv_item;
    }

    @Override
    public void convert(BaseRVViewHolder holder, SubjectiveWorkEntity subjectiveWorkEntity, int position) {
        TextView work_title_tv = (TextView) holder.getView(R.id.work_title_tv);
        TextView work_is_correct_tv = (TextView) holder.getView(R.id.work_is_correct_tv);
        TextView work_time = (TextView) holder.getView(R.id.work_time);
        work_title_tv.setText(subjectiveWorkEntity.getTitle());
        work_time.setText(subjectiveWorkEntity.getHomeworkDate());

        if(showCorrect){
            work_is_correct_tv.setVisibility(View.VISIBLE);
            // Any isCommentAll value other than "1" or "0", including null, sets neither text nor
            // colour, so the label keeps whatever a reused row last showed.
            if(TextUtils.equals(subjectiveWorkEntity.getIsCommentAll(),"1")){
                work_is_correct_tv.setText("已批改");
                work_is_correct_tv.setTextColor(Color.parseColor("#3CB0F9"));
            }else if(TextUtils.equals(subjectiveWorkEntity.getIsCommentAll(),"0")){
                work_is_correct_tv.setText("未批改");
                work_is_correct_tv.setTextColor(Color.parseColor("#FA0000"));
            }
        }else {
            // GONE instead of INVISIBLE, so the hidden label takes no space in the row.
            work_is_correct_tv.setVisibility(View.GONE);
        }
    }
}
