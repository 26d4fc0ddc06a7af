/*
 * A plain holder filled through setters only. It has no getters, and any field that was never set
 * stays null.
 */
package com.pelrolio.logincomponent.entity;

/**
 * Body of the login requests: password login sends password (+ dynCode), code login sends code.
 */
public class RequestLoginEntity {
    private String loginWay;
    private String regWayId;
    private String userName;
    private String password;
    private String dynCode;
    /**
     * The SMS code for code login. The dynCode field above is a separate value that goes with the
     * password.
     */
    private String code;

    public void setLoginWay(String loginWay) {
        this.loginWay = loginWay;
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

    public void setDynCode(String dynCode) {
        this.dynCode = dynCode;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
