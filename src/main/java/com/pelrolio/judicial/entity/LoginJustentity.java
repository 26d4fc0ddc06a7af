/*
 * Mutable holder for one device id string, read and written through plain accessors.
 */
package com.pelrolio.judicial.entity;

public class LoginJustentity {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
