package com.pelrolio.logincomponent.entity;

/**
 * Body of the password reset: phone, SMS code and the new password's MD5.
 */
public class RequestForgetEntity {
    private String userName;
    private String code;
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
