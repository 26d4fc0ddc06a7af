/*
 * Data record for one homework item, with a plain getter and setter per field and no logic. Values
 * are returned exactly as stored, so unset object fields come back as null.
 */
package com.pelrolio.minecomponent.entity;

public class MineSubjectiveHomeWorkEntity {

    /**
     * This is a primitive int, so an unset countdown reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int countdown;//倒计时
    private String firstSubmit;//提交时间
    private String uuid;
    /**
     * This is a boxed Integer, so it can be null; unboxing a null into an int, as in int id =
     * getHomeworkId(), throws NullPointerException. roleId and homeworkDate behave the same way.
     */
    private Integer homeworkId;// 作业id
    private String isComment;// 是否点评
    private String lawId;// 法律Id
    private String courseId; //课程Id
    private String lawName;// 法律名称
    private Integer roleId;// 角色id
    /**
     * homeworkDateStr and homeworkDate are stored separately. Neither setter updates the other, so
     * the two can disagree.
     */
    private String homeworkDateStr;//作业日期文本
    private Long homeworkDate;//作业日期
    private String title;
    /**
     * Kept as raw text, like firstSubmit; this class parses neither.
     */
    private String correctDeadline;

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getFirstSubmit() {
        return firstSubmit;
    }

    public void setFirstSubmit(String firstSubmit) {
        this.firstSubmit = firstSubmit;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Integer homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getHomeworkDateStr() {
        return homeworkDateStr;
    }

    public void setHomeworkDateStr(String homeworkDateStr) {
        this.homeworkDateStr = homeworkDateStr;
    }

    public Long getHomeworkDate() {
        return homeworkDate;
    }

    public void setHomeworkDate(Long homeworkDate) {
        this.homeworkDate = homeworkDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCorrectDeadline() {
        return correctDeadline;
    }

    public void setCorrectDeadline(String correctDeadline) {
        this.correctDeadline = correctDeadline;
    }
}
