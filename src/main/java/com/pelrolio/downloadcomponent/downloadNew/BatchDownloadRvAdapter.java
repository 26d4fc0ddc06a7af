/*
 * Shows download phases in a RecyclerView. Each row holds a phase check box, the phase name and a
 * nested ListView of that phase's videos. convert binds one phase: the phase check box sets the
 * checked flag of every video in it, and the nested list is rebuilt with a fresh VideoListAdapter
 * whenever that flag changes or the row is bound. Selection state lives in the entities, so
 * callers read choices back from them. Downloaded videos show no check box, and a phase whose
 * videos are all downloaded hides its own box.
 */
package com.pelrolio.downloadcomponent.downloadNew;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.entity.BatchDownloadEntity;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRVViewHolder;
import com.pelrolio.library.adapter.recycleviewadapter.BaseRecycleViewAdapter;

import java.util.List;

/**
 * 文件下载列表界面RecycleView的适配器（加入了嵌套）
 */

public class BatchDownloadRvAdapter extends BaseRecycleViewAdapter<BatchDownloadEntity> {

    /**
     * Used only to build VideoListAdapter, so setContext must be called before rows are bound; the
     * constructor does not take it.
     */
    private Context context;
    private boolean isVideo;

    public BatchDownloadRvAdapter(List<BatchDownloadEntity> datas) {
        super(datas);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses the same expandable layout whatever the viewType.
        return R.layout.batch_download_expand_item;
    }


    @Override
    public void convert(BaseRVViewHolder holder, final BatchDownloadEntity batchDownloadEntity, int position) {
        CheckBox phaseCheckBox = (CheckBox) holder.getView(R.id.batch_download_item_checkbox);
        TextView phaseName = (TextView) holder.getView(R.id.batch_download_item_textview);
        final ListView listView = (ListView) holder.getView(R.id.batch_download_lv);
        final List<BatchDownloadEntity.VideoListBean> videoList = batchDownloadEntity.getVideoList();
        // Set before the setChecked call below, so setting a recycled box's state reaches this
        // phase and not the one it was last bound to. When the state does change, this listener
        // pushes it to every video and rebuilds the nested list.
        phaseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                batchDownloadEntity.setChecked(b);
                for (int i = 0; i < videoList.size(); i++) {
                    if (b) {
                        videoList.get(i).setChecked(true);
                    } else {
                        videoList.get(i).setChecked(false);
                    }
                }
                // A new adapter is set instead of notifying the old one, so the nested ListView
                // redraws from scratch with the updated flags.
                listView.setAdapter(new VideoListAdapter(context,videoList));
            }
        });

        phaseName.setText(batchDownloadEntity.getPhaseName());
        phaseCheckBox.setChecked(batchDownloadEntity.isChecked());
        // allDownloaded stays true only if every video in the phase is already downloaded, and also when the
        // list is empty. In that case the phase checkbox is hidden but still keeps its space.
        boolean allDownloaded = true;
        for (int i = 0;i<videoList.size();i++){
            if (!videoList.get(i).isDownload()){
                allDownloaded = false;
            }
        }
        if (allDownloaded){
            phaseCheckBox.setVisibility(View.INVISIBLE);
        }else{
            phaseCheckBox.setVisibility(View.VISIBLE);
        }
        // Runs on every bind, so the phase flag overrides per-video choices. For example, an
        // unchecked phase with two of its videos ticked comes back with both unticked once the row
        // is rebound.
        if (batchDownloadEntity.isChecked()){
            for (int i = 0; i < videoList.size(); i++) {
                videoList.get(i).setChecked(true);
            }
        }else{
            for (int i = 0; i < videoList.size(); i++) {
                videoList.get(i).setChecked(false);
            }
        }
        listView.setAdapter(new VideoListAdapter(context,videoList));
    }

    /**
     * Lists the videos of one phase inside a phase row and writes each video's check box state
     * back into its VideoListBean.
     */
    class VideoListAdapter extends BaseAdapter {

        Context context;
        List<BatchDownloadEntity.VideoListBean> videoList;

        public VideoListAdapter(Context context, List<BatchDownloadEntity.VideoListBean> datas) {
            this.context = context;
            this.videoList = datas;
        }

        @Override
        public int getCount() {
            return videoList == null ? 0 : videoList.size();
        }

        @Override
        public Object getItem(int position) {
            return videoList.get(position);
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
                convertView = View.inflate(context, R.layout.download_batch_lv_item, null);
                viewHolder.checkBox = convertView.findViewById(R.id.batch_download_item_checkbox);
                viewHolder.textView = convertView.findViewById(R.id.batch_download_item_textview);
                viewHolder.parentView = convertView.findViewById(R.id.batch_download_parent);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Replaced before setChecked for the same reason as in the outer row: otherwise a
            // recycled view would write into the video it showed earlier.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    videoList.get(position).setChecked(b);
                }
            });
            // Background is set to white on every bind, so recycled views keep no other color.
            viewHolder.parentView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewHolder.checkBox.setChecked(videoList.get(position).isChecked());
            viewHolder.textView.setText(videoList.get(position).getName());
            if (videoList.get(position).isDownload()) {
                // INVISIBLE keeps the box's space, so downloaded and pending names stay aligned.
                // BatchDownloadAdapter uses GONE here instead.
                viewHolder.checkBox.setVisibility(View.INVISIBLE);
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.gray_text));
            } else {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.black));
            }
            return convertView;
        }
    }

    /**
     * Holds the views of one nested row. It is stored as the row's tag so that recycled views skip
     * findViewById.
     */
    class ViewHolder {
        CheckBox checkBox;
        TextView textView;
        LinearLayout parentView;
    }
}
