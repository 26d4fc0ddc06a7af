/*
 * Plain mutable holder for one course playback or live entry, covering timing, progress, teacher,
 * room and URL data plus recommendation fields, each with its own getter and setter. Unlike the
 * Parcelable entities in this package, it has no serialization code and no explicit constructor.
 * Every String therefore starts null and every numeric field starts at 0. No method reads another
 * field, and no setter checks its argument.
 */
package com.pelrolio.app.entity.live;

public class MineCoursePlayerEntity {

    /**
     * This is a long, like startDate and endDate, so it can hold values beyond the int range.
     * Nothing here ties it to liveTime or liveDuration.
     */
    private long currentTime;
    /**
     * Kept as a String, so callers that need a number must parse it and handle null or non-numeric
     * text themselves.
     */
    private String percentage;
    /**
     * This is an int, while recordId, roomId and ccLiveId are Strings. The two kinds are never
     * compared or converted here.
     */
    private int id;
    /**
     * endTime and startTime are Strings, separate from the long startDate and endDate. Setting one
     * form never updates the other, so callers must keep each pair consistent.
     */
    private String endTime;
    private String startTime;
    private int liveTime;
    private long startDate;
    private long endDate;
    private String teacherImg;
    private String teacherName;
    private String recordId;
    private String type;
    private String title;
    private String liveUrl;
    private String ccLiveId;
    private String roomId;
    private String playbackUrl;
    private String liveType;
    /**
     * Stored as a String rather than a boolean, so any test of it compares text, and it is null
     * until set.
     */
    private String isShowPercent;
    private String playType;
    private String playbackMp3;
    /**
     * The three recommendData fields and recommendCourseUrl are independent Strings, and nothing
     * here requires them to be set together.
     */
    private String recommendDataUrl;
    private String recommendDataType;
    private String recommendDataParam;
    private String  recommendCourseUrl;

    public String getRecommendCourseUrl() {
        return recommendCourseUrl;
    }

    public void setRecommendCourseUrl(String recommendCourseUrl) {
        this.recommendCourseUrl = recommendCourseUrl;
    }

    public String getRecommendDataType() {
        return recommendDataType;
    }

    public void setRecommendDataType(String recommendDataType) {
        this.recommendDataType = recommendDataType;
    }

    public String getRecommendDataUrl() {
        return recommendDataUrl;
    }

    public void setRecommendDataUrl(String recommendDataUrl) {
        this.recommendDataUrl = recommendDataUrl;
    }

    public String getRecommendDataParam() {
        return recommendDataParam;
    }

    public void setRecommendDataParam(String recommendDataParam) {
        this.recommendDataParam = recommendDataParam;
    }

    /**
     * Declared among the accessors but an ordinary instance field like the rest. It stays 0 when
     * setLiveDuration is never called.
     */
    private int liveDuration;

    public String getPlayType() {
        return playType;
    }

    public String getPlaybackMp3() {
        return playbackMp3;
    }

    public void setPlaybackMp3(String playbackMp3) {
        this.playbackMp3 = playbackMp3;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getIsShowPercent() {
        return isShowPercent;
    }

    public void setIsShowPercent(String isShowPercent) {
        this.isShowPercent = isShowPercent;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public String getCcLiveId() {
        return ccLiveId;
    }

    public void setCcLiveId(String ccLiveId) {
        this.ccLiveId = ccLiveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getLiveDuration() {
        return liveDuration;
    }

    public void setLiveDuration(int liveDuration) {
        this.liveDuration = liveDuration;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }
}
