/*
 * One row in a batch download list: id and name, separate video and audio sources, a total size as
 * text, an int download status and a checked flag for selection. Only the implicit constructor
 * exists, so downloadStatus starts at 0 and checked at false.
 */
package com.pelrolio.app.entity.download;

import java.io.Serializable;

/**
 * A media item offered for batch download.
 */
public class BatchDownloadMediaEntity implements Serializable {
    private String id;
    private String name;
    private String video;
    private String audio;
    /**
     * Kept as text for display; summing the sizes of several rows needs parsing by the caller.
     */
    private String totalSize;
    /**
     * The status codes are not defined in this class; 0 is only the default when the field is
     * unset.
     */
    private int downloadStatus;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
