/*
 * Lists lessons from an internal copy filled by addList. The row at the select index is coloured
 * blue with the selected play icon; other rows are black. setVideo shows or hides the download
 * control for all rows, and both setters refresh the list at once. Each bind re-applies colour,
 * icon, visibility and click listener, so recycled rows carry no stale state.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolio.library.utils.TimeUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of the lessons of the old player, in the rows of the day list
 * (media_item_point). The selected lesson is blue with the playing icon; in audio mode the download
 * button is hidden. A tap on download goes to MediaClickListener with the row's position.
 */
public class MediaPlayerListAdapter extends BaseAdapter {

    private final Context context;
    private final MediaClickListener listener;
    private final List<MediaDetailEntity.VideoListBean> list = new ArrayList<>();
    /**
     * -1 means no lesson is selected. addList does not reset it, so the same index stays
     * highlighted after the list changes until setSelect is called.
     */
    private int select = -1;
    /**
     * Starts true, so download controls show until setVideo(false) is called.
     */
    private boolean isVideo = true;

    public MediaPlayerListAdapter(Context context, MediaClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the contents with a copy of the given lessons.
     */
    public void addList(List<MediaDetailEntity.VideoListBean> list) {
        this.list.clear();
        // A null list throws NullPointerException here, after the old contents were already
        // cleared.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the row's root layout params are ignored and the list
            // supplies default ones.
            convertView = View.inflate(context, R.layout.media_item_point, null);
        }
        MediaDetailEntity.VideoListBean bean = list.get(position);
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvTime = convertView.findViewById(R.id.tv_time);
        ImageView ivPlay = convertView.findViewById(R.id.iv_play);
        tvTitle.setText(bean.getName());
        // The lesson's videoTime is formatted by TimeUtils.formatSeconds2 after a fixed label.
        tvTime.setText("时长" + TimeUtils.formatSeconds2(bean.getVideoTime()));
        // Title and time share one colour: with select 2, row 2 is blue and rows 0, 1 and 3 are
        // black.
        int color = position == select ? Color.parseColor("#0084ff") : Color.parseColor("#000000");
        tvTitle.setTextColor(color);
        tvTime.setTextColor(color);
        ivPlay.setImageResource(position == select ? R.mipmap.media_select_playing : R.mipmap.media_playing);
        View llDownload = convertView.findViewById(R.id.ll_down);
        // Hidden in audio mode; the listener below is still attached, but a gone view receives no
        // taps.
        llDownload.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toDownload(position);
            }
        });
        return convertView;
    }

    /**
     * Receives the position of the row whose download control was tapped.
     */
    public interface MediaClickListener {
        void toDownload(int position);
    }
}
