/*
 * Write-only mobile, code and password strings; there are no getters, and nothing checks that any
 * value is non-null or non-empty.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestForgetPasswordEntity {
    private String mobile;
    private String code;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
