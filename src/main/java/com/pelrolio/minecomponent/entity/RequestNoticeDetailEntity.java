/*
 * Wraps a single noticeId string with a plain getter and setter.
 */
package com.pelrolio.minecomponent.entity;

public class RequestNoticeDetailEntity {
    private String noticeId;

    public String getNoticeId() {
        return this.noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
