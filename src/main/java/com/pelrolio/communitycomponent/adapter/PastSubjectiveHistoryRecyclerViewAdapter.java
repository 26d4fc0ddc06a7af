/*
 * Binds each history entity to a row with its title, its submit date formatted by DateUtil with
 * the pattern "yyyy-MM-dd HH:mm", and its answer time turned into text by TimeUtil behind a "用时："
 * prefix. Each row is filled only from its own entity.
 */
package com.pelrolio.communitycomponent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.PastSubjectiveHistoryEntity;
import com.pelrolio.communitycomponent.util.DateUtil;
import com.pelrolio.communitycomponent.util.TimeUtil;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class PastSubjectiveHistoryRecyclerViewAdapter extends BaseRecycleViewAdapter<PastSubjectiveHistoryEntity> {


    private Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    public PastSubjectiveHistoryRecyclerViewAdapter(List<PastSubjectiveHistoryEntity> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.tk_item_past_subjective_history;
    }

    @Override
    public void convert(BaseRVViewHolder holder, final PastSubjectiveHistoryEntity pastSubjectiveHistoryEntity, int position) {


        TextView itemPastSubjectiveHistoryTitle = (TextView) holder.getView(R.id.item_past_subjective_history_title);
        TextView itemPastSubjectiveHistoryTime = (TextView) holder.getView(R.id.item_past_subjective_history_time);
        TextView itemPastSubjectiveHistoryUseTime = (TextView) holder.getView(R.id.item_past_subjective_history_usetime);

        itemPastSubjectiveHistoryTitle.setText(pastSubjectiveHistoryEntity.getTitle());
        // The pattern gives year, month, day, hour and minute in 24-hour form (HH), with no
        // seconds.
        itemPastSubjectiveHistoryTime.setText(DateUtil.getTime(pastSubjectiveHistoryEntity.getSubmitDate(), "yyyy-MM-dd HH:mm"));
        // The duration text comes entirely from TimeUtil; this line only puts the label in front
        // of it.
        itemPastSubjectiveHistoryUseTime.setText("用时：" + TimeUtil.getTime(pastSubjectiveHistoryEntity.getAnswerTime()));

    }
}
