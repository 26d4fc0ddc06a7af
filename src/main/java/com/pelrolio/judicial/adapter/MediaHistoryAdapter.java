/*
 * Lists watched videos with their name and the time left to watch. The time left is the video
 * length minus the played time, formatted by getTimeFormat.
 */
package com.pelrolio.judicial.adapter;

import android.widget.TextView;

import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.MediaHistoryEntity2024;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

public class MediaHistoryAdapter extends BaseRecycleViewAdapter<MediaHistoryEntity2024.PlayVideoListBean> {

    public MediaHistoryAdapter(List<MediaHistoryEntity2024.PlayVideoListBean> dataList) {
        super(dataList);
    }

    @Override
    public void convert(BaseRVViewHolder holder, MediaHistoryEntity2024.PlayVideoListBean listBean, int position) {
        FontTextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTimeRemaining = holder.getView(R.id.tv_time_remaining);
        tvTitle.setText(listBean.getName());
        // The difference is passed unchecked; getTimeFormat handles zero and negative results.
        tvTimeRemaining.setText("剩余:" + getTimeFormat(listBean.getVideoTime() - listBean.getPlayTime()));

    }

    /**
     * Treats the value as seconds and splits it into hours, minutes and seconds. For example, 3725
     * gives 1小时2分5秒 and 125 gives 2分5秒, because the hour part is dropped when it is zero. Zero or
     * negative input, such as play time past the end, gives 0秒.
     */
    private String getTimeFormat(int time) {
        if (time <= 0) {
            return "0秒";
        }
        int h = time / 3600;
        int m = (time % 3600) / 60;
        int s = (time % 3600) % 60;

        if (h > 0) {
            return h + "小时" + m + "分" + s + "秒";
        } else {
            return m + "分" + s + "秒";
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_history_item;
    }
}
