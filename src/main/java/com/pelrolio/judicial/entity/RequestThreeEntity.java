/*
 * Mutable request body of five string fields: openId, accessToken, type, regWayId and regSystem.
 * Each is stored and returned exactly as given through plain accessors, with no validation. A
 * field never set stays null.
 */
package com.pelrolio.judicial.entity;

public class RequestThreeEntity {
    private String openId;
    private String accessToken;
    private String type;
    private String regWayId;
    private String regSystem;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRegWayId() {
        return regWayId;
    }

    public void setRegWayId(String regWayId) {
        this.regWayId = regWayId;
    }

    public String getRegSystem() {
        return regSystem;
    }

    public void setRegSystem(String regSystem) {
        this.regSystem = regSystem;
    }
}
