/*
 * Fills one reused row per lesson with its name and a formatted duration, and hides the row's play
 * control so only the download control remains. A tap on that control is forwarded to the listener
 * as the row position. The type given at construction decides for all rows whether the audio or
 * the video length is shown. The list is stored by reference, so the caller's later changes to it
 * appear after the next refresh.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.library.utils.TimeUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaSectionItemEntity;

import java.util.List;

/**
 * ListView adapter of the lessons to download, in the rows of the day list (media_item_point):
 * name, and the audio (type 1) or video length. A tap on the download button goes to
 * OnDownloadClickListener with the row's position.
 */
public class MediaDownLoadListAdapter extends BaseAdapter {

    /**
     * 1 selects the audio length for every row; any other value selects the video length.
     */
    private final int type;
    private final List<MediaSectionItemEntity> list;
    private final Context context;
    private final OnDownloadClickListener listener;

    public MediaDownLoadListAdapter(int type, List<MediaSectionItemEntity> list, Context context, OnDownloadClickListener listener) {
        this.type = type;
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return list == null ? 0 : list.size();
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
            // Inflated against the parent with attachToRoot false, so the row keeps layout params
            // that suit the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.media_item_point, parent, false);
        }
        MediaSectionItemEntity entity = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(entity.getName());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText("时长" + TimeUtils.formatSeconds(type == 1 ? entity.getAudioTime() : entity.getVideoTime()));
        // The play control is hidden on every bind, including on recycled rows.
        convertView.findViewById(R.id.ll_play).setVisibility(View.GONE);
        // A new listener is set on each bind so a recycled row reports its current position, not
        // the one it was first built for.
        convertView.findViewById(R.id.ll_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDowmloadClick(position);
            }
        });
        return convertView;
    }

    /**
     * Callback of the row's download control; the position indexes the list given to the
     * constructor.
     */
    public interface OnDownloadClickListener {
        void onDowmloadClick(int position);
    }
}
