// Stand-in for OkServer (com.lzy.okserver), written from this project's callers; downloads run on OkHttp 3.
package com.lzy.okserver.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: a GET of {@code progress.url} into folder/fileName over OkHttp. A paused or failed
 * download resumes from the bytes already on disk (HTTP Range). State is saved in the
 * DownloadManager table; listeners hear each change on the main thread.
 */
public class DownloadTask implements Runnable {

    private static final long PROGRESS_INTERVAL_MS = 300;

    public Progress progress;
    private GetRequest<?> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile boolean pauseRequested;
    private volatile Call call;

    public DownloadTask(String tag, GetRequest<?> request, String folder) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = folder;
        this.request = request;
    }

    /** A task for a stored progress; one left loading or waiting by a previous run counts as paused. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        this.request = new GetRequest<>(progress.url);
        if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) {
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Serializable extra3) {
        progress.extra3 = extra3;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Adds a listener; one with the same tag is replaced. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        synchronized (listeners) {
            listeners.values().remove(listener);
        }
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Queues the download unless it is already queued or running; a finished file is reported again. */
    public void start() {
        // OkServer's start throws IllegalStateException for a task that has not been saved and
        // added to OkDownload; this stub queues such a task anyway.
        synchronized (this) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                return;
            }
            // OkServer reports a finished task again only when the file's length equals totalSize,
            // and posts onError otherwise; this stub only checks that the file exists.
            if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
                final File file = new File(progress.filePath);
                post(listener -> listener.onFinish(file, progress));
                return;
            }
            pauseRequested = false;
            progress.status = Progress.WAITING;
            progress.speed = 0;
        }
        save();
        post(listener -> listener.onProgress(progress));
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /** Stops a queued or running download; the bytes so far stay for a later start. */
    public void pause() {
        boolean wasWaiting = false;
        synchronized (this) {
            if (progress.status == Progress.WAITING) {
                wasWaiting = true;
            } else if (progress.status == Progress.LOADING) {
                pauseRequested = true;
                Call running = call;
                if (running != null) {
                    running.cancel();
                }
                return;
            } else {
                return;
            }
        }
        if (wasWaiting && OkDownload.getInstance().getThreadPool().remove(this)) {
            setPaused();
        } else {
            pauseRequested = true;
        }
    }

    /** Drops the bytes so far and downloads from the beginning. */
    public void restart() {
        pause();
        deleteFile();
        synchronized (this) {
            progress.status = Progress.NONE;
            progress.currentSize = 0;
            progress.fraction = 0;
            progress.totalSize = -1;
            progress.speed = 0;
            progress.exception = null;
        }
        save();
        start();
    }

    public DownloadTask remove() {
        return remove(false);
    }

    /** Stops the download, forgets its task and record and, if asked, deletes its file. */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile) {
            deleteFile();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload okDownload = OkDownload.getInstance();
        if (okDownload.getTask(progress.tag) == this) {
            okDownload.removeTask(progress.tag);
        }
        final List<DownloadListener> heard = snapshot();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DownloadListener listener : heard) {
                listener.onRemove(progress);
            }
        });
        synchronized (listeners) {
            listeners.clear();
        }
        return this;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (pauseRequested || progress.status != Progress.WAITING) {
                if (progress.status == Progress.WAITING) {
                    setPaused();
                }
                return;
            }
            progress.status = Progress.LOADING;
        }
        // OkServer posts onStart from start() when the task is queued; this stub posts it only
        // once a pool thread begins the download, so a task paused while still queued never hears
        // onStart.
        post(listener -> listener.onStart(progress));
        try {
            download();
        } catch (IOException | RuntimeException e) {
            if (pauseRequested) {
                setPaused();
            } else {
                setError(e);
            }
        }
    }

    private void download() throws IOException {
        File folder = new File(progress.folder != null ? progress.folder : OkDownload.getInstance().getFolder());
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create folder " + folder);
        }
        long start = 0;
        if (progress.fileName != null) {
            File existing = new File(folder, progress.fileName);
            start = existing.exists() ? Math.min(existing.length(), progress.currentSize) : 0;
        }
        Request.Builder builder = request.newRequestBuilder();
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        if (pauseRequested) {
            call.cancel();
        }
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            if (response.code() != 206) {
                start = 0;
            }
            if (TextUtils.isEmpty(progress.fileName)) {
                progress.fileName = fileNameOf(response);
            }
            File file = new File(folder, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            long length = body.contentLength();
            progress.totalSize = length < 0 ? -1 : start + length;
            progress.currentSize = start;
            save();
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                long lastTime = SystemClock.elapsedRealtime();
                long lastSize = start;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (pauseRequested) {
                        setPaused();
                        return;
                    }
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    if (progress.totalSize > 0) {
                        progress.fraction = (float) progress.currentSize / progress.totalSize;
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                        progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastTime);
                        lastTime = now;
                        lastSize = progress.currentSize;
                        save();
                        post(listener -> listener.onProgress(progress));
                    }
                }
            }
            synchronized (this) {
                progress.totalSize = progress.currentSize;
                progress.fraction = 1f;
                progress.speed = 0;
                progress.status = Progress.FINISH;
            }
            save();
            final File done = file;
            post(listener -> listener.onProgress(progress));
            post(listener -> listener.onFinish(done, progress));
        } finally {
            call = null;
        }
    }

    private String fileNameOf(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + 9).replace("\"", "").trim();
                int semicolon = name.indexOf(';');
                name = semicolon >= 0 ? name.substring(0, semicolon) : name;
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        String segment = Uri.parse(progress.url).getLastPathSegment();
        return TextUtils.isEmpty(segment) ? String.valueOf(progress.url.hashCode() & 0x7fffffff) : segment;
    }

    private void setPaused() {
        synchronized (this) {
            progress.status = Progress.PAUSE;
            progress.speed = 0;
        }
        save();
        post(listener -> listener.onProgress(progress));
    }

    private void setError(Throwable e) {
        synchronized (this) {
            progress.status = Progress.ERROR;
            progress.speed = 0;
            progress.exception = e;
        }
        save();
        post(listener -> listener.onError(progress));
    }

    private void deleteFile() {
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        } else if (progress.folder != null && progress.fileName != null) {
            new File(progress.folder, progress.fileName).delete();
        }
    }

    private interface Event {
        void deliver(DownloadListener listener);
    }

    private List<DownloadListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }

    /** Delivers an event to the listeners registered when it is delivered, on the main thread. */
    private void post(final Event event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DownloadListener listener : snapshot()) {
                event.deliver(listener);
            }
        });
    }
}
