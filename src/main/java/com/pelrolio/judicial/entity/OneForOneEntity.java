/*
 * Booking slot with an id, start and end times and a teacher name. Only bookingId and status have
 * setters, so booking state can be updated in place while the other fields stay as loaded.
 */
package com.pelrolio.judicial.entity;

public class OneForOneEntity {
    private String id;
    private String bookingId;
    private String status;
    private String startTime;
    private String endTime;
    private String teacherName;

    public String getId() {
        return id;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
