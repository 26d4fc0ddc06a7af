/*
 * Binds locally downloaded media entries into a RecyclerView row layout that shows the file name,
 * the duration, and either a "now playing" state or a study-progress percentage. setSelect marks
 * one entry checked in the shared list and redraws, and convert reads that checked flag to pick
 * the row style. setContext must be called before any row is bound, because convert resolves
 * colors and drawables through mContext. setVideo decides whether progress is read from the video
 * or the audio position.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.TimeUtils;
import com.pelrolio.mediacomponent.R;

import java.util.List;

public class MediaLocalListRvAdapter extends BaseRecycleViewAdapter<DBDownloadExtraEntity> {
    /**
     * Defaults to true, so progress uses the video position until setVideo(false) is called.
     */
    private boolean isVideo = true;
    private Context mContext;
    /**
     * The same list object handed to the base adapter; setSelect changes flags on its entities,
     * and the rows rebind from them.
     */
    private List<DBDownloadExtraEntity> list;

    public MediaLocalListRvAdapter(List<DBDownloadExtraEntity> list) {
        super(list);
        this.list = list;


    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;

    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.media_item_player_rv_ver;
    }

    @Override
    public void convert(BaseRVViewHolder holder, DBDownloadExtraEntity videoListBean, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvTimeAndProgress = (TextView) holder.getView(R.id.tv_time_and_progress);
        TextView tvDownloadStatus = (TextView) holder.getView(R.id.tv_download_status);
        ImageView ivStatus = (ImageView)holder.getView(R.id.iv_status);
        // The download-status label is hidden on every row of this local list.
        tvDownloadStatus.setVisibility(View.GONE);
        tvTitle.setText(videoListBean.getFileName());
        // A checked entry is the one currently playing: blue text, the playing icon, and no
        // percentage.
        if (videoListBean.isChecked()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            tvTimeAndProgress.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.media_player_playing));
            // Dividing by 1000 gives whole seconds before formatting; for example 125500 becomes
            // 125, and the remainder is dropped.
            String timeResult = TimeUtils.formatSeconds(videoListBean.getMediaDuration() / 1000);
            tvTimeAndProgress.setText(timeResult + "时长 · 学习中");
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.title_text_bg));
            tvTimeAndProgress.setTextColor(Color.parseColor("#c2c2c2"));
            ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.media_player_play));
            String timeResult = TimeUtils.formatSeconds(videoListBean.getMediaDuration() / 1000);
            // Only this flag decides which stored position feeds the percentage.
            if (isVideo) {
                tvTimeAndProgress.setText(timeResult + "时长 · 学习进度" + getPercentage(videoListBean.getVideoPosition(), videoListBean.getMediaDuration()));
            } else {
                tvTimeAndProgress.setText(timeResult + "时长 · 学习进度" + getPercentage(videoListBean.getAudioPosition(), videoListBean.getMediaDuration()));
            }
        }
    }


    /**
     * Returns progress as a whole percent. "0%" is returned when either value is zero or negative,
     * anything above 99 becomes "100%", and any value between 0 and 1 is raised to 1. For example,
     * 30000 of 120000 gives 25.0, so the result is "25%".
     */
    private String getPercentage(long progress, long duration) {
        String timeResult = "0%";
        if (progress <= 0 || duration <= 0) {
            return timeResult;
        }
        float d = progress / (float) duration;
        float v = d * 100;
        if (v > 99.0f) {
            return "100%";
        }
        int percentage = 0;
        //避免出现0%问题
        if (v > 0 && v < 1) {
            v = 1;
        }
        // The cast truncates, so 42.9 gives "42%" and exactly 99.0 gives "99%".
        percentage = (int) v;
        return percentage + "%";
    }

    /**
     * Checks only the entry at position and unchecks all others. A negative position passes the
     * size test and clears every check, while a position at or past the end changes nothing and
     * skips the redraw.
     */
    public void setSelect(int position) {
        if (list != null && list.size() > position) {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setChecked(true);
                } else {
                    list.get(i).setChecked(false);
                }
            }
            notifyDataSetChanged();
        }

    }

}
