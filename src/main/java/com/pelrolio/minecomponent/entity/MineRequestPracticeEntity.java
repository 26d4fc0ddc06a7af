/*
 * Holds three String values. The setters store input as given, and the getters turn only null into
 * "", so an empty or blank string passes through unchanged.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestPracticeEntity {
    private String bjId;
    private String dayTime;
    private String ztStatus;

    public String getZtStatus() {
        return this.ztStatus == null ? "" : this.ztStatus;
    }

    public void setZtStatus(String ztStatus) {
        this.ztStatus = ztStatus;
    }

    public String getBjId() {
        return this.bjId == null ? "" : this.bjId;
    }

    public void setBjId(String bjId) {
        this.bjId = bjId;
    }

    public String getDayTime() {
        return this.dayTime == null ? "" : this.dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
}
