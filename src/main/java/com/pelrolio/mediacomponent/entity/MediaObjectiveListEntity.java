/*
 * Carries a class's display data and its video list, which are read through getters. It also has
 * five fields written only through setters: media id, zhangName, media name, last position and
 * total size. Getters and setters do not overlap, so each field is either only read or only
 * written from outside.
 */
package com.pelrolio.mediacomponent.entity;

import java.util.List;

/**
 * One class of a free-classroom year list, with the learner's last lesson merged in from the phase history.
 */
public class MediaObjectiveListEntity {
    private String classId;
    private String classImage;
    private String phaseName;
    private String videoNum;
    private String lawId;
    private String videoId;
    private String videoName;
    /**
     * The only long read through a getter, while counts such as videoNum stay strings.
     */
    private long playTime;
    private String testPower;
    private String isqt;
    /**
     * Reuses MediaSearchClassEntity.VideoListBean as the element type, so each video here has id,
     * classId, name and videoImage.
     */
    private List<MediaSearchClassEntity.VideoListBean> videoList;
    private String mediaId;
    private String zhangName;
    private String mediaName;
    /**
     * lastPosition and totalSize default to 0 until their setters run, so an unset value reads the
     * same as a real zero.
     */
    private long lastPosition;
    private long totalSize;

    public String getClassId() {
        return classId;
    }

    public String getClassImage() {
        return classImage;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public String getLawId() {
        return lawId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public long getPlayTime() {
        return playTime;
    }

    public String getTestPower() {
        return testPower;
    }

    public String getIsqt() {
        return isqt;
    }

    public List<MediaSearchClassEntity.VideoListBean> getVideoList() {
        return videoList;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setZhangName(String zhangName) {
        this.zhangName = zhangName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
