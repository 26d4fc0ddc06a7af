/*
 * Write-only holder for regWayId, mobile and password strings; with no getters, nothing here reads
 * them back.
 */
package com.pelrolio.communitycomponent.entity;

public class LoginEnterEntity {
    private String regWayId;
    private String mobile;
    private String password;

    public void setRegWayId(String regWayId) {
        this.regWayId = regWayId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
