/*
 * Binds each player-list entry to a detail row showing its title, time range and study progress.
 * It also derives a play-type code from the entry's own start, end and current times, not the
 * device clock. The code is written back into the entity with setPlayType, so later readers of
 * that entity see the value from its most recent bind. setContext must be called before binding,
 * because the row background is fetched through mContext.
 */
package com.pelrolio.minecomponent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrolio.app.entity.live.MineCoursePlayerEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.minecomponent.R;

import java.util.List;

public class MineCoursePlayerListAdapter extends BaseRecycleViewAdapter<MineCoursePlayerEntity> {
    private Context mContext;

    public void setContext(Context context) {
        this.mContext = context;
    }

    public MineCoursePlayerListAdapter(List<MineCoursePlayerEntity> dataList) {
        super(dataList);

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_item_course_detail;
    }

    @Override
    public void convert(BaseRVViewHolder baseRVViewHolder, final MineCoursePlayerEntity mineCourseListEntity, int position) {
        View topFlag = baseRVViewHolder.getView(R.id.top_flag);
        RelativeLayout root = (RelativeLayout) baseRVViewHolder.getView(R.id.rl_root);
        TextView title =  (TextView) baseRVViewHolder.getView(R.id.tv_title);
        TextView time =  (TextView) baseRVViewHolder.getView(R.id.tv_time);
        LinearLayout llProgress =  (LinearLayout) baseRVViewHolder.getView(R.id.ll_progress);
        ProgressBar pb =  (ProgressBar) baseRVViewHolder.getView(R.id.pb_progress);
        TextView tvProgress =  (TextView) baseRVViewHolder.getView(R.id.tv_progress);
        // Only the first position shows the top flag; the else branch clears it on recycled
        // holders.
        if(position == 0){
            topFlag.setVisibility(View.VISIBLE);
        }else {
            topFlag.setVisibility(View.GONE);
        }
        title.setText(mineCourseListEntity.getTitle());
        time.setText(mineCourseListEntity.getStartTime() + "-" + mineCourseListEntity.getEndTime());
        // getPercentage must hold a plain integer string, because Integer.parseInt throws
        // NumberFormatException otherwise; the same string is shown as, for example, 已学习45%.
        pb.setProgress(Integer.parseInt(mineCourseListEntity.getPercentage()));
        tvProgress.setText("已学习"+mineCourseListEntity.getPercentage()+"%");
        //是否显示百分比进度
        if(TextUtils.equals(mineCourseListEntity.getIsShowPercent(),"1")){
            llProgress.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE, so the progress area keeps its space and every row keeps
            // the same height.
            llProgress.setVisibility(View.INVISIBLE);
        }
        long startDate = mineCourseListEntity.getStartDate();
        long endDate = mineCourseListEntity.getEndDate();
        long currentTime = mineCourseListEntity.getCurrentTime();
        // Within start < current <= end, a live URL gives "1" and a white row, otherwise "4" and a
        // grey row; after end, a playback URL gives "2", otherwise "3"; at or before start it is
        // "4". For example, with start 100 and end 200, current 150 is in the window, 100 falls to
        // "4", and 201 goes to the playback check.
        if(startDate<currentTime&&currentTime<=endDate){
            if(!TextUtils.isEmpty(mineCourseListEntity.getLiveUrl())){
                mineCourseListEntity.setPlayType("1");
                root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radio_six));
            }else {
                mineCourseListEntity.setPlayType("4");
                root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_eeeeee_radio_six));
            }
        }else {
            if (currentTime > endDate){
                if(!TextUtils.isEmpty(mineCourseListEntity.getPlaybackUrl())){
                    mineCourseListEntity.setPlayType("2");
                    root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_radio_six));
                }else {
                    mineCourseListEntity.setPlayType("3");
                    root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_eeeeee_radio_six));
                }
            }else {
                mineCourseListEntity.setPlayType("4");
                root.setBackground(mContext.getResources().getDrawable(R.drawable.bg_eeeeee_radio_six));
            }
        }
    }
}
