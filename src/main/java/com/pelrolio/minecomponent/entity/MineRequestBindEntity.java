/*
 * Carries a code, a mobile number and a type, each set through its own setter and never read back
 * here.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestBindEntity {
    private String code;
    private String mobile;
    private String type;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
