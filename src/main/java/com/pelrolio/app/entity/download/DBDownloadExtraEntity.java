/*
 * Serializable record a download task keeps about its media: the course and class it belongs to,
 * the teacher, the file and media type, its URLs, duration and size, separate resume positions for
 * video and audio, and a checked flag. A new instance starts empty and is filled by setters, or it
 * takes most of its descriptive fields from a DataBaseFieldEneity through initObsoleteData. The
 * int, long and boolean fields default to 0 or false and the strings to null.
 */
package com.pelrolio.app.entity.download;

import com.pelrolio.library.download.DataBaseFieldEneity;

import java.io.Serializable;

/**
 * What a download task keeps about its media (OkDownload extra1): the course, the file and the play positions.
 */
public class DBDownloadExtraEntity implements Serializable {
    private String id;
    private String classId;
    private String className;
    private String classImage;
    /**
     * courseType and classType are two separate ints; initObsoleteData fills courseType from the
     * record it is given and never writes this entity's own classType.
     */
    private int courseType;
    private String year;
    private String phaseName;
    private String lawName;
    private String fileName;
    private String teacherName;
    private String teacherIcon;
    private String roomId;
    private String url;
    private String playUrl;
    private String mediaType;
    /**
     * A long duration whose unit is set by whoever writes it; nothing here converts it.
     */
    private long mediaDuration;
    private String totalSize;
    /**
     * videoPosition and audioPosition are stored apart so that each medium keeps its own resume
     * point; both stay 0 until set.
     */
    private long videoPosition;
    private long audioPosition;
    private int classType;
    /**
     * A selection flag carried with the record; no other field derives it.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassImage() {
        return classImage;
    }

    public void setClassImage(String classImage) {
        this.classImage = classImage;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public long getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(long mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public long getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(long videoPosition) {
        this.videoPosition = videoPosition;
    }

    public long getAudioPosition() {
        return audioPosition;
    }

    public void setAudioPosition(long audioPosition) {
        this.audioPosition = audioPosition;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Takes over a record of the older download table (OkDownload extra1), whose classType is
     * this entity's courseType.
     */
    public void initObsoleteData(DataBaseFieldEneity eneity) {
        // Copies nine fields and touches nothing else: classId, classImage, teacherName, roomId,
        // url, playUrl, mediaDuration, totalSize, both positions, classType and checked keep what
        // they held, so on a fresh instance they stay null, 0 or false. A null argument throws
        // NullPointerException at this first read.
        this.courseType = eneity.getClassType();
        this.mediaType = eneity.getMediaType();
        this.phaseName = eneity.getPhaseName();
        this.year = eneity.getYear();
        this.lawName = eneity.getLawName();
        this.fileName = eneity.getFileName();
        // The id is replaced as well, so after the call the instance carries the older record's
        // id.
        this.id = eneity.getId();
        this.teacherIcon = eneity.getTeacherIcon();
        this.className = eneity.getClassName();
    }
}
