/*
 * Holds one app icon string, read and written through a plain getter and setter.
 */
package com.pelrolio.judicial.entity;

public class AppIconEntity {
    private String appIcon;

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
