/*
 * Plain data holder for one room document and its download state; every field has a setter, most a
 * getter, and none of them checks its input. Download progress is kept as fetched and real byte
 * counts, next to a progress value and a speed that the caller fills in.
 */
package com.bokecc.livemodule.live.courseware.bean;

/**
 * A courseware (document) of the room and its download: type 0 to 4 picks the viewer, status 0
 * not downloaded, 1 downloading, 2 downloaded; sizes are in bytes, speed in KB/s.
 */
public class CoursewareBean {

    private String name;
    private long size;
    private String docId;
    private int type;
    private int status;
    private String url;
    private String localPath;
    /**
     * Held apart from size; neither value is set from the other here.
     */
    private long realSize;
    /**
     * Stored as given; nothing here caps it at realSize.
     */
    private long fetchedSize;
    private int progress;
    private long speed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted; the 0 to 4 meaning is kept only by callers.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; the 0 to 2 meaning is kept only by callers.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getRealSize() {
        return realSize;
    }

    public void setRealSize(long realSize) {
        this.realSize = realSize;
    }

    public long getFetchedSize() {
        return fetchedSize;
    }

    public void setFetchedSize(long fetchedSize) {
        this.fetchedSize = fetchedSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }
}
