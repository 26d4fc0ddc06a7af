/*
 * Shows the unfinished downloads from the OkGo download store in a RecyclerView for one media
 * kind, with start, pause, selection and delete. updateData() restores the tasks, keeps mp4 or mp3
 * tags according to isVideo, and drops course type 3 as well as any task whose extra entity throws
 * when read. The result goes into values, which the other methods share. Bound rows register
 * per-tag listeners that repaint progress and reload the list when a download finishes. Checked
 * flags live on each DBDownloadExtraEntity and go out through DownloadingListener, which callers
 * must set first.
 */
package com.pelrolio.downloadcomponent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.library.widgets.LogDownloadListener;
import com.pelrolio.library.utils.StrUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

/**
 * 下载 正在下载文件列表
 */
public class DownloadingRvAdapterNew extends RecyclerView.Adapter<DownloadingRvAdapterNew.ViewHolder> {

    /**
     * createTag prefixes listener tags with this value, for example "2_" plus the progress tag.
     */
    public static final int TYPE_ING = 2;
    private int type = TYPE_ING;
    private NumberFormat numberFormat;
    /**
     * Null until updateData(); isCheckAll and deleteChecked read it without a null check.
     */
    private List<DownloadTask> values;
    private LayoutInflater inflater;
    /**
     * Selection mode flag. While true, checkboxes are visible and row clicks do nothing.
     */
    private boolean isShowCheckBox = false;

    private Context context;
    private boolean isVideo;
    private DownloadingListener downloadingListener;

    public DownloadingRvAdapterNew(Context context, boolean isVideo) {
        this.context = context;
        this.isVideo = isVideo;
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 从磁盘刷新下载中的数据
     */
    public void updateData() {
        // Tasks are restored from the persisted download list and then filtered in place through
        // the iterator.
        List<DownloadTask> m = OkDownload.restore(DownloadManager.getInstance().getDownloading());

        for (Iterator<DownloadTask> iterator = m.iterator(); iterator.hasNext(); ) {
            DownloadTask task = iterator.next();
            String name = task.progress.tag;
            if (isVideo) {//是视频
                if (!name.endsWith("mp4")) {
                    iterator.remove();
                } else {
                    // Any exception while reading the course type also removes the task. A null or
                    // missing entity therefore drops the row instead of crashing the list.
                    DBDownloadExtraEntity extra2 = (DBDownloadExtraEntity) task.progress.extra2;
                    try {
                        // For example, a "b.mp4" of course type 2 stays and one of type 3 is
                        // removed.
                        if (extra2.getCourseType() == 3) {
                            iterator.remove();
                        }
                    } catch (Exception e) {
                        iterator.remove();
                    }

                }
            } else {//不是视频，是音频
                if (!name.endsWith("mp3")) {
                    iterator.remove();
                } else {
                    DBDownloadExtraEntity extra2 = (DBDownloadExtraEntity) task.progress.extra2;
                    try {
                        if (extra2.getCourseType() == 3) {
                            iterator.remove();
                        }
                    } catch (Exception e) {
                        iterator.remove();
                    }
                }
            }
        }
        // The filtered list becomes the shared data before any notify call so that getItemCount
        // sees it.
        this.values = m;
        // An empty result refreshes the rows and triggers showEmpty(); the listener must already be set.
        if (values.size() > 0) {
            notifychaged();
            if (isShowCheckBox) {
                isCheckAll();
            }
        } else {
            notifychaged();
            downloadingListener.showEmpty();
        }
    }


    /**
     * 全部开始
     */
    public void startAll() {
        // Starts tasks in list order. An exception thrown by one task ends the loop for the rest.
        try {
            if (values == null || values.size() == 0) return;
            for (int i = 0; i < values.size(); i++) {
                values.get(i).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全部暂停（停止）
     */
    public void pauseAll() {
        // Pauses tasks in list order, with the same catch behaviour as startAll.
        try {
            if (values == null || values.size() == 0) return;
            for (int i = 0; i < values.size(); i++) {
                values.get(i).pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.download_downloading_rv_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final DownloadTask task = values.get(position);
        // The tag String built here is shared by the listener and the holder, and onProgress
        // matches on that instance.
        String tag = createTag(task);
        task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
        holder.setTag(tag);
        holder.setTask(task);
        holder.refresh(task.progress);

        final DBDownloadExtraEntity entity = (DBDownloadExtraEntity) task.progress.extra2;

        // Assigned before setChecked below, so restoring a recycled box calls this row's listener
        // instead of the previous row's. It writes back the same value and then reports counts
        // through isCheckAll.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                holder.checkBox.setChecked(isChecked);
                entity.setChecked(isChecked);
                isCheckAll();
            }
        });

        holder.tvTitle.setText(StrUtil.isEmptyResultString(entity.getFileName()));
        holder.checkBox.setChecked(entity.isChecked());
        if (isShowCheckBox) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // Outside selection mode, PAUSE, ERROR and NONE lead to start(), while LOADING and WAITING
        // lead to pause(). FINISH has no case. The row is redrawn afterwards.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowCheckBox) {
                    Progress progress = task.progress;
                    switch (progress.status) {
                        case Progress.PAUSE:
                            task.start();
                        case Progress.ERROR:
                            task.start();
                        case Progress.NONE:
                            task.start();
                            break;
                        case Progress.LOADING:
                            task.pause();
                        case Progress.WAITING:
                            task.pause();
                            break;
                    }
                    holder.refresh(progress);
                }

            }
        });
    }

    /**
     * 是否展示多选框
     *
     * @param isShowCheckBox
     */
    public void showCheckBox(boolean isShowCheckBox) {
        // Redraws all rows so every checkbox picks up the new visibility; checked flags stay as
        // they were.
        this.isShowCheckBox = isShowCheckBox;
        notifychaged();
    }

    /**
     * 全选
     *
     * @param checkAll
     */
    public void checkAll(boolean checkAll) {
        // Sets every entity to the same checked state and redraws. The listener is not called from
        // here.
        try {
            if (values == null || values.size() == 0) return;
            for (int i = 0; i < values.size(); i++) {
                DBDownloadExtraEntity entity = (DBDownloadExtraEntity) values.get(i).progress.extra2;
                entity.setChecked(checkAll);
            }
            notifychaged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断是否全部选中
     */
    public void isCheckAll() {
        // For example, 4 tasks with all 4 checked sends (true, 4). An empty list sends (true, 0)
        // because the flag starts true.
        boolean isCheckAll = true;
        int selected = 0;
        for (int i = 0; i < values.size(); i++) {
            DBDownloadExtraEntity entity = (DBDownloadExtraEntity) values.get(i).progress.extra2;
            if (entity.isChecked()) {
                selected++;
            } else {
                isCheckAll = false;
            }
        }
        downloadingListener.checkAll(isCheckAll, selected);
    }

    /**
     * 将选中的删除
     */
    public void deleteChecked() {
        // Iterator removal keeps values consistent while deleting. Unlike a plain loop, skipping
        // an element cannot happen here.
        Iterator<DownloadTask> iterator = values.iterator();
        while (iterator.hasNext()) {
            DownloadTask task = iterator.next();
            DBDownloadExtraEntity entity = (DBDownloadExtraEntity) task.progress.extra2;
            if (entity.isChecked()) {
                // Removes the task from OkDownload, then the matching element from values.
                task.remove(true);
                iterator.remove();
            }
        }
        notifychaged();
        // The emptiness check runs after the redraw, so the empty-state callback follows a refresh
        // with zero rows.
        if (values.size() == 0) {
            downloadingListener.showEmpty();
        }
    }

    /**
     * Depends only on type and the task's progress tag, so unRegister can recompute it for any
     * task.
     */
    private String createTag(DownloadTask task) {
        return type + "_" + task.progress.tag;
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

    /**
     * 自定义的Holder，方便操作
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;
        private final TextView tvTitle;
        private final ProgressBar pbProgressBar;
        private final TextView tvProgress;
        private final TextView tvSize;
        private final TextView tvStatus;

        private DownloadTask task;
        private String tag;

        @SuppressLint("WrongViewCast")
        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.downloading_item_checkbox);
            tvTitle = itemView.findViewById(R.id.downloading_title);
            pbProgressBar = itemView.findViewById(R.id.downloading_progressbar);
            tvProgress = itemView.findViewById(R.id.downloading_progress);
            tvSize = itemView.findViewById(R.id.downloading_size);
            tvStatus = itemView.findViewById(R.id.downloading_status);
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }


        /**
         * Both sizes are formatted for display; NONE and PAUSE map to the same label and colour.
         */
        public void refresh(Progress progress) {
            String currentSize = Formatter.formatFileSize(context, progress.currentSize);
            String totalSize = Formatter.formatFileSize(context, progress.totalSize);
            tvProgress.setText(currentSize);
            tvSize.setText(totalSize);
            switch (progress.status) {
                case Progress.NONE:
                    tvStatus.setText("已暂停");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.title_text_bg));
                    break;
                case Progress.PAUSE:
                    tvStatus.setText("已暂停");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.title_text_bg));
                    break;
                case Progress.WAITING:
                    tvStatus.setText("等待");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.title_text_bg));
                    break;
                case Progress.LOADING:
                    tvStatus.setText("下载中");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                    break;
                case Progress.FINISH:
                    tvStatus.setText("已完成");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                    break;
                case Progress.ERROR:
                    tvStatus.setText("下载失败");
                    tvStatus.setTextColor(context.getResources().getColor(R.color.title_text_bg));
                    break;
            }
            // The division by 1000 keeps byte counts within int range for the ProgressBar. For
            // example, 3,000,000 of 12,000,000 bytes gives 3000 out of 12000.
            pbProgressBar.setMax((int) (progress.totalSize / 1000));
            pbProgressBar.setProgress((int) (progress.currentSize / 1000));

        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Listener tied to one holder. Progress repaints the holder, errors are printed, and a finish
     * reloads the whole list.
     */
    private class ListDownloadListener extends DownloadListener {

        private ViewHolder holder;

        ListDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // This is reference equality with the holder's current tag. After a rebind, the holder
            // has a new tag instance, so older listeners skip it.
            if (tag == holder.getTag()) {

                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the filtered list from the store; this can call showEmpty() when nothing
            // remains.
            updateData();
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    private void notifychaged() {
        notifyDataSetChanged();
    }

    /**
     * Takes this adapter's row listeners off every download task; the screen calls it when its
     * view is destroyed, as the tasks outlive it.
     */
    public void unRegister() {
        // This walks every task in OkDownload's map, so listeners on tasks that are no longer
        // listed are removed too.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * The listener has to be set before updateData(), checkbox changes or deleteChecked(), since
     * those call it unguarded.
     */
    public void setCheckedChangedListener(DownloadingListener downloadingListener) {
        this.downloadingListener = downloadingListener;
    }

    public interface DownloadingListener {
        void checkAll(boolean isCheckAll, int selected);

        void showEmpty();
    }

}
