/*
 * Lists downloadable PDF materials. refreshData builds the shown list from the source list by
 * checking each entry's OkDownload task, which is keyed by the download URL. A row with no local
 * file offers a download: it starts and saves an OkDownload task and attaches a
 * ListDownloadListener that drives the row's progress bar and marks matching rows as downloaded on
 * finish. A row with a file offers reading: it opens the PDF reader route with the path and
 * collection parameters, or, if the file has vanished, removes the task and turns the row back
 * into a download row. The list is empty until refreshData is first called, and
 * OnRefreshDataListener is told after each refresh whether any rows remain.
 */
package com.pelrolio.judicial.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.pelrolio.app.entity.PdfCollectParamsEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.app.widgets.MineNumberProgressBar;
import com.pelrolio.judicial.R;
import com.pelrolio.library.entity.MineDownloadEntity;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.LogDownloadListener;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LearnMaterialRVadapter extends RecyclerView.Adapter<LearnMaterialRVadapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Source entries. refreshData changes their download flag and file path in place.
     */
    List<MineDownloadEntity> dataList;
    /**
     * The rows actually shown. getItemCount, onBindViewHolder and the listeners all read this
     * list, which only refreshData rebuilds.
     */
    List<MineDownloadEntity> finalList = new ArrayList<>();
    /**
     * When true, refreshData keeps only entries whose download task has finished.
     */
    private boolean isDownload;

    public LearnMaterialRVadapter(Context context, List<MineDownloadEntity> dataList) {

        this.context = context;
        this.dataList = dataList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    // 刷新
    public void refreshData() {
        // Rebuilds the shown list. An entry with a finished task gets the task's file path, and
        // every other entry has its path cleared so that binding treats it as not downloaded.
        finalList.clear();
        for (int i = 0; i < dataList.size(); i++) {

            MineDownloadEntity entity = dataList.get(i);
            // Tasks are looked up by download URL, the same key used when a download is started.
            if (OkDownload.getInstance().hasTask(entity.getDownLoadUrl())) {
                DownloadTask task = OkDownload.getInstance().getTask(entity.getDownLoadUrl());
                Progress progress = task.progress;
                // 判断下载任务是否已完成
                if (progress.status == Progress.FINISH) {
                    entity.setDownload(true);
                    entity.setFilePath(progress.filePath);
                    finalList.add(entity);
                } else {
                    entity.setDownload(false);
                    entity.setFilePath(null);
                    if (!isDownload) {
                        finalList.add(entity);
                    }
                }
            } else {
                // 没有下载任务的
                entity.setDownload(false);
                entity.setFilePath(null);
                if (!isDownload) {
                    finalList.add(entity);
                }
            }
        }

        // Redraws after the rebuild; the listener then learns whether the list ended up empty.
        notifyDataSetChanged();
        if (onRefreshDataListener != null) {
            onRefreshDataListener.hasData(finalList.size() > 0);
        }
    }

    /**
     * Returns the live shown list, so changes made through it affect what the adapter displays.
     */
    public List<MineDownloadEntity> getCurrentData() {
        return finalList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_learn_material_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MineDownloadEntity entity = finalList.get(position);
        final String title = StrUtil.isEmptyResultString(entity.getTitle());
        holder.tvTitle.setText(title);

        final String downLoadUrl = entity.getDownLoadUrl();
        final String filePath = entity.getFilePath();

        // Hidden on every bind; a listener's onStart shows it again only for an active download.
        holder.progressBar.setVisibility(View.GONE);

        // An empty or null file path means nothing is stored locally, so the row shows the
        // download button.
        if (TextUtils.isEmpty(filePath)) {
            // 文件路径为空，代表未下载到本地，点击下载到本地
            holder.tvDownlaod.setVisibility(View.VISIBLE);
            holder.tvRead.setVisibility(View.GONE);
            holder.tvDownlaod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(downLoadUrl)) {

                        // Only URLs ending in ".pdf" or "PDF" are accepted. For example, "a/b.pdf"
                        // passes, while "a/b.Pdf" is rejected with a toast.
                        if (downLoadUrl.endsWith(".pdf") || downLoadUrl.endsWith("PDF")) { //校验地址格式
                            GetRequest request = OkGo.get(downLoadUrl);
                            // Queues a task keyed by the URL that saves "<title>.pdf" in the
                            // private PDF folder. save() records the task, so a later refreshData
                            // can find it and its status.
                            OkDownload.request(downLoadUrl, request)
                                    .fileName(title + ".pdf")
                                    .folder(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_PDF))
                                    .save()
                                    .start();

                            // Fetches the task back by URL so the row's listener and a logging
                            // listener can be attached. Its progress tag is the URL.
                            DownloadTask task = OkDownload.getInstance().getTask(downLoadUrl);
                            if (task != null) {
                                String tag = task.progress.tag;
                                task.register(new ListDownloadListener(tag, holder, position))
                                        .register(new LogDownloadListener());
                                // Binds the holder to this task's tag, and onProgress draws only
                                // while the tags still match.
                                holder.setTag(tag);
                                holder.refresh(task.progress);
                            }
                        } else {
                            ToastUtils.showShortToast(context, "下载链接格式错误");
                        }
                    }
                    else {
                        ToastUtils.showShortToast(context, "下载链接为空");
                    }
                }
            });

        } else {
            // 文本路径不为空，本地已经下载好了，点击阅读
            holder.tvDownlaod.setVisibility(View.GONE);
            holder.tvRead.setVisibility(View.VISIBLE);
            holder.tvRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading requires the file to still exist. The bundle carries the path plus
                    // JSON collection parameters, in which an isCollection value of "1" becomes
                    // true.
                    if (FileUtils.isFileExists(filePath)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", filePath);
                        bundle.putString("collect_params", GsonUtils.getJson(new PdfCollectParamsEntity(TextUtils.equals(entity.getIsCollection(), "1"), "1", entity.getId())));
                        UIRouter.getInstance().openUri(context, "DDComp://mine/ReadPdf", bundle);
                    } else {
                        // 文件不存在，删除
                        DownloadTask storedTask = OkDownload.getInstance().getTask(downLoadUrl);
                        if (storedTask != null) {
                            storedTask.remove();
                        }
                        finalList.get(position).setDownload(false);
                        finalList.get(position).setFilePath(null);

                        notifyItemChanged(position);
                        ToastUtils.showShortToast(context, "本地文件不存在，请下载后重新查看");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return finalList.size();
    }

    /**
     * view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View topTag;
        private final FontTextView tvTitle;
        private final TextView tvRead;
        private final TextView tvDownlaod;
        private MineNumberProgressBar progressBar;
        private String tag;

        @SuppressLint("WrongViewCast")
        public ViewHolder(View itemView) {
            super(itemView);
            this.topTag = itemView.findViewById(R.id.pdf_top_tag);
            this.tvTitle = (FontTextView) itemView.findViewById(R.id.tv_title);
            this.tvRead = (TextView) itemView.findViewById(R.id.tv_read);
            this.tvDownlaod = (TextView) itemView.findViewById(R.id.tv_download);

            this.progressBar = (MineNumberProgressBar) itemView.findViewById(R.id.pb_progress);
        }

        /**
         * The bar uses a 0–10000 scale. For example, a fraction of 0.4567 becomes 4567.
         */
        public void refresh(Progress progress) {
            // 刷新进度
            progressBar.setMax(10000);
            progressBar.setProgress((int) (progress.fraction * 10000));
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * list download listener
     */
    public class ListDownloadListener extends DownloadListener {
        /**
         * The holder that was bound when the download was tapped; it may be rebound to another row
         * later.
         */
        private ViewHolder holder;
        /**
         * The position is fixed at click time; onFinish finds the row in finalList by the task tag.
         */
        private int position;

        ListDownloadListener(Object tag, ViewHolder holder, int position) {
            super(tag);
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onStart(Progress progress) {
            holder.progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onProgress(Progress progress) {
            // 只刷新当前绑定该任务的条目
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
            holder.progressBar.setVisibility(View.GONE);
            ToastUtils.showShortToast(context, "下载失败");
        }

        @Override
        public void onFinish(File file, Progress progress) {

            // Matches rows by URL instead of by the stored position, so the right rows update even
            // if the list or holders have changed. Every row with the same URL is marked
            // downloaded.
            for (int i = 0; i < finalList.size(); i++) {
                MineDownloadEntity item = finalList.get(i);
                if (TextUtils.equals(item.getDownLoadUrl(), progress.tag)) {
                    item.setFilePath(progress.filePath);
                    item.setDownload(true);
                    notifyItemChanged(i);
                }
            }

            holder.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    private OnRefreshDataListener onRefreshDataListener;

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public interface OnRefreshDataListener {
        void hasData(boolean hasData);
    }
}
