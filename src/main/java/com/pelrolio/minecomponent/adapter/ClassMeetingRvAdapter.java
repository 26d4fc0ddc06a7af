/*
 * Shows class meetings as rows with a title, formatted start and end times, and live and replay
 * buttons whose enabled state and background follow the meeting's time window. Every row is judged
 * against one timestamp taken when the adapter is created, so a row keeps its state while the list
 * stays open. setContext must be called before the first bind, because convert loads every
 * background drawable through mContext.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.ClassMeetingEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ClassMeetingRvAdapter extends BaseRecycleViewAdapter<ClassMeetingEntity> {

    private Context mContext;

    public ClassMeetingRvAdapter(List<ClassMeetingEntity> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        mContext = context;

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_class_meeting_rv;
    }

    /**
     * Captured once per adapter instance, not at each bind.
     */
    private final long currentTimeMillis = System.currentTimeMillis();

    @Override
    public void convert(BaseRVViewHolder vh, final ClassMeetingEntity classMeetingEntity, int position) {
        TextView tvTitle = vh.getView(R.id.tv_title);
        TextView tvStartTime = vh.getView(R.id.tv_start_time);
        TextView tvEndTime = vh.getView(R.id.tv_end_time);
        TextView tvLive = vh.getView(R.id.tv_live);
        TextView tvReplay = vh.getView(R.id.tv_replay);
        tvTitle.setText(classMeetingEntity.getTitle());

        long startTime = classMeetingEntity.getStartTime();
        long endTime = classMeetingEntity.getEndTime();
        tvStartTime.setText("开始时间：" + getTime(startTime));
        tvEndTime.setText("结束时间：" + getTime(endTime));

        // The comparisons are strict. With a start of 10:00 and an end of 11:00, 10:30 counts as
        // in progress and 11:30 as ended. Exactly 10:00 or 11:00 falls through to the last branch,
        // where both buttons are off.
        if (currentTimeMillis > startTime && currentTimeMillis < endTime) {
            // Live is enabled only inside the window and only with a live URL; replay stays off
            // either way.
            if (!TextUtils.isEmpty(classMeetingEntity.getLiveUrl())) {
                tvLive.setEnabled(true);
                tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.mine_bg_exchange));

                tvReplay.setEnabled(false);
                tvReplay.setBackground(mContext.getResources().getDrawable(R.drawable.mine_class_meeting_item_enable_bg));
            } else {
                tvLive.setEnabled(false);
                tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.mine_class_meeting_item_enable_bg));

                tvReplay.setEnabled(false);
                tvReplay.setBackground(mContext.getResources().getDrawable(R.drawable.mine_class_meeting_item_enable_bg));
            }
        } else if (currentTimeMillis > endTime) {
            // After the end, only replay can be enabled, and only when a playback URL exists.
            if (!TextUtils.isEmpty(classMeetingEntity.getPlaybackUrl())) {
                tvReplay.setEnabled(true);
                tvReplay.setBackground(mContext.getResources().getDrawable(R.drawable.mine_bg_exchange));

                tvLive.setEnabled(false);
                tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.mine_class_meeting_item_enable_bg));
            } else {
                tvLive.setEnabled(false);
                tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.mine_class_meeting_item_enable_bg));

                tvReplay.setEnabled(false);
                tvReplay.setBackground(mContext.getResources().getDrawable(R.drawable.mine_class_meeting_item_enable_bg));
            }
        } else {
            // Not started yet, or exactly on a boundary: both buttons are disabled.
            tvLive.setEnabled(false);
            tvLive.setBackground(mContext.getResources().getDrawable(R.drawable.mine_class_meeting_item_enable_bg));

            tvReplay.setEnabled(false);
            tvReplay.setBackground(mContext.getResources().getDrawable(R.drawable.mine_class_meeting_item_enable_bg));
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the device's default time zone; for
     * example, 0 gives 1970-01-01 00:00 under UTC. A new formatter is built on each call.
     */
    private String getTime(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

}
