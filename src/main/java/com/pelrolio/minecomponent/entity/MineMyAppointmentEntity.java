/*
 * Holds five strings for an appointment entry; status alone has a setter.
 */
package com.pelrolio.minecomponent.entity;

public class MineMyAppointmentEntity {
    private String id;
    private String showTime;
    private String showTitle;
    private String status;
    private String workDate;

    public String getId() {
        return id;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Lets callers change the status in place, e.g. after a cancel, without reloading the other
     * fields.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getWorkDate() {
        return workDate;
    }
}
