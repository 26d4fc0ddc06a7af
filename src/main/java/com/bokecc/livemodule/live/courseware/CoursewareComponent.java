/*
 * A list panel that shows course documents from the live or replay SDK, downloads each one into a
 * local folder and opens a finished file in another app. The constructors inflate the list and
 * then request the document list. In live mode they also register a listener that adds or removes
 * rows as documents change. Each bean carries an integer status (0 not downloaded, 1 downloading,
 * 2 finished) that decides what a row click does. Saved files are named from the MD5 of the
 * document id, which is how they are found again later. taskHashMap tracks the downloads in flight
 * so that a document is not queued twice and destroy can cancel them all.
 */
package com.bokecc.livemodule.live.courseware;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.common.utils.Tools;
import com.bokecc.dwlivedemo.R;
import com.bokecc.dwlivedemo.download.FileUtil;
import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.DWLiveCoursewareListener;
import com.bokecc.livemodule.live.courseware.adapter.CoursewareAdapter;
import com.bokecc.livemodule.live.courseware.bean.CoursewareBean;
import com.bokecc.livemodule.view.gift.interfaces.OnClickBottomStatusListener;
import com.bokecc.sdk.mobile.live.BaseLiveCallback;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.CoursewareInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CoursewareComponent extends LinearLayout {

    private static final String TAG = "CoursewareComponent";

    private Context mContext;
    /**
     * Folder for all courseware files, ending in "/courseware/". The trailing slash matters
     * because file paths are built by plain string concatenation onto it.
     */
    private String ROOT_PATH;

    private RecyclerView rvFileList;
    private RelativeLayout llCoursewareEmpty;

    private OnClickBottomStatusListener onClickBottomStatusListener;

    private OnCoursewareMessageListener onCoursewareMessageListener;

    private CoursewareAdapter coursewareAdapter;

    /**
     * Holds one entry per download in flight, keyed by the bean. An entry is added just before
     * enqueue and removed in taskEnd, so its presence is what makes startDownload return early.
     */
    private HashMap<CoursewareBean, DownloadTask> taskHashMap = new HashMap<>();
    /**
     * Chooses DWLive or DWLiveReplay for the list and download-URL requests, and decides whether
     * the live courseware listener is registered. It stays true for the first two constructors.
     */
    private boolean isLive = true;

    /**
     * Called once per document in a live courseware event with that document's sendStatus, before
     * the list is changed.
     */
    public interface OnCoursewareMessageListener {
        void onMessage(int status);
    }

    /**
     * Every constructor sets ROOT_PATH before initData, because getDocFile, which the list
     * callbacks call, reads that folder.
     */
    public CoursewareComponent(Context context) {
        super(context);
        mContext = context;
        ROOT_PATH = FileUtil.getCCDownLoadPath(getContext()) +"/courseware/";
        initView();
        initData();
    }

    public CoursewareComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        ROOT_PATH = FileUtil.getCCDownLoadPath(getContext()) +"/courseware/";
        initView();
        initData();
    }
    /**
     * isLive must be assigned before initData, since initData branches on it to pick the live or
     * replay SDK.
     */
    public CoursewareComponent(Context context, boolean isLive) {
        super(context);
        mContext = context;
        this.isLive = isLive;
        ROOT_PATH = FileUtil.getCCDownLoadPath(getContext()) +"/courseware/";
        initView();
        initData();
    }

    public void initView() {
        // Inflating with attachToRoot true makes the layout's views children of this component, so
        // the findViewById calls below find them here.
        LayoutInflater.from(mContext).inflate(R.layout.portrait_file_layout, this, true);
        rvFileList = findViewById(R.id.rv_file_list);
        llCoursewareEmpty = findViewById(R.id.rl_courseware_empty);

        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        coursewareAdapter = new CoursewareAdapter(getContext());
        coursewareAdapter.setOnDownClickListener(new CoursewareAdapter.OnDownClickListener() {
            @Override
            public void onDownClick(CoursewareBean coursewareBean) {
                // 0: not downloaded, 1: downloading, 2: finished
                if (coursewareBean.getStatus() == 0) {
                    handleDownload(coursewareBean);
                } else if (coursewareBean.getStatus() == 2) {
                    handleOpen(coursewareBean);
                }
            }
        });

        rvFileList.setAdapter(coursewareAdapter);
    }

    private void initData() {
        // This is a static okdownload setting, so only one task runs at a time across the process
        // and later tasks wait in the queue.
        DownloadDispatcher.setMaxParallelRunningCount(1);

        // One callback serves both the live and the replay list request.
        BaseLiveCallback<CoursewareInfo, Integer> coursewareInfoCallback =
                new BaseLiveCallback<CoursewareInfo, Integer>() {
                    @Override
                    public void onSuccess(CoursewareInfo coursewareInfo) {
                        // A null or empty result shows the empty view and returns without touching
                        // rows already in the adapter.
                        if (coursewareInfo == null || coursewareInfo.getDocs() == null
                                || coursewareInfo.getDocs().isEmpty()) {
                            llCoursewareEmpty.setVisibility(VISIBLE);
                            return;
                        }
                        llCoursewareEmpty.setVisibility(GONE);

                        for (int i = 0; i < coursewareInfo.getDocs().size(); i++) {
                            CoursewareInfo.DocsDTO docsDTO = coursewareInfo.getDocs().get(i);
                            if (docsDTO == null)
                                continue;
                            CoursewareBean coursewareBean = new CoursewareBean();
                            coursewareBean.setName(docsDTO.getName());
                            coursewareBean.setSize(docsDTO.getFileSize());
                            coursewareBean.setDocId(docsDTO.getId());
                            coursewareBean.setType(docsDTO.getType());
                            File docFile = getDocFile(docsDTO.getId());
                            // A row counts as finished only when a matching local file exists and
                            // its length equals the reported size. For example, a 300-byte partial
                            // file for a 1000-byte document gives status 0, so it can be
                            // downloaded again.
                            if (docFile != null && docFile.exists() && docFile.length() == docsDTO.getFileSize()) {
                                coursewareBean.setStatus(2);
                            } else {
                                coursewareBean.setStatus(0);
                            }

                            if (coursewareAdapter != null) {
                                // Beans are appended to the adapter's existing list, not swapped
                                // in as a new list.
                                coursewareAdapter.getList().add(coursewareBean);
                            }
                        }

                        if (coursewareAdapter != null) {
                            // A single refresh is done after the whole loop instead of one refresh
                            // per row.
                            coursewareAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Integer code) {
                        Toast.makeText(mContext, "获取课件列表失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                };
        if (isLive) {
            // In live mode, pushed events change the list one document at a time after the first
            // load.
            DWLiveCoreHandler.getInstance().setDwLiveCoursewareListener(new DWLiveCoursewareListener() {
                @Override
                public void onCoursewareEvent(CoursewareInfo coursewareInfo) {

                    // An empty event is ignored, so the empty-view state stays as it was.
                    if (coursewareInfo == null || coursewareInfo.getDocs() == null
                            || coursewareInfo.getDocs().isEmpty()) {
                        return;
                    }

                    for (int i = 0; i < coursewareInfo.getDocs().size(); i++) {
                        CoursewareInfo.DocsDTO docsDTO = coursewareInfo.getDocs().get(i);

                        if (onCoursewareMessageListener != null) {
                            onCoursewareMessageListener.onMessage(docsDTO.getSendStatus());
                        }


                        // A sendStatus of 0 removes every bean whose docId matches. Removal goes
                        // through the iterator, so deleting during traversal does not throw
                        // ConcurrentModificationException. Any other value appends a new bean,
                        // built the same way as in the first load.
                        if (docsDTO.getSendStatus() == 0) {
                            if (coursewareAdapter != null && coursewareAdapter.getList() != null) {
                                Iterator<CoursewareBean> iterator = coursewareAdapter.getList().iterator();
                                while (iterator.hasNext()) {
                                    CoursewareBean bean = iterator.next();
                                    if (bean != null && bean.getDocId().equals(docsDTO.getId())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        } else {
                            //添加
                            CoursewareBean coursewareBean = new CoursewareBean();
                            coursewareBean.setName(docsDTO.getName());
                            coursewareBean.setSize(docsDTO.getFileSize());
                            coursewareBean.setDocId(docsDTO.getId());
                            coursewareBean.setType(docsDTO.getType());
                            File docFile = getDocFile(docsDTO.getId());
                            if (docFile != null && docFile.exists() && docFile.length() == docsDTO.getFileSize()) {
                                coursewareBean.setStatus(2);
                            } else {
                                coursewareBean.setStatus(0);
                            }

                            if (coursewareAdapter != null) {
                                coursewareAdapter.getList().add(coursewareBean);
                            }
                        }
                    }

                    // The empty view is switched from the list size after all documents are
                    // processed. This lets a removal that empties the list show it again.
                    coursewareAdapter.notifyDataSetChanged();

                    if (coursewareAdapter.getList().isEmpty()) {
                        llCoursewareEmpty.setVisibility(VISIBLE);
                    } else {
                        llCoursewareEmpty.setVisibility(GONE);
                    }
                }
            });
            DWLive.getInstance().getCoursewareList(1, 50, coursewareInfoCallback);
        } else {
            DWLiveReplay.getInstance().getCoursewareList(1, 50, coursewareInfoCallback);
        }
    }

    /**
     * The document is found by its MD5-based name, whatever its extension, and a missing file
     * makes the click do nothing.
     */
    private void handleOpen(CoursewareBean coursewareBean) {
        File docFile = getDocFile(coursewareBean.getDocId());
        if (docFile == null || !docFile.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Type codes 0 to 4 map to MIME types, and any other code falls back to text/plain.
        String type = "text/plain";
        if (coursewareBean.getType() == 0) {
            type = "application/pdf";
        } else if (coursewareBean.getType() == 1) {
            type = "application/msword";
        } else if (coursewareBean.getType() == 2) {
            type = "application/vnd.ms-powerpoint";
        } else if (coursewareBean.getType() == 3) {
            type = "image/*";
        } else if (coursewareBean.getType() == 4) {
            type = "application/image";
        }
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", docFile);
        intent.setDataAndType(uri, type);
        // Grants the receiving app read access to the content URI. Without it, the viewer cannot
        // open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // startActivity throws ActivityNotFoundException when no installed app handles this type.
        getContext().startActivity(intent);
    }

    /**
     * Downloading takes two asynchronous steps: first ask the SDK for the document's URL, then
     * start the file transfer. An empty URL or an error stops here with a toast.
     */
    private void handleDownload(CoursewareBean coursewareBean) {

        BaseLiveCallback<String, Integer> urlCallback = new BaseLiveCallback<String, Integer>() {
            @Override
            public void onSuccess(String url) {

                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(mContext, "获取下载链接失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The URL is stored on the bean because startDownload and the path helpers read it
                // from there.
                coursewareBean.setUrl(url);
                startDownload(coursewareBean);
            }

            @Override
            public void onError(Integer code) {
                Toast.makeText(mContext, "获取下载信息失败，请重试", Toast.LENGTH_SHORT).show();
            }
        };

        if (isLive) {
            DWLive.getInstance().getCoursewareDownUrl(coursewareBean.getDocId(), urlCallback);
        } else {
            DWLiveReplay.getInstance().getCoursewareDownUrl(coursewareBean.getDocId(), urlCallback);
        }
    }

    /**
     * Cancels the task and sets the row back to status 0 right away. The map entry is left for
     * taskEnd to remove.
     */
    private void cancelDown(CoursewareBean coursewareBean) {
        if (taskHashMap.containsKey(coursewareBean)) {
            DownloadTask downloadTask = taskHashMap.get(coursewareBean);
            if (downloadTask != null) {
                downloadTask.cancel();
            }
            coursewareBean.setStatus(0);
            if (coursewareAdapter != null) {
                coursewareAdapter.notifyDataSetChanged();
            }
        }
    }

    private void cancelAllDown() {
        Set<CoursewareBean> coursewareBeans = taskHashMap.keySet();
        for (CoursewareBean coursewareBean : coursewareBeans) {
            cancelDown(coursewareBean);
        }
    }

    /**
     * Drops everything from the last '?' and takes the text after the last '.' as the extension.
     * For example, a URL ending "/notes.pdf?t=1" gives ROOT_PATH + MD5(docId) + ".pdf". With no
     * dot, lastIndexOf returns -1 and the whole remaining URL becomes the suffix.
     */
    private String getMediaFilePathFromUrl(String docId, String url) {
        if (url.contains("?")) {
            url = url.substring(0, url.lastIndexOf("?"));
        }

        String suffix = url.substring(url.lastIndexOf(".") + 1);
        return ROOT_PATH + Tools.getMD5Str(docId) + "." + suffix;
    }

    /**
     * Builds the same name as getMediaFilePathFromUrl without the folder. The two must agree so
     * the task writes to the path saved in localPath.
     */
    private String getMediaFileNameFromUrl(String docId, String url) {
        if (url.contains("?")) {
            url = url.substring(0, url.lastIndexOf("?"));
        }

        String suffix = url.substring(url.lastIndexOf(".") + 1);
        return Tools.getMD5Str(docId) + "." + suffix;
    }

    private void startDownload(CoursewareBean coursewareBean) {

        // A bean already in taskHashMap has a task queued or running, so a second request is
        // dropped.
        if (taskHashMap.containsKey(coursewareBean)) {
            return;
        }

        String path = getMediaFilePathFromUrl(coursewareBean.getDocId(), coursewareBean.getUrl());
        String filename = getMediaFileNameFromUrl(coursewareBean.getDocId(), coursewareBean.getUrl());

        File file = new File(path);
        // Creates the folder and an empty target file first. An IOException is only printed and
        // the download still goes ahead.
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        coursewareBean.setLocalPath(path);
        // The counters start at zero because fetchStart adds to realSize and fetchProgress adds to
        // fetchedSize.
        coursewareBean.setRealSize(0);
        coursewareBean.setFetchedSize(0);
        // The file goes to the parent folder under the MD5 name. Progress callbacks come at most
        // every 500 ms. setPassIfAlreadyCompleted(false) downloads again even if okdownload
        // records the task as complete. A single connection keeps the transfer to one block.
        DownloadTask task = new DownloadTask
                .Builder(coursewareBean.getUrl(), new File(path).getParentFile())
                .setFilename(filename)
                .setMinIntervalMillisCallbackProcess(500)
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)
                .setPriority(10)
                .build();

        DownloadListener downloadListener = new DownloadListener() {
            // Per-task state used to work out speed between progress callbacks.
            long lastTime = 0L;
            long currentOffset = 0L;
            long lastOffset = 0L;

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                coursewareBean.setStatus(1);
                if (coursewareAdapter != null) {
                    coursewareAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                                   @NonNull Map<String, List<String>> responseHeaderFields) {
            }

            @Override
            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                // realSize adds up contentLength per block. With one connection, that is the whole
                // file length.
                coursewareBean.setRealSize(coursewareBean.getRealSize() + contentLength);
                lastTime = System.currentTimeMillis();
            }

            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                coursewareBean.setFetchedSize(coursewareBean.getFetchedSize() + increaseBytes);
                // Percent uses integer division. For example, 512000 fetched of 2048000 gives 25.
                int progress = (int) (coursewareBean.getFetchedSize() * 100 / coursewareBean.getRealSize());
                coursewareBean.setProgress(progress);
                long currentTime = System.currentTimeMillis();
                // period is the seconds since the last callback, and speed is in KB/s. For
                // example, 51200 bytes over 500 ms gives 51200/1024 = 50, then 50/0.5 = 100. The
                // division by 1024 is on longs, so increments under 1024 bytes give speed 0.
                double period = (currentTime - lastTime) * 1f / 1000;
                if (period > 0) {
                    coursewareBean.setSpeed((long) (increaseBytes / 1024 / period));
                }
                lastTime = currentTime;
                if (coursewareAdapter != null) {
                    coursewareAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // Only EndCause.COMPLETED marks the row finished. Any other cause, such as an
                // error or a cancel, resets it to 0. Removing the map entry then allows a retry.
                coursewareBean.setStatus(cause == EndCause.COMPLETED ? 2 : 0);
                taskHashMap.remove(coursewareBean);

                if (coursewareAdapter != null) {
                    coursewareAdapter.notifyDataSetChanged();
                }
            }
        };

        // The entry is registered before enqueue, so a quick second click already sees the
        // download as in flight.
        taskHashMap.put(coursewareBean, task);
        task.enqueue(downloadListener);
    }

    /**
     * Returns the first regular file in ROOT_PATH whose name contains the MD5 of docId, with any
     * extension. It returns null when the folder does not exist or nothing matches.
     */
    private File getDocFile(String docId) {
        File file = new File(ROOT_PATH);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.exists() && f.isFile() && f.getName().contains(Tools.getMD5Str(docId))) {
                    return f;
                }
            }
        }
        return null;
    }
    /**
     * Cancels every tracked download and, in live mode, clears the handler's courseware listener
     * so later events no longer reach this view.
     */
    public void destroy() {
        cancelAllDown();
        if (isLive) {
            DWLiveCoreHandler.getInstance().setDwLiveCoursewareListener(null);
        }
    }

    public void setListener(OnClickBottomStatusListener listener) {
        onClickBottomStatusListener = listener;
    }
    public void setOnCoursewareMessageListener(OnCoursewareMessageListener listener) {
        onCoursewareMessageListener = listener;
    }
}
