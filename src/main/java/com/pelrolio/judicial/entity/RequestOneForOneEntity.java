/*
 * One mutable request that can carry class, date, teacher, paging, schedule and booking values at
 * once. Each field has a plain getter and setter and starts null, or 0 for the ints.
 */
package com.pelrolio.judicial.entity;

public class RequestOneForOneEntity {
    private String classId;
    private String date;
    private String teacherId;
    /**
     * The ints default to 0, so an unset page number reads as 0, not 1.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Setting a schedule or booking id leaves every other field unchanged, so a reused object
     * keeps its earlier values.
     */
    private String scheduleId;
    private String bookingId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }
}
