/*
 * Describes an error entry by name, date and download URL, plus two mutable fields: a local path
 * and a downloaded flag.
 */
package com.pelrolio.minecomponent.entity;

public class MineErrorEntity {
    /**
     * Has a setter, unlike downLoadUrl, so callers can record a local path later.
     */
    private String absolutePath;
    private String downLoadUrl;
    /**
     * Starts false and is changed only through setDownload, which lets callers mark an entry
     * without touching the other fields.
     */
    private boolean download;
    private String errorDate;
    private String errorName;

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public String getErrorDate() {
        return errorDate;
    }

    public String getErrorName() {
        return errorName;
    }
}
