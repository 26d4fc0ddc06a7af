/*
 * Holds twelve string fields that callers fill through setters; none has a getter, so nothing in
 * this class reads them back.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestQuestionEntity {
    private String book;
    private String book_details;
    private String classId;
    private String content;
    private String course;
    private String course_details;
    private String lawId;
    private String pic;
    private String serviceType;
    private String teacherId;
    private String title;
    private String userId;

    /**
     * Each setter stores its argument unchanged, with no null or empty check, so a field a caller
     * never sets stays null.
     */
    public void setBook(String book) {
        this.book = book;
    }

    public void setBook_details(String book_details) {
        this.book_details = book_details;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setCourse_details(String course_details) {
        this.course_details = course_details;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
