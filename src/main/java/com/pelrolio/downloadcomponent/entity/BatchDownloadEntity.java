/*
 * Plain data holder for one phase of a free class and its lessons, with getters and setters only.
 * The phase-level checked flag and each lesson's checked and download flags are separate fields.
 * Nothing in this class keeps them in step.
 */
package com.pelrolio.downloadcomponent.entity;

import java.util.List;

/**
 * One phase of a free class for batch download: its course, year, subject and picture, and its
 * lessons with their video and audio URLs. checked marks what the user picked, download what is
 * already being downloaded.
 */
public class BatchDownloadEntity {
    /**
     * Held as text here, unlike the int course type in DownloadManagerEntity.
     */
    private String courseType;
    private String year;
    private String phaseName;
    private String lawName;
    private String showImage;
    private boolean checked;
    /**
     * Null until setVideoList is called. The getter returns this same list, so changes made
     * through it change this phase.
     */
    private List<VideoListBean> videoList;

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * One lesson. The video and audio URLs are stored separately, so a lesson may be offered in
     * either form.
     */
    public static class VideoListBean {
        private String id;
        private String name;
        private String dlVideo;
        private String audio;
        private boolean checked;
        /**
         * Set independently of checked; a lesson can be picked and already downloading at once.
         */
        private boolean download;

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

        public String getDlVideo() {
            return dlVideo;
        }

        public void setDlVideo(String dlVideo) {
            this.dlVideo = dlVideo;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isDownload() {
            return download;
        }

        public void setDownload(boolean download) {
            this.download = download;
        }
    }
}
