/*
 * Carries four strings, set either all at once through the four-argument constructor or one by one
 * after the no-argument constructor.
 */
package com.pelrolio.communitycomponent.entity;

public class LoginPhoneCodeEnterEntity {
    /**
     * 注册系统
     */
    private String regSystem;
    /**
     * 注册方式
     */
    private String regWayId;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 验证码
     */
    private String code;

    public LoginPhoneCodeEnterEntity() {
    }

    /**
     * Arguments are taken by position as regSystem, regWayId, mobile, code; passing two of them
     * swapped compiles without error because all are String.
     */
    public LoginPhoneCodeEnterEntity(String regSystem, String regWayId, String mobile, String code) {
        this.regSystem = regSystem;
        this.regWayId = regWayId;
        this.mobile = mobile;
        this.code = code;
    }

    public String getRegSystem() {
        return regSystem;
    }

    public void setRegSystem(String regSystem) {
        this.regSystem = regSystem;
    }

    public String getRegWayId() {
        return regWayId;
    }

    public void setRegWayId(String regWayId) {
        this.regWayId = regWayId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Wraps each field in single quotes; a null field prints as the text null inside the quotes,
     * e.g. mobile='null', so the output cannot tell null from the literal string "null".
     */
    @Override
    public String toString() {
        return "LoginPhoneCodeEnterEntity{" +
                "regSystem='" + regSystem + '\'' +
                ", regWayId='" + regWayId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
