/*
 * Binds leave-request rows with start and end dates, reason, submission time and a review-status
 * badge chosen from the shzt code.
 */
package com.pelrolio.judicial.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.MsLeaveHistoryEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class MsLeaveHistoryAdapter extends BaseRecycleViewAdapter<MsLeaveHistoryEntity.LeaveListBean> {


    public MsLeaveHistoryAdapter(List<MsLeaveHistoryEntity.LeaveListBean> dataList) {
        super(dataList);
    }

    @Override
    public void convert(BaseRVViewHolder holder, MsLeaveHistoryEntity.LeaveListBean leaveListBean, int position) {
        TextView tvStartTime = holder.getView(R.id.tv_start_time);
        TextView tvEndTime = holder.getView(R.id.tv_end_time);
        TextView tvReason = holder.getView(R.id.tv_reason);
        TextView tvSubTime = holder.getView(R.id.tv_sub_time);
        TextView tvStatus = holder.getView(R.id.tv_status);

        // The four text fields are copied from the entity without formatting; the creation date
        // fills the submission-time field.
        tvStartTime.setText(leaveListBean.getStartDate());
        tvEndTime.setText(leaveListBean.getEndDate());
        tvReason.setText(leaveListBean.getReason());
        tvSubTime.setText(leaveListBean.getCreateDate());

        // Code "0" shows 待审核, "1" shows 已通过 and "2" shows 已驳回. Each branch sets label, text colour
        // and background together, matching the style the attendance badges use for their first
        // two states and for red states.
        if (TextUtils.equals(leaveListBean.getShzt(), "0")) {
            tvStatus.setText("待审核");
            tvStatus.setTextColor(Color.parseColor("#666666"));
            tvStatus.setBackgroundResource(R.drawable.bg_f5f5f5_radio_4);
        } else if (TextUtils.equals(leaveListBean.getShzt(), "1")) {
            tvStatus.setText("已通过");
            tvStatus.setTextColor(Color.parseColor("#217ff3"));
            tvStatus.setBackgroundResource(R.drawable.bg_eef5fe_radio_4);
        } else if (TextUtils.equals(leaveListBean.getShzt(), "2")) {
            tvStatus.setText("已驳回");
            tvStatus.setTextColor(Color.parseColor("#f15555"));
            tvStatus.setBackgroundResource(R.drawable.bg_fef0f0_radio_4);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_leave_history;
    }
}
