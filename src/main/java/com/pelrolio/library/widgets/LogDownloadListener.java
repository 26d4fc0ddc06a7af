/*
 * Logs each download callback through TLog under one tag, which is also the tag passed to the
 * DownloadListener constructor. Errors go to the error level and the rest to info. onFinish logs
 * the finished file rather than the progress object.
 */
package com.pelrolio.library.widgets;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.pelrolio.library.utils.TLog;

import java.io.File;

/**
 * Registered beside a download's own listener to log each step of the download.
 */
public class LogDownloadListener extends DownloadListener {

    private static final String TAG = "LogDownloadListener";

    public LogDownloadListener() {
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        TLog.i(TAG, "onStart: " + progress);
    }

    @Override
    public void onProgress(Progress progress) {
        TLog.i(TAG, "onProgress: " + progress);
    }

    @Override
    public void onError(Progress progress) {
        TLog.e(TAG, "onError: " + progress);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        TLog.i(TAG, "onFinish: " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        TLog.i(TAG, "onRemove: " + progress);
    }
}
