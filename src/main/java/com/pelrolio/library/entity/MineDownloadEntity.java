/*
 * Carries a file's server fields (id, title, download URL and a collection marker) together with
 * its local download state in one Serializable object. That lets the whole item travel in an
 * Intent extra or Bundle. Every field is null or false until set.
 */
package com.pelrolio.library.entity;

import java.io.Serializable;

/**
 * A downloadable file (handout, document) with its local state: downloaded, finished, path.
 */
public class MineDownloadEntity implements Serializable {

    private String id;
    private String title;
    private String downLoadUrl;
    private String filePath;
    /**
     * Kept as a String rather than a boolean; its values aren't checked here.
     */
    private String isCollection;
    /**
     * download and finish are independent flags with no link kept between them, so callers must
     * set both as needed.
     */
    private boolean download;
    private boolean finish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
