/*
 * Lists course materials and lets each one be downloaded as a PDF and then opened, or shows a lock
 * that leads to an advert route when access is missing. Access comes from setParams or setHasPer,
 * or from an item marked free. A download click starts an OkDownload task keyed by the URL and
 * registers a ListDownloadListener on it. The listener updates the progress bar of the holder
 * whose tag still matches the task. When the download finishes, it writes the file path and the
 * downloaded flag back into the list and redraws, which turns the download button into a view
 * button.
 */
package com.pelrolio.mediacomponent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.library.utils.StrUtil;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.library.widgets.LogDownloadListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaMaterialEntity;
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

public class MediaMaterialRvAdapter extends RecyclerView.Adapter<MediaMaterialRvAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced wholesale by addData; the position captured by listeners indexes into this list.
     */
    List<MediaMaterialEntity.DataBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * When true, every item is unlocked regardless of its free flag.
     */
    private boolean hasPer;
    private String lockType;
    private String lockLink;

    public MediaMaterialRvAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null or empty input is ignored, so the previous items stay on screen rather than being
     * cleared.
     */
    public void addData(List<MediaMaterialEntity.DataBean> data) {
        if (data != null && data.size() > 0) {
            list.clear();
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setHasPer(boolean hasPer) {
        this.hasPer = hasPer;
    }

    /**
     * lockType and lockLink are only used by the lock click, to choose and fill the advert route.
     */
    public void setParams(boolean hasPer, String lockType, String lockLink) {
        this.hasPer = hasPer;
        this.lockType = lockType;
        this.lockLink = lockLink;
    }

    public boolean hasData(){
        return list.size()>0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.media_item_player_material, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        MediaMaterialEntity.DataBean bean = list.get(position);
        final String materialName = StrUtil.isEmptyResultString(bean.getTitle());
        holder.tvName.setText(materialName);
        // The holder tag names the URL whose download it is showing. When a recycled holder is
        // bound to a different URL, the tag is cleared and the progress frame hidden, so listeners
        // of the old download stop updating this row.
        if (!TextUtils.equals(holder.getTag(), bean.getDownLoadUrl())) {
            holder.setTag(null);
            holder.flProgress.setVisibility(View.GONE);
        }
        // An item is unlocked when access was granted or when its free flag equals the string "1".
        if (hasPer || TextUtils.equals(bean.getIsFree(),"1")) {
            holder.tvLock.setVisibility(View.GONE);
            holder.flDownload.setVisibility(View.VISIBLE);
            //已下载则显示查看按钮，否则显示下载按钮
            if (bean.isDownload()) {
                holder.tvDownload.setVisibility(View.GONE);
                holder.tvDetail.setVisibility(View.VISIBLE);
            } else {
                holder.tvDownload.setVisibility(View.VISIBLE);
                holder.tvDetail.setVisibility(View.GONE);
            }
            // Captured as finals for the click listeners below, so they act on the values the item
            // had at bind time.
            final String downLoadUrl = bean.getDownLoadUrl();
            final String filePath = bean.getAbsolutePath();
            holder.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(downLoadUrl)) {
                        // The test is case-sensitive: a lowercase ".pdf" ending or an uppercase
                        // "PDF" ending passes, while a name ending in ".Pdf" falls through to the
                        // error toast.
                        if (downLoadUrl.endsWith(".pdf") || downLoadUrl.endsWith("PDF")) {
                            GetRequest<File> request = OkGo.get(downLoadUrl);
                            // The task is keyed by the URL. The file is saved as the title, with
                            // path separators replaced, plus ".pdf" in the private PDF download folder.
                            OkDownload.request(downLoadUrl, request)
                                    .folder(MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_XXB_PDF))
                                    .fileName(materialName.replaceAll("[\\\\/]", "_")+".pdf") //指定文件名
                                    .save()
                                    .start();
                            holder.flProgress.setVisibility(View.VISIBLE);
                            // Looked up by the same URL key used in request(), to attach listeners
                            // to the task that was just started.
                            DownloadTask task = OkDownload.getInstance().getTask(downLoadUrl);
                            if (task != null) {
                                String tag = task.progress.tag;
                                // The listener keeps the bind-time position, so onFinish updates
                                // whichever item sits at that index when the download completes.
                                task.register(new ListDownloadListener(tag, holder, position))
                                        .register(new LogDownloadListener());
                                // Setting the tag after registering lets onProgress match this
                                // holder. refresh then shows the current progress at once.
                                holder.setTag(tag);
                                holder.refresh(task.progress);
                            }
                        } else {
                            ToastUtils.showShortToast(context, "下载链接异常");
                        }
                    } else {
                        ToastUtils.showShortToast(context, "下载链接异常");
                    }

                }
            });
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the file is gone, the stored task is removed and the item reset to not
                    // downloaded, so the next redraw shows the download button again.
                    if (fileIsExists(filePath)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", filePath);
                        UIRouter.getInstance().openUri(context, "DDComp://mine/ReadPdf", bundle);
                    } else {
                        DownloadTask storedTask = OkDownload.getInstance().getTask(downLoadUrl);
                        if (storedTask != null) {
                            storedTask.remove();
                        }
                        bean.setDownload(false);
                        ToastUtils.showShortToast(context, "本地文件不存在，请下载后重新查看");
                        notifyDataSetChanged();


                    }
                }
            });
        } else {
            holder.tvLock.setVisibility(View.VISIBLE);
            holder.flDownload.setVisibility(View.GONE);
            holder.tvLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(lockType, AdvertIntentUtils.YZXQ)) {
                        RecommendAdUtil.postInterestedGoods(context, RecommendAdUtil.FREE_02, lockLink);
                    }
                    // For lockType YZXQ, the interest post runs before the normal advert intent;
                    // all other types go straight to the intent.
                    AdvertIntentUtils.intent(context, lockType, lockLink);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private boolean fileIsExists(String strFile) {
        File f = new File(strFile);
        if (f.exists()) {
            return true;
        }
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvLock;
        private final TextView tvDownload;
        private final TextView tvDetail;
        private ProgressBar progressBar;
        private FrameLayout flProgress;
        private FrameLayout flDownload;
        private String tag;

        @SuppressLint("WrongViewCast")
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_material_name);
            tvLock = (TextView) itemView.findViewById(R.id.tv_lock);
            tvDownload = (TextView) itemView.findViewById(R.id.tv_download);
            tvDetail = (TextView) itemView.findViewById(R.id.tv_detail);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            flProgress = (FrameLayout) itemView.findViewById(R.id.fl_progressbar);
            flDownload = (FrameLayout) itemView.findViewById(R.id.fl_download);
        }

        /**
         * Only ERROR and FINISH hide the progress frame; the other states leave it as it is. The
         * bar always gets updated.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    break;
                case Progress.PAUSE:
                    break;
                case Progress.ERROR:
                    flProgress.setVisibility(View.GONE);
                    break;
                case Progress.WAITING:
                    break;
                case Progress.FINISH:
                    flProgress.setVisibility(View.GONE);
                    break;
                case Progress.LOADING:
                    break;
            }
            // A maximum of 10000 maps the 0..1 fraction to hundredths of a percent; for example a
            // fraction of 0.4567 sets the bar to 4567.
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
     * Bridges OkDownload callbacks to one holder and one list index. The tag passed to the
     * superclass identifies the listener on the task and is compared with the holder tag.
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
            // Reference comparison with the holder tag; once the holder is rebound and its tag
            // cleared or replaced, progress for this task is no longer drawn here.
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
            // Records where OkDownload saved the file, so the view button can open it, and marks
            // the item downloaded before redrawing.
            list.get(position).setAbsolutePath(progress.filePath);
            list.get(position).setDownload(true);
            holder.flProgress.setVisibility(View.GONE);
            notifyDataSetChanged();
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }
}
