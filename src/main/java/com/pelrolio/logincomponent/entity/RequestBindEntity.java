package com.pelrolio.logincomponent.entity;

/**
 * Body of the bind-phone request: the phone number and the SMS code sent to it.
 */
public class RequestBindEntity {
    private String mobile;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
