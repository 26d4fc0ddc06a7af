/*
 * A plain request holder with setters only. It has no getters, and any field left unset stays
 * null, so callers must set each field the server expects.
 */
package com.pelrolio.logincomponent.entity;

/**
 * Body of the register request.
 */
public class RequestRegisterEntity {
    private String regSystem;
    private String regWayId;
    private String userName;
    private String password;
    private String code;

    public void setRegSystem(String regSystem) {
        this.regSystem = regSystem;
    }

    public void setRegWayId(String regWayId) {
        this.regWayId = regWayId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
