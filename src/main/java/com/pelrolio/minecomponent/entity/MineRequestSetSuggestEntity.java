/*
 * Six string fields set through setters and never read back in this class; each setter stores its
 * argument unchanged.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestSetSuggestEntity {
    private String appType;
    /**
     * App and device versions are kept as free text, so no parsing, validation or version
     * comparison happens here.
     */
    private String appVersion;
    private String content;
    private String deviceName;
    private String deviceVersion;
    private String userId;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
