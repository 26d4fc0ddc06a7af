/*
 * Binds each entity to a row showing the year as the title, an "answered题/total题" count, and a
 * status icon chosen from the answered and total counts. setContext must run before binding, since
 * the icon lookups read mContext.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.PastExamSubjectiveEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class PastExamSubjectiveRecyclerViewAdapter extends BaseRecycleViewAdapter<PastExamSubjectiveEntity> {


    private Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    public PastExamSubjectiveRecyclerViewAdapter(List<PastExamSubjectiveEntity> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_past_exam_subjective;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final PastExamSubjectiveEntity pastExamSubjectiveEntity, int position) {
        ImageView ivStart = holder.getView(R.id.iv_start);
        TextView tvExamTitle = holder.getView(R.id.tv_exam_title);
        TextView tvCount = holder.getView(R.id.tv_count);

        tvExamTitle.setText(pastExamSubjectiveEntity.getYear());
        // For 3 answered out of 10 this reads "3题/10题".
        tvCount.setText(pastExamSubjectiveEntity.getAnswerCount() + "题/" + pastExamSubjectiveEntity.getAllCount() + "题");

        // Three cases are checked in order: nothing answered shows the not-started icon, answered
        // at or above the total hides the icon, and anything between shows the in-progress icon.
        // With a total of 10, 0 gives not-started, 10 gives hidden and 3 gives in-progress.
        // Because the zero check comes first, 0 of 0 counts as not started rather than finished.
        if (pastExamSubjectiveEntity.getAnswerCount() <= 0) {
            ivStart.setVisibility(View.VISIBLE);
            ivStart.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_past_exam_image_unstart, null));
        } else if (pastExamSubjectiveEntity.getAnswerCount() >= pastExamSubjectiveEntity.getAllCount()) {//全部完成
            ivStart.setVisibility(View.GONE);
        } else {
            ivStart.setVisibility(View.VISIBLE);
            ivStart.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.tk_past_exam_image_uncomplete, null));
        }

    }
}
