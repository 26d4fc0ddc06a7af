/*
 * Backs a ListView of downloadable items, each row showing a check box and a name. Callers append
 * entities through addData, and getView binds each row from that list. Ticking a box writes the
 * choice straight back into its entity, so the caller can read the current selection from
 * getDownloadList. Items already downloaded show no box and use gray text.
 */
package com.pelrolio.downloadcomponent.downloadNew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.app.entity.download.DownloadEntity;
import com.pelrolio.downloadcomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件下载列表界面ListView的适配器
 */

public class BatchDownloadAdapter extends BaseAdapter {

    /**
     * Grown only by addData. getDownloadList returns this same reference, so changes made through
     * it show in the rows after the next notifyDataSetChanged.
     */
    private List<DownloadEntity> downloadList = new ArrayList<>();
    private Context mContext;

    public BatchDownloadAdapter(Context context) {
        this.mContext = context;
    }

    public void addData(List<DownloadEntity> datas) {
        // Null or empty input is ignored, so no redraw is requested for it.
        if (datas != null && datas.size() > 0) {
            downloadList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public List<DownloadEntity> getDownloadList() {
        return downloadList;
    }

    @Override
    public int getCount() {
        return downloadList == null ? 0 : downloadList.size();
    }

    @Override
    public Object getItem(int position) {
        return downloadList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.download_batch_lv_item, null);
            viewHolder.checkBox = convertView.findViewById(R.id.batch_download_item_checkbox);
            viewHolder.textView = convertView.findViewById(R.id.batch_download_item_textview);
            viewHolder.parentView = convertView.findViewById(R.id.batch_download_parent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listener is replaced before setChecked below. A recycled row still carries the
        // listener of its old position, so setting the state first would fire that old listener
        // and overwrite the other item's choice.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                downloadList.get(position).setChecked(b);
            }
        });
        viewHolder.checkBox.setChecked(downloadList.get(position).isChecked());
        viewHolder.textView.setText(downloadList.get(position).getName());
        if (downloadList.get(position).isDownload()) {
            // GONE takes the box out of the layout, so for downloaded items the name moves into
            // the box's place.
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.Gray));
        } else {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    class ViewHolder {
        CheckBox checkBox;
        TextView textView;
        LinearLayout parentView;
    }
}
