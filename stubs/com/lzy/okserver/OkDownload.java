// Stand-in for OkServer (com.lzy.okserver), written from this project's callers; downloads run on OkHttp 3.
package com.lzy.okserver;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The download tasks by tag, the default folder and the thread pool (three at a time). */
public class OkDownload {

    private static OkDownload instance;

    private final Context context;
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final XExecutor executor = new XExecutor(3);
    private String folder;

    private OkDownload(Context context) {
        this.context = context;
        File base = context.getExternalFilesDir(null);
        folder = new File(base != null ? base : context.getFilesDir(), "download").getAbsolutePath();
    }

    /** The downloads of the application given to OkGo's init (a new set when that changes). */
    public static synchronized OkDownload getInstance() {
        Context context = OkGo.getInstance().getContext();
        if (instance == null || instance.context != context) {
            instance = new OkDownload(context);
        }
        return instance;
    }

    /** The task with this tag, or a new one for the request in the current folder. */
    public static DownloadTask request(String tag, GetRequest<?> request) {
        OkDownload okDownload = getInstance();
        synchronized (okDownload.taskMap) {
            DownloadTask task = okDownload.taskMap.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request, okDownload.folder);
                okDownload.taskMap.put(tag, task);
            }
            return task;
        }
    }

    /** Tasks for stored progresses; a tag already loaded keeps its live task. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        OkDownload okDownload = getInstance();
        List<DownloadTask> tasks = new ArrayList<>();
        synchronized (okDownload.taskMap) {
            for (Progress progress : progressList) {
                DownloadTask task = okDownload.taskMap.get(progress.tag);
                if (task == null) {
                    task = new DownloadTask(progress);
                    okDownload.taskMap.put(progress.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    public XExecutor getThreadPool() {
        return executor;
    }

    public String getFolder() {
        return folder;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public DownloadTask getTask(String tag) {
        synchronized (taskMap) {
            return taskMap.get(tag);
        }
    }

    public boolean hasTask(String tag) {
        synchronized (taskMap) {
            return taskMap.containsKey(tag);
        }
    }

    public Map<String, DownloadTask> getTaskMap() {
        synchronized (taskMap) {
            return new LinkedHashMap<>(taskMap);
        }
    }

    /** Forgets the task (its record and file stay); returns it, or null. */
    public DownloadTask removeTask(String tag) {
        synchronized (taskMap) {
            return taskMap.remove(tag);
        }
    }

    /** Removes every task and its record; the files stay. */
    public void removeAll() {
        for (DownloadTask task : new ArrayList<>(getTaskMap().values())) {
            task.remove();
        }
    }

    public void startAll() {
        for (DownloadTask task : getTaskMap().values()) {
            task.start();
        }
    }

    public void pauseAll() {
        for (DownloadTask task : getTaskMap().values()) {
            task.pause();
        }
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        executor.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        executor.removeOnAllTaskEndListener(listener);
    }
}
