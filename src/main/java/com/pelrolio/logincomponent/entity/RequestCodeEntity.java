package com.pelrolio.logincomponent.entity;

/**
 * Body of the SMS code request: the phone number and what the code is for (LOGIN, RESET, REG, BIND).
 */
public class RequestCodeEntity {
    private String mobile;
    private String type;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
