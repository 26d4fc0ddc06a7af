/*
 * Describes one homework or exam. Identity and status are strings, start and end are kept both as
 * text (startTime, endTime) and as longs (startDate, endDate), and several flags follow. The
 * static getLearnExamEntity builds one from a course lesson item. It copies only part of the
 * fields, and the rest keep Java defaults. Because it is Serializable, a whole instance can be
 * passed between screens.
 */
package com.pelrolio.app.entity;

import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;

import java.io.Serializable;

/**
 * A homework or exam of a course.
 */
public class LearnExamEntity implements Serializable {
    private String id;
    private String classId;
    private String className;
    private String title;
    private String type;
    private String zkg;
    /**
     * exerciseStatus and correct are plain strings; nothing here restricts their values.
     */
    private String exerciseStatus;
    private String correct;
    private String correctDeadline;
    private String startTime;
    private String endTime;
    private long startDate;
    private long endDate;
    private long currentTime;
    private long examTime;
    /**
     * Boxed Boolean, so it has three states: null when never set (as after getLearnExamEntity),
     * true or false. Unboxing a null into a boolean throws NullPointerException.
     */
    private Boolean hasHistory;
    private String prompt;
    private String message;
    /**
     * volumeNum is an int, so an unset value reads as 0 rather than null.
     */
    private int volumeNum;
    /**
     * Primitive flags default to false, which is what sparta and overtime hold after
     * getLearnExamEntity.
     */
    private boolean free;
    private boolean sparta;
    private boolean overtime;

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

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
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

    public long getExamTime() {
        return examTime;
    }

    public void setExamTime(long examTime) {
        this.examTime = examTime;
    }

    public Boolean getHasHistory() {
        return hasHistory;
    }

    public void setHasHistory(Boolean hasHistory) {
        this.hasHistory = hasHistory;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getVolumeNum() {
        return volumeNum;
    }

    public void setVolumeNum(int volumeNum) {
        this.volumeNum = volumeNum;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isSparta() {
        return sparta;
    }

    public void setSparta(boolean sparta) {
        this.sparta = sparta;
    }

    public boolean isOvertime() {
        return overtime;
    }

    public void setOvertime(boolean overtime) {
        this.overtime = overtime;
    }

    /**
     * The practice of a course lesson, as the question screens take it.
     */
    public static LearnExamEntity getLearnExamEntity(BaseCourseDetailItemEntity item) {
        // Copies fifteen fields from the item one by one. className, correct, examTime,
        // hasHistory, message, sparta and overtime are never set, so they stay null, 0 or false.
        // For example, getHasHistory() on the result returns null and isSparta() returns false.
        LearnExamEntity entity = new LearnExamEntity();
        entity.setId(item.getId());
        entity.setClassId(item.getClassId());
        entity.setTitle(item.getTitle());
        entity.setType(item.getType());
        entity.setZkg(item.getZkg());
        entity.setExerciseStatus(item.getExerciseStatus());
        entity.setCorrectDeadline(item.getCorrectDeadline());
        entity.setStartTime(item.getStartTime());
        entity.setEndTime(item.getEndTime());
        // The long dates are copied as they are, with no unit conversion, so they keep whatever
        // scale the item uses.
        entity.setStartDate(item.getStartDate());
        entity.setEndDate(item.getEndDate());
        entity.setCurrentTime(item.getCurrentTime());
        // prompt is copied but message is not, so a built entity has a prompt and a null message.
        entity.setPrompt(item.getPrompt());
        entity.setVolumeNum(item.getVolumeNum());
        entity.setFree(item.isFree());
        return entity;
    }
}
