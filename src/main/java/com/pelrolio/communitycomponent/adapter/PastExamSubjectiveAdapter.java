/*
 * Binds each entity to a list row with a title built from the year string, an answered-over-total
 * count, and a background that rounds only the first row's top corners. setContext must be called
 * before any row is bound, because convert reads mContext for resources.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.PastExamSubjectiveEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class PastExamSubjectiveAdapter extends BaseRecycleViewAdapter<PastExamSubjectiveEntity> {

    private Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    public PastExamSubjectiveAdapter(List<PastExamSubjectiveEntity> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_past_exam_rv_sub;
    }

    @Override
    public void convert(BaseRVViewHolder holder, PastExamSubjectiveEntity data, int position) {
        LinearLayout llRoot = holder.getView(R.id.ll_root);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvNum = holder.getView(R.id.tv_num);
        String year = data.getYear();
        // Year strings of four characters or fewer get 年 appended, so "2020" shows as "2020年";
        // longer strings are shown as given. getYear must not return null.
        if (year.length() > 4) {
            tvTitle.setText(year);
        } else {
            tvTitle.setText(year + "年");
        }
        tvNum.setText(data.getAnswerCount() + "/" + data.getAllCount() + "题");
        if (position == 0) {
            llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_top_radio_8));
        } else {
            // The explicit white is needed because a recycled row view may still carry the rounded
            // background set for position 0.
            llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
