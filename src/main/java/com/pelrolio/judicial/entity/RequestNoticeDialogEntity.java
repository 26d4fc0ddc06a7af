/*
 * Wraps one last-update time string that is set only through the constructor.
 */
package com.pelrolio.judicial.entity;

public class RequestNoticeDialogEntity  {

    private String lastUpdDate; // 上次更新的时间

    public RequestNoticeDialogEntity(String lastUpdDate) {
        this.lastUpdDate = lastUpdDate;
    }

}
