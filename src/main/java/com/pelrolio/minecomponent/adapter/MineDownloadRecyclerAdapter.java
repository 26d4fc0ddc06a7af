/*
 * Backs a RecyclerView whose rows follow the mode in dataType. In mode 1, each row of list is
 * paired by index with a DownloadTask in taskArrayList, and its button starts or pauses that
 * download, opens a finished PDF through AdapterDownloadListener, or rebuilds the task when the
 * local file is gone. In mode 2, the rows are the local files in fileArrayList, with delete and
 * view actions. Data arrives through addList and the setDataType overloads, and each of them ends
 * with notifyDataSetChanged. Progress callbacks reach a row through a ListDownloadListener whose
 * tag, built by createTag from type and the task's own tag, must match the tag the holder holds.
 */
package com.pelrolio.minecomponent.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolio.app.utils.MyPathUtil;
import com.pelrolio.app.utils.PermisionUtils;
import com.pelrolio.app.widgets.FontTextView;
import com.pelrolio.app.widgets.MineNumberProgressBar;
import com.pelrolio.library.entity.MineDownloadEntity;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;
import com.pelrolio.library.widgets.LogDownloadListener;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.activity.MinePDFActivity;
import com.pelrolio.minecomponent.fragment.MinePackageDownloadDefaultFragment;
import com.pelrolio.minecomponent.utils.MineFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineDownloadRecyclerAdapter extends RecyclerView.Adapter<MineDownloadRecyclerAdapter.ViewHolder> {

    /**
     * Reloaded from the OkDownload database by updateData, using the set chosen by its type
     * argument.
     */
    private List<DownloadTask> values;

    public static final int TYPE_ALL = 0;       //所有任务
    public static final int TYPE_ING = 2;       //正在下载的任务
    public static final int TYPE_FINISH = 1;    //已经下载完成的任务
    /**
     * Last value passed to updateData, starting at TYPE_ALL (0); createTag puts it in front of
     * every listener tag.
     */
    private int type;

    /**
     * Download entries for mode 1; index i describes the same item as taskArrayList index i, and
     * ListDownloadListener.onFinish writes back into it by position.
     */
    private ArrayList<MineDownloadEntity> list = new ArrayList<>();
    /**
     * Local files shown in mode 2; the delete action removes entries from it by position.
     */
    private ArrayList<File> fileArrayList = new ArrayList<>();
    private Context context;

    private NumberFormat numberFormat;
    private LayoutInflater inflater;
    private AdapterDownloadListener listener;
    /**
     * Key used by addList to pick this adapter's tasks out of the map.
     */
    int fragmentPosition;//确定fragment的位置
    Map<Integer, ArrayList<DownloadTask>> map = new HashMap<>();
    ArrayList<DownloadTask> taskArrayList = new ArrayList<>();
    /**
     * Folder given to every task rebuilt by restartTask.
     */
    String path = MyPathUtil.getPrivatePath(MyPathUtil.DOWNLOAD_PDF);
    private int netState = -1;
    private MinePackageDownloadDefaultFragment fragment;


    /**
     * Listener created for each binding, holding the holder and adapter position that existed at
     * that time.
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
            System.out.println("监听的开始下载了");
        }

        @Override
        public void onProgress(Progress progress) {
            // Reference comparison: onBindViewHolder passes the same String object to this
            // listener and to holder.setTag. Once the holder is rebound to another row, it holds a
            // newly built String, so a stale listener stops refreshing it, even if the text is
            // equal.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row keeps its last label and progress.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            System.out.println("下载完成的路径是" + progress.filePath);
            // Uses the position captured at binding, so the entry marked finished is the one that
            // was at that index when the listener was registered.
            list.get(position).setFilePath(progress.filePath);
            list.get(position).setFinish(true);
            list.get(position).setDownload(false);
            // Switches type to TYPE_ALL and rebinds every row, so the finished entry is redrawn
            // with the 已下载 label; tags built after this start with "0_".
            updateData(TYPE_ALL);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    private int dataType;


    public MineDownloadRecyclerAdapter(Context context, int fragmentPosition, AdapterDownloadListener listener, MinePackageDownloadDefaultFragment mineDownloadRecyclerAdapter) {
        this.context = context;
        this.listener = listener;
        this.fragmentPosition = fragmentPosition;
        // Percent format with at least one fraction digit, so 0.256 gives "25.6%" in an English
        // locale.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(1);
        inflater = LayoutInflater.from(context);
        // With the stored default of 0, getItemCount returns 0, so nothing shows until setDataType
        // picks mode 1 or 2.
        dataType = SharePreferencesUtil.getPreferences("all_yet", 0, context).intValue();
        fragment = mineDownloadRecyclerAdapter;

    }

    /**
     * Replaces all three collections wholesale rather than merging them.
     */
    public void addList(ArrayList<MineDownloadEntity> list, Map<Integer, ArrayList<DownloadTask>> map, ArrayList<File> fileArrayList) {
        this.list.clear();
        this.list.addAll(list);
        this.map.clear();
        this.map.putAll(map);

        this.fileArrayList.clear();
        this.fileArrayList.addAll(fileArrayList);
        taskArrayList.clear();
        for (Map.Entry<Integer, ArrayList<DownloadTask>> entry : map.entrySet()) {
            // The Integer key is unboxed for the comparison with the int position.
            if (entry.getKey() == fragmentPosition) {
                // Only tasks stored under this fragment's position are taken. They replace the
                // previous contents of taskArrayList.
                taskArrayList.addAll(entry.getValue());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the map but leaves taskArrayList as it is; tasks are picked from the map only in
     * addList.
     */
    public void setDataType(int dataType, Map<Integer, ArrayList<DownloadTask>> map) {
        this.dataType = dataType;
        this.map.clear();
        this.map.putAll(map);
        notifyDataSetChanged();
    }

    public void setDataType(int dataType, ArrayList<File> fileArrayList) {
        this.dataType = dataType;
        this.fileArrayList.clear();
        this.fileArrayList.addAll(fileArrayList);
        notifyDataSetChanged();
    }

    /**
     * A type other than 0, 1 or 2 leaves values unchanged, but it is still stored and the rows are
     * still rebound.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            //获取所有的数据
            values = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == TYPE_FINISH) {
            //获取所有已经下载完成的任务
            values = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == TYPE_ING) {
            //获取所有的正在下载或等待下载的任务
            values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        notifyDataSetChanged();
    }

    @Override
    public MineDownloadRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes use one layout; onBindViewHolder shows llDown or rlDown depending on
        // dataType.
        View view = inflater.inflate(R.layout.mine_item_download, parent, false);
        return new ViewHolder(view);
    }

    private String createTag(DownloadTask task) {
        // For type 0 and a progress tag "abc" this gives "0_abc".
        return type + "_" + task.progress.tag;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The top marker is shown only on the first row.
        if (position == 0) {
            holder.topTag.setVisibility(View.VISIBLE);
        } else {
            holder.topTag.setVisibility(View.GONE);
        }
        if (dataType == 1) {
            holder.llDown.setVisibility(View.VISIBLE);
            holder.rlDown.setVisibility(View.GONE);

            // Item count in this mode is list.size(), so taskArrayList must hold at least that
            // many tasks, in the same order as list.
            final DownloadTask task = taskArrayList.get(position);
            String tag = createTag(task);
            // A fresh listener is registered on every bind, tagged so that unRegister can find it
            // later.
            task.register(new ListDownloadListener(tag, holder, position)).register(new LogDownloadListener());
            holder.setTag(tag);
            holder.setTask(task);
            holder.bind();
            // Draws the current fraction at once, before any progress callback arrives.
            holder.refresh(task.progress);

            final MineDownloadEntity downloadEntity = list.get(position);
            holder.tvTitle.setText(downloadEntity.getTitle());

            //如果已经在本地，表示已经下载了
            if (downloadEntity.isFinish()) {
                holder.tvLook.setText("已下载");
                holder.tvLook.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                holder.tvLook.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                holder.progressBar.setVisibility(View.GONE);
            } else {
                // Not finished: the label stays 下载, and the progress bar is visible only while the
                // entry is flagged as downloading.
                if (downloadEntity.isDownload()) {
                    holder.tvLook.setText("下载");
                    holder.tvLook.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                    holder.tvLook.setBackground(context.getResources().getDrawable(R.drawable.bg_eef5fe_radio_20));
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.tvLook.setText("下载");
                    holder.tvLook.setTextColor(context.getResources().getColor(R.color.tv_default_blue));
                    holder.tvLook.setBackground(context.getResources().getDrawable(R.drawable.bg_eef5fe_radio_20));
                    holder.progressBar.setVisibility(View.GONE);
                }
            }

            holder.llDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //先判断权限是否已经打开，避免在系统设置中进行更改，
                    // 引起出错，也可以后台监听
                    if (!PermisionUtils.checkPermission(context)) {
                        Dialog.showSelectDialog(context, "请在系统设置-应用管理中打开题库助手的读写手机存储权限，否则无法执行下载操作", new Dialog.DialogClickListener() {
                            @Override
                            public void confirm() {

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        // The label works as the row state: 下载 means start or pause, and anything
                        // else (已下载, set here or by refresh) means open the file.
                        if (TextUtils.equals(holder.tvLook.getText(), "下载")) {
                            holder.progressBar.setVisibility(View.VISIBLE);
                            // The flag is set before start so that a rebind keeps the progress bar
                            // visible.
                            list.get(position).setDownload(true);
                            holder.start(position);
                            // Reports the start to the listener with the entry id and state "1".
                            listener.goDownload(list.get(position).getId(), "1");
                            System.out.println("开始下载了");
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    //申请READ_EXTERNAL_STORAGE权限
                                    ActivityCompat.requestPermissions((Activity) context,
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                                    // The tap is dropped while the permission request is shown;
                                    // opening the file takes another tap once it is granted.
                                    return;
                                }
                            }
                            System.out.println("文件的路径" + downloadEntity.getFilePath());
                            System.out.println("list文件的路径" + list.get(position).getFilePath());
                            File file = new File(downloadEntity.getFilePath());
                            if (file.exists()) {
                                // Only paths ending in "PDF" or "pdf" are opened, so "Pdf" or
                                // other existing files do nothing.
                                if (file.getAbsolutePath().endsWith("PDF") || file.getAbsolutePath().endsWith("pdf")) {
                                    listener.openFile(downloadEntity.getFilePath(), list.get(position).getId(), "3");
                                }
                            } else {
                                //本地文件已不存在，重新创建下载任务
                                OkDownload.getInstance().removeTask(list.get(position).getTitle() + list.get(position).getDownLoadUrl());
                                restartTask(position, downloadEntity);
                                downloadEntity.setFinish(false);
                                // Rebinding shows the 下载 label again, so the next tap starts the
                                // rebuilt task.
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        } else if (dataType == 2) {
            //UI展示
            holder.llDown.setVisibility(View.GONE);
            holder.rlDown.setVisibility(View.VISIBLE);
            final File file = fileArrayList.get(position);
            // Matches ".pdf" anywhere in the name, not only at its end.
            if (file.getName().contains(".pdf")) {
                // split takes a regex, so the dot is escaped. "Civil Law.pdf" gives "Civil Law" as
                // the first part.
                String[] fileTitle = file.getName().split("\\.pdf");
                holder.tvDownName.setText(fileTitle[0]);
            } else {
                holder.tvDownName.setText(file.getName());
            }

            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog.showSelectDialog(context, "您是否确认删除？", new Dialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            // Clears and rebuilds any matching download entry before the file
                            // itself is deleted.
                            removeTask(file.getName());
                            MineFileUtils.deleteFile(file);
                            // Uses the position captured at binding; notifyDataSetChanged then
                            // rebinds all rows, so the later rows get their new positions.
                            fileArrayList.remove(position);

                            notifyDataSetChanged();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });

            holder.rlDown.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    System.out.println("查看的路径是" + fileArrayList.get(position).getAbsolutePath());
                    // MinePDFActivity receives the file's absolute path under the key "path".
                    bundle.putString("path", fileArrayList.get(position).getAbsolutePath());
                    Intent intent = new Intent(context, MinePDFActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });


        }

    }

    /**
     * Looks up a download entry by file name, removes its task and replaces it with a rebuilt one
     * that is not started.
     */
    private void removeTask(String title) {
        // "Civil Law.pdf" becomes "Civil Law", which is compared with the entry titles.
        if (title.contains(".pdf")) {
            String[] fileTitle = title.split("\\.pdf");
            title = fileTitle[0];
        }
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(title, list.get(i).getTitle())) {
                OkDownload.getInstance().removeTask(list.get(i).getTitle() + list.get(i).getDownLoadUrl());
                restartTask(i, list.get(i));
                list.get(i).setFinish(false);
                // Stops at the first matching title; if no title matches, nothing changes.
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Any dataType other than 1 or 2 shows no rows.
        if (dataType == 1) {
            return list.size();
        } else if (dataType == 2) {
            return fileArrayList.size();
        } else {
            return 0;
        }

    }

    public void unRegister() {
        // Goes through every task OkDownload knows about, not only those shown here.
        Map<String, DownloadTask> tasks = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : tasks.values()) {
            // Tags are rebuilt with the current type, so listeners bound while type held another
            // value have other tags and stay registered.
            task.unRegister(createTag(task));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on each bind and compared by reference in ListDownloadListener.onProgress.
         */
        private String tag;
        private DownloadTask task;
        public TextView tvLook;
        FontTextView tvTitle;
        public MineNumberProgressBar progressBar;
        FontTextView tvDownName;
        FrameLayout rlDown;
        FrameLayout llDown;
        View topTag;
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            topTag = itemView.findViewById(R.id.top_tag);
            tvTitle = (FontTextView) itemView.findViewById(R.id.item_tv_title);
            tvLook = (TextView) itemView.findViewById(R.id.item_tv_look);
            progressBar = (MineNumberProgressBar) itemView.findViewById(R.id.item_pb);
            tvDownName = (FontTextView) itemView.findViewById(R.id.item_down_name);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_download_delete);
            rlDown = (FrameLayout) itemView.findViewById(R.id.item_relativeLayout_down);
            llDown = (FrameLayout) itemView.findViewById(R.id.item_linearLayout_down);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void bind() {
            Progress progress = task.progress;
        }


        // 根据任务状态暂停或重新开始下载
        public void start(int position) {
            DownloadTask task = this.task;
            Progress progress = task.progress;
            int status = progress.status;
            // LOADING pauses the task; PAUSE, ERROR and NONE reset the fraction to 0 and restart
            // it; any other status leaves the task as it is.
            switch (status) {
                case Progress.LOADING:
                    task.pause();
                    break;
                case Progress.PAUSE:
                case Progress.ERROR:
                case Progress.NONE:
                    progress.fraction = 0;
                    task.restart();
                    break;
            }
            // Redraws the bar at once, so a restart shows 0 before the first callback arrives.
            refresh(progress);
        }

        public void refresh(Progress progress) {
            String currentSize = Formatter.formatFileSize(context, progress.currentSize);
            String totalSize = Formatter.formatFileSize(context, progress.totalSize);
            System.out.println("当前的进度是" + progress.status);
            // Status 5 switches the label to 已下载, and the click handler then treats the row as
            // downloaded.
            if (progress.status == 5) {
                tvLook.setText("已下载");
                tvLook.setTextColor(context.getResources().getColor(R.color.title_bg));
                progressBar.setVisibility(View.GONE);
            }
            // The fraction is scaled to 10000 steps, so 0.4567 sets the bar to 4567.
            progressBar.setMax(10000);
            progressBar.setProgress((int) (progress.fraction * 10000));
        }
    }

    public interface AdapterDownloadListener {
        void readyDownload(ViewHolder holder, int position);

        /**
         * Called with state "1" when a row starts downloading.
         */
        void goDownload(String id, String state);

        /**
         * Called with state "3" when an existing PDF is opened.
         */
        void openFile(String filePath, String id, String state);
    }

    private void restartTask(int position, MineDownloadEntity download) {
        GetRequest<File> request = OkGo.get(download.getDownLoadUrl());
        // Keyed by title + URL, the same key used for removal; the task is saved to the database
        // and writes title + ".pdf" into path, but it is not started here.
        DownloadTask task = OkDownload.request(download.getTitle() + download.getDownLoadUrl(), request)
                .extra1(download)       //下载的时候，额外需要保存的数据，
                .folder(path)           //文件夹路径
                .fileName(download.getTitle() + ".pdf")
                .save()
                .register(new LogDownloadListener());
        // Replaces the task at this position, so the other tasks keep their indices.
        taskArrayList.set(position, task);
    }
}
