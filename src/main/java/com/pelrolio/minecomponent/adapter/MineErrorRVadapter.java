/*
 * Shows a list of entries, each with a title, an upload date and a PDF URL, and gives every row
 * either a download button or a look button depending on the entry's downloaded flag. Tapping
 * download checks storage permission, then starts an OkDownload task keyed by the URL and
 * registers a ListDownloadListener that drives the row's progress bar. When the task finishes, the
 * listener stores the saved path on the matching entry, marks it downloaded and redraws the list,
 * so the look button appears. Tapping look opens MinePDFActivity with that path, or resets the
 * entry when the file is gone. The holder's tag links a recycled row to the download it is
 * currently showing.
 */
package com.pelrolio.minecomponent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.utils.PermisionUtils;
import com.pelrolio.app.widgets.MineNumberProgressBar;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.LogDownloadListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MinePDFActivity;
import com.pelrolio.minecomponent.entity.MineErrorEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;

/**
 * desc   :错题解析 的RecycleView 的适配器
 */

public class MineErrorRVadapter extends RecyclerView.Adapter<MineErrorRVadapter.ViewHolder> {

    /**
     * Rows shown by the adapter. Only addData fills it, and both the click handlers and
     * ListDownloadListener.onFinish read and change its entries.
     */
    ArrayList<MineErrorEntity> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    public MineErrorRVadapter(Context context) {
        this.context = context;
        // The inflater is taken once from the given context and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Replaces all rows with the given entries and redraws them. A null or empty argument returns
     * early, so the previous rows stay on screen and this method can never clear the list.
     */
    public void addData(ArrayList<MineErrorEntity> list){
        if (list == null || list.size() <= 0){
            return;
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public MineErrorRVadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View rootView = inflater.inflate(R.layout.mine_error_rv_item, parent, false);

        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The title is also used as the saved file name by the download handler below.
        String title = StrUtil.isEmptyResultString(list.get(position).getErrorName());
        String date = StrUtil.isEmptyResultString(list.get(position).getErrorDate());
        holder.title.setText(title);
        holder.date.setText("上传时间: " + date);
        // Holders are recycled, so one may still carry the tag of a download started for another
        // entry. When the tag differs from this entry's URL it is cleared and the bar hidden, and
        // that old listener's onProgress then stops updating this row. For example, a holder
        // tagged with URL A that is bound to entry B ends up with a null tag.
        if (!TextUtils.equals(holder.getTag(), list.get(position).getDownLoadUrl())) {
            holder.setTag(null);
            holder.progressBar.setVisibility(View.GONE);
        }
        // The downloaded flag alone decides which button shows, and exactly one of the two is
        // visible.
        if (list.get(position).isDownload()){
            holder.download.setVisibility(View.GONE);
            holder.look.setVisibility(View.VISIBLE);
        }else {
            holder.download.setVisibility(View.VISIBLE);
            holder.look.setVisibility(View.GONE);
        }
        // These are read once at bind time for the anonymous listeners. After onFinish sets a
        // path, notifyDataSetChanged rebinds the row and captures the new value.
        final String downLoadUrl = list.get(position).getDownLoadUrl();
        final String filePath = list.get(position).getAbsolutePath();
        //下载文件
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查存储读写权限
                if (!PermisionUtils.checkPermission(context)) {
                    //没有权限时引导用户到系统设置中开启
                    Dialog.showSelectDialog(context, "请在系统设置-应用管理中打开示例应用的读写手机存储权限，否则无法执行下载操作", new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {

                    if (!TextUtils.isEmpty(downLoadUrl)) {
                        // Only URLs ending in lowercase ".pdf" or in uppercase "PDF" are
                        // downloaded. Any other URL, like an empty one, shows the same toast. The
                        // saved file is always named after the title, with path separators
                        // replaced, plus ".pdf".
                        if (downLoadUrl.endsWith(".pdf") || downLoadUrl.endsWith("PDF")) {
                            // The URL is both the request and the OkDownload task tag, and getTask
                            // and onFinish match on that tag later.
                            GetRequest<File> request = OkGo.<File>get(downLoadUrl);
                            // For example, a title "Unit 3/Test" is saved as "Unit 3_Test.pdf".
                            OkDownload.request(downLoadUrl, request)
                                    .fileName(title.replaceAll("[\\\\/]", "_") + ".pdf")
                                    .save()
                                    .start();
                            // The bar is shown before the task is looked up, so it appears as soon
                            // as the download is queued.
                            holder.progressBar.setVisibility(View.VISIBLE);
                            // Looks up the task just started under the same URL so listeners can
                            // be attached. If none is found, the holder is not tagged and no
                            // listener is registered.
                            DownloadTask task = OkDownload.getInstance().getTask(StrUtil.isEmptyResultString(list.get(position).getDownLoadUrl()));
                            if (task != null) {
                                String tag = task.progress.tag;
                                // The row listener gets this holder and position. The second
                                // listener is registered alongside it on the same task.
                                task.register(new ListDownloadListener(tag, holder, position))
                                        .register(new LogDownloadListener());
                                // Tagging the holder with the task's tag object is what lets
                                // onProgress accept updates for this row.
                                holder.setTag(tag);
                                // Draws the task's current progress at once. For example, a task
                                // already at fraction 0.4 shows 4000 of 10000.
                                holder.refresh(task.progress);
                            }
                        } else {
                            ToastUtils.showShortToast(context, "下载文档有误，请联系人工客服：4000-000-000");
                        }
                    }else {
                        ToastUtils.showShortToast(context, "下载文档有误，请联系人工客服：4000-000-000");
                    }
                }
            }
        });
        //查看
        holder.look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The look button is visible only for entries flagged downloaded, but the file on
                // disk is checked again here.
                if (fileIsExists(filePath)){
                    Bundle bundle = new Bundle();
                    // MinePDFActivity receives the local file path under the "path" key.
                    bundle.putString("path", filePath);
                    Intent intent = new Intent(context, MinePDFActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else {
                    // The local file is missing, so any stored task is dropped so that the next
                    // download starts again. The row is also put back to the not-downloaded state
                    // so the download icon returns.
                    DownloadTask storedTask = OkDownload.getInstance().getTask(list.get(position).getDownLoadUrl());
                    // A task may be absent, for example when nothing was ever queued for this URL.
                    if (storedTask != null) {
                        storedTask.remove();
                    }
                    list.get(position).setDownload(false);
                    ToastUtils.showShortToast(context, "本地文件不存在，请下载后重新查看");
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row views plus a tag naming the download the row currently shows. onBindViewHolder
     * and ListDownloadListener.onProgress both compare against it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView date;
        private final TextView look;
        private final ImageView download;
        private MineNumberProgressBar progressBar;
        /**
         * Null while the row is not following any download.
         */
        private String tag;

        @SuppressLint("WrongViewCast")
        public ViewHolder(View rootView) {
            super(rootView);
            title = rootView.findViewById(R.id.mine_error_title);
            date = rootView.findViewById(R.id.mine_error_date);
            look = rootView.findViewById(R.id.mine_error_look);
            download = rootView.findViewById(R.id.mine_error_download);
            progressBar = rootView.findViewById(R.id.mine_error_progressbar);
        }
        /**
         * ERROR and FINISH hide the bar, while the other statuses leave its visibility as it is.
         * The value is updated whatever the status.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.ERROR:
                    progressBar.setVisibility(View.GONE);
                    break;
                case Progress.FINISH:
                    progressBar.setVisibility(View.GONE);
                    break;
                case Progress.NONE:
                    break;
                case Progress.LOADING:
                    break;
                case Progress.WAITING:
                    break;
            }
            // The fraction is scaled to 10000 steps and the cast truncates. For example, 0.12345
            // becomes 1234.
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
     * Returns true when any file or directory exists at the path. A null path makes the File
     * constructor throw NullPointerException.
     */
    private boolean fileIsExists(String absolutePath){
        File file = new File(absolutePath);
        if (file.exists()){
            return true;
        }else{
            return  false;
        }
    }
    /**
     * A listener bound to the holder and position captured when download was tapped. The tag
     * passed to super is the task's tag.
     */
    public class ListDownloadListener extends DownloadListener {
        private ViewHolder holder;
        private  int position ;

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
            // This compares references, not text. Both sides are the same object taken from
            // task.progress.tag, so updates pass until a rebind clears or replaces the holder's
            // tag.
            if (tag == holder.getTag())
                holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            // The error is only printed. The entry keeps its not-downloaded flag, so the download
            // button stays.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The path reported by the download is stored on the entry with the task's URL, which
            // is marked as downloaded.
            // The full refresh then swaps the download icon for the look button.
            for (MineErrorEntity item : list) {
                // Every entry with this URL is marked, so duplicate URLs all switch to the look
                // button.
                if (TextUtils.equals(item.getDownLoadUrl(), progress.tag)) {
                    item.setAbsolutePath(progress.filePath);
                    item.setDownload(true);
                }
            }
            holder.progressBar.setVisibility(View.GONE);
            notifyDataSetChanged();
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }
}
