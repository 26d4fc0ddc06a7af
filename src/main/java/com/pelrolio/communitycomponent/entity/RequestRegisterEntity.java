/*
 * Gathers five strings for a registration: regWayId, mobile, password, code and regSystem. Each
 * field has only a setter and stays null until that setter runs, so a field left unset has no
 * value to send.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestRegisterEntity {
    private String regWayId;
    private String mobile;
    private String password;
    private String code;
    private String regSystem;

    public void setRegWayId(String regWayId) {
        this.regWayId = regWayId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRegSystem(String regSystem) {
        this.regSystem = regSystem;
    }
}
