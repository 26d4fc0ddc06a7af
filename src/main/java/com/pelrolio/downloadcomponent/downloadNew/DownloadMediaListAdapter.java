/*
 * Backs a list view of download tasks. addData replaces the whole row set, and getMediaList hands
 * out the live list so callers can remove rows. getView builds each row from the
 * DataBaseFieldEneity stored in the task's progress.extra1, and the row's check box writes
 * straight back to that entity. Edit mode is one flag read on each getView call.
 */
package com.pelrolio.downloadcomponent.downloadNew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.downloadcomponent.R;
import com.pelrolio.library.download.DataBaseFieldEneity;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Finished download tasks of one subject, as rows with a name, a media icon and (in edit mode) a
 * check box. The checked state lives on each task's DataBaseFieldEneity (extra1).
 */
public class DownloadMediaListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Owned by the adapter and never replaced. Callers that change it through getMediaList must
     * call notifyDataSetChanged themselves.
     */
    private final List<DownloadTask> mediaList = new ArrayList<>();
    private boolean isShowCheckBox = false;

    public DownloadMediaListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The adapter's own list: removing from it removes rows.
     */
    public List<DownloadTask> getMediaList() {
        return mediaList;
    }

    /**
     * Shows the given tasks in their order, in place of the rows shown before.
     */
    public void addData(List<DownloadTask> list) {
        // The copy is taken before clearing. If the caller passes getMediaList() itself, clear()
        // would empty the source and addAll would then add nothing.
        List<DownloadTask> copy = new ArrayList<>(list);
        mediaList.clear();
        mediaList.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next getView call, so the caller must refresh the list.
     */
    public void showCheckBox(boolean b) {
        this.isShowCheckBox = b;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public Object getItem(int position) {
        return mediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // List views hand back recycled rows, so everything below is reset on every call, not only
        // for new views.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.download_batch_lv_item, null);
        }
        LinearLayout llRoot = convertView.findViewById(R.id.batch_download_parent);
        View topTag = convertView.findViewById(R.id.top_tag);
        View lvLine = convertView.findViewById(R.id.lv_line);
        CheckBox checkBox = convertView.findViewById(R.id.batch_download_item_checkbox);
        TextView textView = convertView.findViewById(R.id.batch_download_item_textview);
        ImageView imageView = convertView.findViewById(R.id.batch_download_item_iv);
        // The top tag shows only on row 0. The divider is hidden only on the last row: with 3
        // rows, rows 0 and 1 show it and row 2 does not.
        topTag.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        lvLine.setVisibility(position == mediaList.size() - 1 ? View.GONE : View.VISIBLE);
        llRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // extra1 must hold a DataBaseFieldEneity. Any other type fails the cast, and null fails at
        // isChecked below.
        final DataBaseFieldEneity entity = (DataBaseFieldEneity) mediaList.get(position).progress.extra1;
        // The old listener is cleared first, because a recycled box still carries the previous
        // row's listener. Without this, setChecked would write this row's state into that row's
        // entity.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(entity.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                entity.setChecked(isChecked);
            }
        });
        checkBox.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
        textView.setText(entity.getFileName());
        // Only "mp3" and "mp4" set an icon here.
        if ("mp3".equals(entity.getMediaType())) {
            imageView.setImageResource(R.drawable.download_audio_new);
        } else if ("mp4".equals(entity.getMediaType())) {
            imageView.setImageResource(R.drawable.download_video_new);
        }
        return convertView;
    }
}
