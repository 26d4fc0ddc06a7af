/*
 * Binds the video rows of a playlist from MediaDetailEntity.VideoListBean and marks the bean whose
 * isSelect is true as the one playing. The selected row gets a tinted background, a blue
 * medium-weight title, an animated GIF from the assets folder and a 学习中 label. Other rows show a
 * static play icon and a learning percentage derived from play time over video time. setContext
 * must be called before binding, because colors, fonts and images all load through mContext.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;
import com.pelrolio.library.utils.TimeUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaDetailEntity;

import java.util.List;

public class MediaListRvAdapter extends BaseRecycleViewAdapter<MediaDetailEntity.VideoListBean> {
    private Context mContext;
    private boolean isVideo = true;

    public MediaListRvAdapter(List<MediaDetailEntity.VideoListBean> dataList) {
        super(dataList);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
        // Rebinds every row after the flag changes.
        notifyDataSetChanged();

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_item_player_rv_ver;
    }

    @Override
    public void convert(BaseRVViewHolder h, MediaDetailEntity.VideoListBean data, int position) {

        TextView tvZhang = h.getView(R.id.tv_zhang);
        LinearLayout root = h.getView(R.id.media_item_root);
        TextView tvTitle = h.getView(R.id.tv_title);
        TextView tvTimeAndProgress = h.getView(R.id.tv_time_and_progress);
        TextView tvDownloadStatus = h.getView(R.id.tv_download_status);
        ImageView ivStatus = h.getView(R.id.iv_status);

        // Both branches set visibility explicitly, so a recycled holder never keeps a chapter
        // label from another row.
        if (TextUtils.isEmpty(data.getZhangName())) {
            tvZhang.setVisibility(View.GONE);
        } else {
            tvZhang.setVisibility(View.VISIBLE);
            tvZhang.setText(data.getZhangName());
        }

        tvTitle.setText(data.getName());

        // The duration text is formatted once and used by both branches.
        String timeString = TimeUtils.formatSeconds2(data.getVideoTime());
        if (data.isSelect()) {
            root.setBackgroundColor(Color.parseColor("#F2FBFF"));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));
            tvTitle.setTypeface(getTypeface(1));
            tvTimeAndProgress.setTextColor(mContext.getResources().getColor(R.color.tv_default_blue));

            Glide.with(mContext).asGif().load("file:///android_asset/media_playing.gif").into(ivStatus);
            tvTimeAndProgress.setText(timeString + "时长   学习中");
        } else {
            root.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.title_text_bg));
            tvTitle.setTypeface(getTypeface(2));
            tvTimeAndProgress.setTextColor(mContext.getResources().getColor(R.color.normal_text_color));

            // Clears any GIF request left on this recycled ImageView before setting the static
            // icon, so the animation stops loading into it.
            Glide.with(mContext).clear(ivStatus);
            ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.media_player_play));
            String percentage = getPercentage(data.getPlayTime(), data.getVideoTime());
            tvTimeAndProgress.setText(timeString + "时长   学习进度" + percentage);
        }
    }

    /**
     * Worked cases: nothing played or a non-positive duration gives 0%, 150 of 600 gives 25%, and
     * 595 of 600 is about 99.2, which is above 99 and so gives 100%.
     */
    private String getPercentage(long playTime, long videTime) {
        if (playTime <= 0 || videTime <= 0) {
            return "0%";
        }

        float i = ((float) playTime / (float) videTime) * 100;
        if (i > 99) {
            return "100%";
        }

        // any progress below 1% is shown as 1%
        return ((int)(i <= 0 || i >= 1 ? i :  1)) + "%";
    }

    /**
     * Type 1 loads the medium font from assets on every call; any other value returns the default
     * typeface.
     */
    private Typeface getTypeface(int type) {

        if (type == 1) {
            return Typeface.createFromAsset(mContext.getAssets(), "Alibaba-PuHuiTi-Medium.ttf");
        }
       return Typeface.DEFAULT;


    }
}
