/*
 * Mutable data holder for one lecture in the fee-course download list. It holds identifiers,
 * display text, the m3u8/mp4/mp3 media fields, and class, stage and law ids and names. It also
 * carries list UI state: isChecked, written by FeeCourseDownloadAdapter's checkbox listener;
 * canDownload, which decides whether a checkbox is offered; and dlStatus, whose values 5, 2 and 3
 * the adapter renders as status labels. getLiveTitle is the only accessor that derives its value
 * instead of returning a field.
 */
package com.pelrolio.downloadcomponent.entity;

public class FeeCourseDownloadEntity{
    private String liveId;
    private String liveTitle;
    private String roomId;
    private String teacherName;
    /**
     * Used as the numeric prefix in getLiveTitle.
     */
    private int liveSort;
    private String startDate;
    private String image;
    private String m3u8;
    private String mp4;
    private String mp3;
    /**
     * Selection state for the download list. FeeCourseDownloadAdapter writes it when the checkbox
     * changes and reads it back when binding.
     */
    private boolean isChecked;
    private long startTime;
    /**
     * When true the adapter shows a checkbox for this entry; when false it shows the
     * non-selectable icon instead.
     */
    private boolean canDownload;
    /**
     * Status code read by the adapter: 5, 2 and 3 get labels and colors, any other value shows
     * empty text.
     */
    private int dlStatus;
    private String courseId;
    private String classId;
    private String stageId;
    private String className;
    private String stageName;
    private String lawId;
    private String lawName;

    public int getDlStatus() {
        return dlStatus;
    }

    public void setDlStatus(int dlStatus) {
        this.dlStatus = dlStatus;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getLiveSort() {
        return liveSort;
    }

    public void setLiveSort(int liveSort) {
        this.liveSort = liveSort;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    /**
     * Declared below its accessors. In Java, field position in the class body does not limit where
     * it can be used.
     */
    private String courseTitle;

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * Joins the sort number and the raw title with a dot. For example, liveSort 3 and liveTitle
     * "Intro" give "3.Intro". A null liveTitle gives "3.null" through string concatenation.
     */
    public String getLiveTitle() {
        return liveSort+"."+liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
    public String getM3u8() {
        return m3u8;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The boolean field is named isChecked, so the setter takes checked and assigns it without
     * this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }
}
