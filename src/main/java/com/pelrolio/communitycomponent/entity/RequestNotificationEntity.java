/*
 * Wraps one lastUpdTime value kept as a String, so any time format is stored as given, without
 * parsing.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestNotificationEntity {
    private String lastUpdTime;//最后更新时间

    public String getLastUpdTime() {
        return lastUpdTime;
    }

    public void setLastUpdTime(String lastUpdTime) {
        this.lastUpdTime = lastUpdTime;
    }
}
