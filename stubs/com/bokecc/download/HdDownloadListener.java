// A plain stand-in for the CC (bokecc/Huode) download SDK, written from its callers: what a
// download reports.
package com.bokecc.download;

public interface HdDownloadListener {
    void handleProcess(long downloaded, long total, String url);

    void handleException(HdHuodeException exception, int status, String url);

    void handleStatus(String url, int status);

    void handleCancel(String url);
}
