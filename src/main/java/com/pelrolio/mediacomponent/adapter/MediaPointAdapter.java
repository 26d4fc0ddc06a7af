/*
 * Binds point lessons from an internal copy to recycled rows. Each row's child views are cached in
 * a ViewHolder stored as the row's tag, so later binds skip the lookups. The selected and playing
 * look comes from each item's isSelect and isPlay flags at bind time, not from adapter state. Each
 * bind sets fresh download and play click listeners that report the row position to the
 * AudioClickListener.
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
import com.pelrolio.mediacomponent.entity.MediaPointEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for the lessons of the subjective point player, in the rows of the day list
 * (media_item_point). Download and play taps go to AudioClickListener with the tapped position.
 */
public class MediaPointAdapter extends BaseAdapter {

    /**
     * Owned list; addList copies the entries in, so later changes to the caller's list do not
     * alter the rows.
     */
    private final List<MediaPointEntity.VideoListEntity> arrayList = new ArrayList<>();
    private final LayoutInflater inflater;
    private final AudioClickListener listener;

    public MediaPointAdapter(Context context, AudioClickListener listener) {
        this.listener = listener;
        // The inflater is created once from the context and reused for every new row.
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the contents with a copy of the given items.
     */
    public void addList(List<MediaPointEntity.VideoListEntity> arrayList) {
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayList.size();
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the row's root layout params are dropped.
            convertView = inflater.inflate(R.layout.media_item_point, null);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.llDownload = convertView.findViewById(R.id.ll_down);
            holder.llPlay = convertView.findViewById(R.id.ll_play);
            holder.ivPlay = convertView.findViewById(R.id.iv_play);
            // The holder is stored in the view's tag; the else branch relies on every recycled
            // view having been created by this branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MediaPointEntity.VideoListEntity data = arrayList.get(position);
        // Listeners are replaced on every bind because a recycled row now stands for a different
        // position.
        holder.llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toDownload(position);
            }
        });
        holder.llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toPlay(position);
            }
        });
        // The selected row is blue with a pause or playing icon; the others are reset to black.
        if (data.isSelect()) {
            holder.tvTitle.setTextColor(Color.parseColor("#0084ff"));
            holder.tvTime.setTextColor(Color.parseColor("#0084ff"));
            // Selected and playing shows the pause icon; selected but not playing shows the
            // selected playing icon.
            holder.ivPlay.setImageResource(data.isPlay() ? R.mipmap.media_pause : R.mipmap.media_select_playing);
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#000000"));
            holder.tvTime.setTextColor(Color.parseColor("#000000"));
            holder.ivPlay.setImageResource(R.mipmap.media_playing);
        }
        holder.tvTitle.setText(data.getName());
        // The row shows the audio length, formatted by TimeUtils.formatSeconds.
        holder.tvTime.setText("时长" + TimeUtils.formatSeconds(data.getAudioTime()));
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    private static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        LinearLayout llDownload;
        LinearLayout llPlay;
        ImageView ivPlay;
    }

    /**
     * Both callbacks receive the position of the tapped row in the list last given to addList.
     */
    public interface AudioClickListener {
        void toDownload(int position);

        void toPlay(int position);
    }
}
