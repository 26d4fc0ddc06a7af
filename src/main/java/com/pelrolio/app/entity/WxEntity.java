/*
 * Pairs an applet id with a link, both set by the constructor and changeable later through
 * setters; neither value is checked.
 */
package com.pelrolio.app.entity;

/**
 * 请求微信
 */

public class WxEntity {

    /**
     * appletId : 1234567
     * appletLink : lalal
     */

    private String appletId;
    private String appletLink;


    public WxEntity(String id,String link ) {
        appletId = id;
        appletLink = link;
    }

    public String getAppletId() {
        return appletId;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public String getAppletLink() {
        return appletLink;
    }

    public void setAppletLink(String appletLink) {
        this.appletLink = appletLink;
    }

}
