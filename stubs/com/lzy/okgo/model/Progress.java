// Stand-in for OkGo (com.lzy.okgo), written from this project's callers.
package com.lzy.okgo.model;

import java.io.Serializable;

/** The state of one download, kept in the download table by DownloadManager. */
public class Progress implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    /** Share done, 0 to 1. */
    public float fraction;
    /** Bytes; -1 while unknown. */
    public long totalSize = -1;
    public long currentSize;
    /** Bytes per second. */
    public long speed;
    public int status = NONE;
    /** When the task was created, in milliseconds. */
    public long date = System.currentTimeMillis();
    public Serializable extra1;
    public Serializable extra2;
    public Serializable extra3;
    public transient Throwable exception;

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", fraction=" + fraction + ", filePath=" + filePath + "}";
    }
}
