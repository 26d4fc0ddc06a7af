/*
 * Supplies a ListView-style adapter for the names of downloaded entries and highlights the one
 * marked checked. addList swaps in the caller's list and redraws. setSelect moves the checked flag
 * to one position, and getView styles each row from that flag. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.mediacomponent.R;

import java.util.List;

public class MediaLocalPlayerListHorAdapter extends BaseAdapter {
    /**
     * Null until addList is called; getCount reports 0 in that state.
     */
    List<DBDownloadExtraEntity> arrayList;
    private Context context;
    private final LayoutInflater inflater;

    public MediaLocalPlayerListHorAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference, so setSelect changes the flags on the caller's own
     * entities.
     */
    public void addList(List<DBDownloadExtraEntity> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public List<DBDownloadExtraEntity> getArrayList() {
        return arrayList;
    }

    @Override
    public int getCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.media_player_rv_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.media_player_class_rv_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DBDownloadExtraEntity videoListBean = arrayList.get(position);
        holder.name.setText(videoListBean.getFileName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // highlight of the entry it showed before.
        if (videoListBean.isChecked()) {
            holder.name.setBackgroundColor(context.getResources().getColor(R.color.alpha_10_white));
            holder.name.setTextColor(context.getResources().getColor(R.color.title_bg));
        } else {
            holder.name.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    /**
     * Same rule as the vertical list: only the given index ends up checked. A negative index
     * clears all checks, and an out-of-range index does nothing.
     */
    public void setSelect(int position) {
        if (arrayList != null && arrayList.size() > position) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (i == position) {
                    arrayList.get(i).setChecked(true);
                } else {
                    arrayList.get(i).setChecked(false);
                }
            }
            notifyDataSetChanged();
        }

    }

    private class ViewHolder {
        TextView name;
    }
}
