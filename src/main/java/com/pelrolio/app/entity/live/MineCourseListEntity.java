/*
 * Serializable bean for one lesson row, with plain getters and setters and no logic. Most state
 * arrives as strings, including times, flags and the isShow switches. Any parsing or comparison of
 * them is done by the callers, and an absent value is null. The two numeric fields, countdown and
 * volumeNum, read as 0 when absent instead.
 */
package com.pelrolio.app.entity.live;

import java.io.Serializable;

/**
 * A lesson in my course list.
 */
public class MineCourseListEntity implements Serializable {
    private String id;
    private String classId;
    private String type;
    private String flag;
    private String title;
    private String stageName;
    /**
     * A string, not a time type. Ordering or formatting it needs parsing by the caller.
     */
    private String startTime;
    private String zkg;
    private String exerciseStatus;
    private String correctDeadline;
    /**
     * A long that reads as 0 when not set. A 0 therefore looks the same as an elapsed countdown to
     * any caller that tests it.
     */
    private long countdown;
    private String prompt;
    /**
     * These three switches are strings, not booleans. A caller must compare them against the value
     * it expects, and null when absent counts as neither on nor off here.
     */
    private String isShowCourse;
    private String isShowExercise;
    private String isShowReview;
    private String liveStatus;
    /**
     * An int that reads as 0 when the source leaves it out.
     */
    private int volumeNum;
    private String youzanUrl;
    private String pgMenuId;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getZkg() {
        return zkg;
    }

    public void setZkg(String zkg) {
        this.zkg = zkg;
    }

    public String getExerciseStatus() {
        return exerciseStatus;
    }

    public void setExerciseStatus(String exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getIsShowCourse() {
        return isShowCourse;
    }

    public void setIsShowCourse(String isShowCourse) {
        this.isShowCourse = isShowCourse;
    }

    public String getIsShowExercise() {
        return isShowExercise;
    }

    public void setIsShowExercise(String isShowExercise) {
        this.isShowExercise = isShowExercise;
    }

    public String getIsShowReview() {
        return isShowReview;
    }

    public void setIsShowReview(String isShowReview) {
        this.isShowReview = isShowReview;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getVolumeNum() {
        return volumeNum;
    }

    public void setVolumeNum(int volumeNum) {
        this.volumeNum = volumeNum;
    }

    public String getYouzanUrl() {
        return youzanUrl;
    }

    public void setYouzanUrl(String youzanUrl) {
        this.youzanUrl = youzanUrl;
    }

    public String getPgMenuId() {
        return pgMenuId;
    }

    public void setPgMenuId(String pgMenuId) {
        this.pgMenuId = pgMenuId;
    }
}
