/*
 * Carries what the course detail needs for one lesson: the schedule as both strings and longs,
 * play-state flags, live and playback sources, room and record ids, exercise and review state, and
 * learning progress. It also owns an optional countdown. setCountDown replaces any running timer
 * and forwards each tick and the finish to a TimerListener, and stopTimer cancels it. The timer
 * field is transient, which keeps it out of Java serialization (CountDownTimer is not
 * Serializable), so a deserialized copy arrives without a timer and stopTimer on that copy does
 * nothing.
 */
package com.pelrolio.app.entity.live;

import android.os.CountDownTimer;

import java.io.Serializable;

/**
 * A lesson of a course (live, replay or video) with its practice, as the course detail lists it.
 */
public class BaseCourseDetailItemEntity implements Serializable {
    private String id;
    private String courseId;
    private String classId;
    private String type;
    private String title;
    private String liveSort;
    private String stageName;
    private String lawId;
    private String lawName;
    private String teacherName;
    private String teacherImg;
    /**
     * startTime and endTime are text while startDate, endDate and currentTime are longs; nothing
     * here derives one form from the other, so each form is set on its own.
     */
    private String startTime;
    private String endTime;
    private long startDate;
    private long endDate;
    private long currentTime;
    /**
     * status is a String whose values are not defined in this class; it is independent of
     * playFlag.
     */
    private String status;
    private String playFlag;
    private String playFlag70;
    /**
     * The live and playback sources are four independent strings; a lesson may carry any subset of
     * them, and nothing here chooses between them.
     */
    private String liveUrl;
    private String playbackUrl;
    private String playbackMp3;
    private String playbackMp4;
    private String ccLiveId;
    /**
     * roomId and mainRoomId are separate fields, so a lesson can carry both at once.
     */
    private String roomId;
    private String mainRoomId;
    private String recordId;
    private String userId;
    /**
     * Unlike countDownTimer, token and the other fields are not transient, so they travel with the
     * entity when it is serialized.
     */
    private String token;
    private String youzanUrl;
    private String zkg;
    private String exerciseStatus;
    private String correctDeadline;
    private String prompt;
    /**
     * An int that defaults to 0 when the source does not set it.
     */
    private int volumeNum;
    /**
     * isShowExercise and isShowReview are Strings while reviewStart is a boolean, so the first two
     * are compared as text.
     */
    private String isShowExercise;
    private String isShowReview;
    private boolean reviewStart;
    /**
     * learnedPer is stored as text; any numeric use needs parsing by the caller.
     */
    private String learnedPer;
    /**
     * Holds JSON as a plain string; this class never parses it.
     */
    private String lastLearnJson;
    private String absolutePath;
    private boolean free;
    /**
     * free and select are plain booleans that default to false; nothing in this class sets them
     * except their setters.
     */
    private boolean select;
    /**
     * The countdown to the lesson's start; lives with the entity so a rebind can stop it.
     */
    private transient CountDownTimer countDownTimer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLiveSort() {
        return liveSort;
    }

    public void setLiveSort(String liveSort) {
        this.liveSort = liveSort;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * "1" not started yet, "0" live now, "2" finished (replay).
     */
    public String playFlag() {
        return playFlag;
    }

    public void setPlayFlag(String playFlag) {
        this.playFlag = playFlag;
    }

    /**
     * The play state the CC token request (enterTokenV2) sends as "state".
     */
    public String playFlag70() {
        return playFlag70;
    }

    public void setPlayFlag70(String playFlag70) {
        this.playFlag70 = playFlag70;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public String getPlaybackMp3() {
        return playbackMp3;
    }

    public void setPlaybackMp3(String playbackMp3) {
        this.playbackMp3 = playbackMp3;
    }

    public String getPlaybackMp4() {
        return playbackMp4;
    }

    public void setPlaybackMp4(String playbackMp4) {
        this.playbackMp4 = playbackMp4;
    }

    public String getCcLiveId() {
        return ccLiveId;
    }

    public void setCcLiveId(String ccLiveId) {
        this.ccLiveId = ccLiveId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMainRoomId() {
        return mainRoomId;
    }

    public void setMainRoomId(String mainRoomId) {
        this.mainRoomId = mainRoomId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getYouzanUrl() {
        return youzanUrl;
    }

    public void setYouzanUrl(String youzanUrl) {
        this.youzanUrl = youzanUrl;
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

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getVolumeNum() {
        return volumeNum;
    }

    public void setVolumeNum(int volumeNum) {
        this.volumeNum = volumeNum;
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

    public boolean isReviewStart() {
        return reviewStart;
    }

    public void setReviewStart(boolean reviewStart) {
        this.reviewStart = reviewStart;
    }

    public String getLearnedPer() {
        return learnedPer;
    }

    public void setLearnedPer(String learnedPer) {
        this.learnedPer = learnedPer;
    }

    public String getLastLearnJson() {
        return lastLearnJson;
    }

    public void setLastLearnJson(String lastLearnJson) {
        this.lastLearnJson = lastLearnJson;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Starts a countdown of millisInFuture (ticks each second), stopping any earlier one.
     */
    public void setCountDown(long millisInFuture, final TimerListener listener) {
        // The previous timer is cancelled first, so at most one countdown per entity runs; without
        // this step, rebinding would leave the old timer still calling its old listener.
        stopTimer();
        // start() returns the timer itself, so the field holds the running instance. With a 1000
        // ms interval and millisInFuture of 5000, onTick fires about once a second as the time
        // left counts down from near 5000, and onFinish fires once at the end.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The listener is captured here, so a null listener throws NullPointerException at
                // the first tick rather than when setCountDown is called.
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    /**
     * Does nothing when no timer is held, and clearing the field makes a second call skip cancel.
     * After onFinish the field still points at the finished timer, and cancelling that timer has
     * no effect.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Receives the callbacks from setCountDown: onTick with the milliseconds left, then onFinish
     * once, unless stopTimer cancels the countdown first.
     */
    public interface TimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
