/*
 * Shows the unfinished downloads from the OkGo download store in a RecyclerView, limited to one
 * media kind, and lets the user start, pause, select and delete them. updateData() restores the
 * tasks, keeps only course type 3 entries whose tag ends in mp4 or mp3 according to isVideo, and
 * stores them in values, which every other method reads. Each bound row registers a
 * ListDownloadListener under a type-prefixed tag, so progress callbacks repaint that row and a
 * finished download reloads the list. Selection state lives in each task's DBDownloadExtraEntity
 * and is reported through DownloadingListener.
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
import com.pelrolio.library.utils.ToastUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

public class DownloadingRvAdapter extends RecyclerView.Adapter<DownloadingRvAdapter.ViewHolder> {

    /**
     * Prefix used by createTag, so every listener tag from this adapter starts with "2_".
     */
    public static final int TYPE_ING = 2;
    private int type = TYPE_ING;
    private NumberFormat numberFormat;
    /**
     * Null until updateData() runs; getItemCount, startAll, pauseAll and checkAll tolerate that,
     * but isCheckAll and deleteChecked do not.
     */
    private List<DownloadTask> values;
    private LayoutInflater inflater;
    /**
     * While true, rows show checkboxes and row clicks no longer start or pause downloads.
     */
    private boolean isShowCheckBox = false;

    private Context context;
    private boolean isVideo;
    /**
     * Receives select-all and empty-list events; isCheckAll, deleteChecked and updateData call it
     * without a null check.
     */
    private DownloadingListener downloadingListener;

    public DownloadingRvAdapter(Context context, boolean isVideo) {
        this.context = context;
        this.isVideo = isVideo;
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The filter is by tag suffix, then by course type. For example, with isVideo true, a tag
     * "a.mp4" of course type 3 stays, "a.mp3" is dropped, and "a.mp4" of type 2 is dropped.
     */
    public void updateData() {
        List<DownloadTask> m = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        Iterator<DownloadTask> iterator = m.iterator();
        while (iterator.hasNext()) {
            DownloadTask task = iterator.next();
            String name = task.progress.tag;
            if (isVideo) {
                if (!name.endsWith("mp4")) {
                    iterator.remove();
                } else {
                    // extra2 is cast and read without a null check, so every kept mp4/mp3 task
                    // must carry a DBDownloadExtraEntity.
                    DBDownloadExtraEntity extra2 = (DBDownloadExtraEntity) task.progress.extra2;
                    if (extra2.getCourseType() != 3) {
                        iterator.remove();
                    }
                }
            } else {
                if (!name.endsWith("mp3")) {
                    iterator.remove();
                } else {
                    DBDownloadExtraEntity extra2 = (DBDownloadExtraEntity) task.progress.extra2;
                    if (extra2.getCourseType() != 3) {
                        iterator.remove();
                    }
                }
            }
        }
        this.values = m;
        // When nothing is left, the rows are refreshed and showEmpty() is called.
        // setCheckedChangedListener() must have run first, or this throws.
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

    public List<DownloadTask> getData() {
        return values;
    }

    /**
     * Starts each listed task in order. An exception is caught outside the loop, so a failing task
     * ends the loop for the tasks after it.
     */
    public void startAll() {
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
     * Pauses each listed task, with the same catch behaviour as startAll.
     */
    public void pauseAll() {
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener tag is rebuilt on each bind, and the same String instance goes to both the
        // listener and the holder, which is what onProgress compares.
        DownloadTask task = values.get(position);
        String tag = createTag(task);
        //noinspection unchecked
        task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
        holder.setTag(tag);
        holder.setTask(task);
        holder.refresh(task.progress);
        DBDownloadExtraEntity entity = (DBDownloadExtraEntity) task.progress.extra2;

        // The listener is set before setChecked below. Otherwise, setting a recycled box would
        // fire the previous row's listener and write this state into the other entity. As it
        // stands, it writes back the same value and triggers isCheckAll.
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
        // Row clicks act only outside selection mode. PAUSE, ERROR and NONE lead to start(),
        // LOADING and WAITING lead to pause(), and FINISH does nothing. The row is then redrawn
        // from the same progress object.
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
     * Changes only visibility and click behaviour; checked flags on the entities are kept.
     */
    public void showCheckBox(boolean isShowCheckBox) {
        this.isShowCheckBox = isShowCheckBox;
        notifychaged();
    }

    /**
     * Sets the flag on every entity, then redraws all rows. It does not call isCheckAll, so the
     * listener is not told here.
     */
    public void checkAll(boolean checkAll) {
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
     * Counts checked entities and reports them. For 3 tasks with 2 checked it sends (false, 2); an
     * empty list sends (true, 0).
     */
    public void isCheckAll() {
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
     * Walks values with its iterator so that removal inside the loop is allowed. The toast appears
     * only if at least one task was deleted.
     */
    public void deleteChecked() {
        boolean isDeleted = false;
        Iterator<DownloadTask> iterator = values.iterator();
        while (iterator.hasNext()) {
            DownloadTask task = iterator.next();
            DBDownloadExtraEntity entity = (DBDownloadExtraEntity) task.progress.extra2;
            if (entity.isChecked()) {
                isDeleted = true;
                // Removes the task from OkDownload first, then drops it from values so the rows
                // match the store.
                task.remove(true);
                iterator.remove();
            }
        }
        notifychaged();
        if (isDeleted) {
            ToastUtils.showShortToast(context, "删除成功");
        }
        if (values.size() == 0) {
            downloadingListener.showEmpty();
        }
    }

    /**
     * For example, a progress tag "x.mp4" gives "2_x.mp4"; unRegister rebuilds the same string to
     * detach listeners.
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
         * Sizes are formatted with the platform's file-size formatter. NONE and PAUSE share the
         * same label and colour.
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
            // Sizes are scaled down by 1000 before the int cast so that large files fit a
            // ProgressBar. For example, 5,000,000 of 20,000,000 bytes gives progress 5000 out of a
            // max of 20000.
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
     * Per-row task listener. It only repaints its holder on progress and reloads the whole list
     * when a download finishes.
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
            // This is a reference comparison. Once the holder is rebound, its tag is a new String
            // object, so this stale listener stops repainting it.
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
            // Reloads from the download store, which rebuilds every row and can trigger
            // showEmpty().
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
        // This loop walks every task known to OkDownload, not just values, so rows that have been
        // filtered out or deleted also lose their listeners.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * Must be called before updateData(), before any checkbox toggle and before deleteChecked().
     */
    public void setCheckedChangedListener(DownloadingListener downloadingListener) {
        this.downloadingListener = downloadingListener;
    }

    public interface DownloadingListener {
        void checkAll(boolean isCheckAll, int selected);

        void showEmpty();
    }

}
