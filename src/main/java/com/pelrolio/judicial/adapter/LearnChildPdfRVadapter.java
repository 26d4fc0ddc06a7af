/*
 * Shows a list of PDF items as rows that let the user download, read or unlock each one. The flags
 * from setParams decide at bind time whether a row offers Download/Read or a locked button that
 * calls WeChatUtil.Applet with the stored applet id and link. Downloads run through OkDownload,
 * keyed by the item URL. Each ViewHolder records the tag of the task it currently shows, and
 * ListDownloadListener updates that holder's progress bar; when a download finishes, the listener
 * marks the matching items as downloaded with their file path and rebinds the list. Read opens the
 * saved file through UIRouter, or, if the file is gone, drops the stored task and turns the item
 * back into a downloadable one.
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

import com.pelrolio.app.entity.PdfCollectParamsEntity;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LoginUtil;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.utils.WeChatUtil;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.app.widgets.MineNumberProgressBar;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnHomeEntity;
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

public class LearnChildPdfRVadapter extends RecyclerView.Adapter<LearnChildPdfRVadapter.ViewHolder> {

    /**
     * Backing rows, replaced in place by addData. onFinish scans them to mark finished downloads,
     * and the Read button flips an item back when its file is missing.
     */
    List<LearnHomeEntity.TabListBean.DataListBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private boolean hasPer;//权限，false表示没有权限，购买微学习
    /**
     * The applet id and link are only passed on, unchanged, to WeChatUtil.Applet from the locked
     * row's button.
     */
    private String appletId;
    private String appletLink;

    public LearnChildPdfRVadapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only a non-null, non-empty list replaces the rows and notifies. Passing null or an empty
     * list keeps the current rows, so this method cannot clear the adapter.
     */
    public void addData(List<LearnHomeEntity.TabListBean.DataListBean> list) {
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify. onBindViewHolder reads these values, so set them before addData or before
     * the next rebind.
     */
    public void setParams(boolean hasPer, String appletId, String appletLink) {
        this.hasPer = hasPer;
        this.appletId = appletId;
        this.appletLink = appletLink;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_learn_pdf_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final LearnHomeEntity.TabListBean.DataListBean bean = list.get(position);
        final String title = StrUtil.isEmptyResultString(bean.getName());
        holder.tvTitle.setText(title);
        holder.tvDate.setText(StrUtil.isEmptyResultString((bean.getPubDate())));
        // Holders are recycled, so the old tag and progress bar are cleared first. Otherwise a
        // listener left from a previous item could still match this holder's tag and draw its
        // progress here.
        holder.setTag(null);
        holder.progressBar.setVisibility(View.GONE);

        if (hasPer) {
            holder.tvClock.setVisibility(View.GONE);
            if (bean.isDownload()) {
                holder.tvDownload.setVisibility(View.GONE);
                holder.tvRead.setVisibility(View.VISIBLE);
            } else {
                holder.tvDownload.setVisibility(View.VISIBLE);
                holder.tvRead.setVisibility(View.GONE);
            }

            final String downLoadUrl = bean.getUrl();
            // Reattaches to a task OkDownload already tracks for this URL, for example after
            // scrolling away and back. An empty URL skips the lookup.
            DownloadTask boundTask = TextUtils.isEmpty(downLoadUrl) ? null : OkDownload.getInstance().getTask(downLoadUrl);
            // Only unfinished tasks (loading, waiting or paused) show a bar. A finished download
            // shows up through bean.isDownload() instead.
            if (boundTask != null && (boundTask.progress.status == Progress.LOADING || boundTask.progress.status == Progress.WAITING || boundTask.progress.status == Progress.PAUSE)) {
                String boundTag = boundTask.progress.tag;
                holder.progressBar.setVisibility(View.VISIBLE);
                boundTask.register(new ListDownloadListener(boundTag, holder, position));
                holder.setTag(boundTag);
                holder.refresh(boundTask.progress);
            }
            // Read at bind time. After onFinish stores the path, notifyDataSetChanged rebinds the
            // row, so the Read listener gets the new path.
            final String filePath = bean.getAbsolutePath();

            holder.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.login(context);
                        return;
                    }

                    if (TextUtils.isEmpty(downLoadUrl)) {
                        ToastUtils.showShortToast(context, "下载文档有误，请联系人工客服：400-000-0000");
                    } else {
                        // Only URLs ending in lowercase ".pdf" or in "PDF" are accepted. For
                        // example, "a.Pdf" falls through to the error toast.
                        if (downLoadUrl.endsWith(".pdf") || downLoadUrl.endsWith("PDF")) {
                            GetRequest request = OkGo.get(downLoadUrl);

                            // The task is keyed by the URL, so getTask(downLoadUrl) below finds
                            // it. The saved file name is the displayed title plus ".pdf".
                            OkDownload.request(downLoadUrl, request).fileName(title + ".pdf").folder(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_360_FREE)).save().start();

                            holder.progressBar.setVisibility(View.VISIBLE);
                            DownloadTask task = OkDownload.getInstance().getTask(downLoadUrl);
                            if (task != null) {
                                String tag = task.progress.tag;
                                // The list listener drives this row's bar, and LogDownloadListener
                                // is registered on the same task beside it.
                                task.register(new ListDownloadListener(tag, holder, position)).register(new LogDownloadListener());
                                holder.setTag(tag);
                                holder.refresh(task.progress);
                            }
                        } else {
                            ToastUtils.showShortToast(context, "下载文档有误，请联系人工客服：400-000-0000");
                        }
                    }
                }
            });

            holder.tvRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.login(context);
                        return;
                    }

                    if (fileIsExists(filePath)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", filePath);
                        // The collected flag is true only when getIsCollection() equals "1". It
                        // goes to the reader as JSON together with "0" and the item id.
                        bundle.putString("collect_params", GsonUtils.getJson(new PdfCollectParamsEntity(TextUtils.equals(bean.getIsCollection(), "1"), "0", bean.getId())));
                        UIRouter.getInstance().openUri(context, "DDComp://mine/ReadPdf", bundle);
                    } else {
                        // The file is gone. Removing the stored task and clearing the flag lets a
                        // fresh Download start, and the rebind shows the Download button again.
                        DownloadTask storedTask = OkDownload.getInstance().getTask(list.get(position).getUrl());
                        if (storedTask != null) {
                            storedTask.remove();
                        }
                        list.get(position).setDownload(false);
                        ToastUtils.showShortToast(context, "本地文件不存在，请下载后重新查看");
                        notifyDataSetChanged();
                    }

                }
            });
        } else {
            // Locked rows hide both Download and Read; their only action goes through the clock
            // button.
            holder.tvClock.setVisibility(View.VISIBLE);
            holder.tvDownload.setVisibility(View.GONE);
            holder.tvRead.setVisibility(View.GONE);

            holder.tvClock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.login(context);
                        return;
                    }

                    WeChatUtil.Applet(context, appletId, appletLink);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Holds the row's views plus the tag of the download task it currently displays. Listeners
     * compare against this tag before touching the views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final FontTextView tvTitle;
        private final TextView tvDate, tvRead, tvDownload, tvClock;
        private MineNumberProgressBar progressBar;
        private String tag;

        @SuppressLint("WrongViewCast")
        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.tvDate = itemView.findViewById(R.id.tv_date);
            this.tvRead = itemView.findViewById(R.id.tv_read);
            this.tvDownload = itemView.findViewById(R.id.tv_download);
            this.tvClock = itemView.findViewById(R.id.tv_clock);
            this.progressBar = itemView.findViewById(R.id.pb_progress);
        }

        /**
         * 当前ViewHolder绑定的tag
         */
        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        /**
         * 更新进度回调
         */
        public void refresh(Progress progress) {
            // FINISH and ERROR only hide the bar; the progress value below is still written in
            // every case.
            switch (progress.status) {
                case Progress.FINISH:
                    progressBar.setVisibility(View.GONE);
                    break;
                case Progress.ERROR:
                    progressBar.setVisibility(View.GONE);
                    break;
            }

            // A max of 10000 maps a fraction from 0 to 1 onto hundredths of a percent. For
            // example, a fraction of 0.4567 sets a progress of 4567.
            progressBar.setMax(10000);
            progressBar.setProgress((int) (progress.fraction * 10000));
        }

    }

    private boolean fileIsExists(String path) {
        File f = new File(path);
        if (!f.exists()) {
            return false;
        }
        return true;
    }

    /**
     * Tied to one holder and one task tag. A new listener is registered on each bind of an
     * unfinished task and on each Download click.
     */
    public class ListDownloadListener extends DownloadListener {
        private ViewHolder holder;
        private int position;

        ListDownloadListener(Object tag, ViewHolder holder, int position) {
            super(tag);
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // The holder may have been recycled for another item, so the bar is updated only while
            // the holder still carries this listener's tag.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed here; the row's views and the item's state are left as they
            // are.
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Looks up the item by the task's URL. It records where the file landed
            // so Read can open it after the rebind below.
            for (LearnHomeEntity.TabListBean.DataListBean item : list) {
                // Every item whose URL matches is updated, so duplicate entries for one URL all
                // become readable.
                if (TextUtils.equals(item.getUrl(), progress.tag)) {
                    item.setAbsolutePath(progress.filePath);
                    item.setDownload(true);
                }
            }
            // Hides the bar of the holder this listener was registered with. The rebind below then
            // refreshes every visible row from the updated items.
            holder.progressBar.setVisibility(View.GONE);
            notifyDataSetChanged();

        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

}
