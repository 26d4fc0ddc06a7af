/*
 * Backs a ListView of daily audio entries with media_item_point rows that show the name and
 * duration, plus play and download areas. addList replaces the whole list, and row clicks hand
 * both the tapped position and the adapter's own list to a MediaClickListener supplied by the
 * owner, which decides what selecting or playing means. This adapter only reflects isSelect and
 * isPlay through text colors and the play icon.
 */
package com.pelrolio.mediacomponent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrolio.library.utils.TimeUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaPlayEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaCheckdeDaysListAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: addList copies into it rather than keeping the caller's list, so later
     * changes to the caller's list do not show until addList is called again.
     */
    List<MediaPlayEntity.DayListBean> arrayList = new ArrayList<>();

    private Context context;

    private final LayoutInflater inflater;

    /**
     * One holder field is reused by every getView call; it only ever refers to the row currently
     * being bound.
     */
    private ViewHolder holder;

    MediaClickListener listener;

    /**
     * Clears and then copies, so passing an empty list empties the adapter; notifyDataSetChanged
     * makes the ListView rebind its rows.
     */
    public void addList(List<MediaPlayEntity.DayListBean> arrayList) {
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }
    /**
     * Returns null instead of an empty list when there are no entries, so callers must check for
     * null.
     */
    public List<MediaPlayEntity.DayListBean> getArrayList() {
        if(arrayList!=null&&arrayList.size()>0){
            return arrayList;
        }

        return null;
    }
    public MediaCheckdeDaysListAdapter(Context context, MediaClickListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MediaPlayEntity.DayListBean data = arrayList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.media_item_point, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvTime  = (TextView) convertView.findViewById(R.id.tv_time);
            holder.llDownload = (LinearLayout) convertView.findViewById(R.id.ll_down);
            holder.ivDownload = (ImageView) convertView.findViewById(R.id.iv_down);
            holder.llPlay = (LinearLayout) convertView.findViewById(R.id.ll_play);
            holder.ivPlay = (ImageView) convertView.findViewById(R.id.iv_play);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set on every bind, replacing those from the row's previous use, so each
        // click reports the position this row currently shows.
        holder.llDownload.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
               listener.toDownload(position,arrayList);

            }
        });
        holder.llPlay.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                listener.toPlay(position,arrayList);

            }
        });
        // Icon choice: selected and playing shows media_pause, selected but not playing shows
        // media_select_playing, and an unselected entry shows media_playing whatever its isPlay
        // value.
        if(data.isSelect()){
            holder.tvTitle.setTextColor(Color.parseColor("#0084ff"));
            holder.tvTime.setTextColor(Color.parseColor("#0084ff"));
            if(data.isPlay()){
                holder.ivPlay.setImageResource(R.mipmap.media_pause);
            }else {
                holder.ivPlay.setImageResource(R.mipmap.media_select_playing);
            }

        }else {
            holder.tvTitle.setTextColor(Color.parseColor("#000000"));
            holder.tvTime.setTextColor(Color.parseColor("#000000"));
            holder.ivPlay.setImageResource(R.mipmap.media_playing);

        }
        holder.tvTitle.setText(data.getName());
        // The duration label is the prefix 时长 followed by getAudioTime() as formatted by
        // TimeUtils.formatSeconds.
        holder.tvTime.setText("时长"+TimeUtils.formatSeconds(data.getAudioTime()));
        return convertView;
    }

    private class ViewHolder {

        TextView tvTitle;
        TextView tvTime;
        LinearLayout llDownload;
        ImageView ivDownload;
        LinearLayout llPlay;
        ImageView ivPlay;
    }
    /**
     * Implemented by the adapter's owner; both callbacks receive the adapter's internal list
     * itself, not a copy.
     */
    public interface MediaClickListener{
        void toDownload(int position, List<MediaPlayEntity.DayListBean> data);
        void toPlay(int position, List<MediaPlayEntity.DayListBean> data);

    }
}
