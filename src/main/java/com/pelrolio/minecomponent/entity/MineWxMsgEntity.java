/*
 * Holds a pair of String values, wxId and wxUrl, with plain accessors that return null until set.
 */
package com.pelrolio.minecomponent.entity;

public class MineWxMsgEntity {
    private String wxId;
    private String wxUrl;

    public String getWxUrl() {
        return this.wxUrl;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }

    public String getWxId() {
        return this.wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }
}
