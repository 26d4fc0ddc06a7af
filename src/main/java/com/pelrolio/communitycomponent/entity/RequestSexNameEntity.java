/*
 * Holds sex and nickName strings, written only through setters and never read back here.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestSexNameEntity {
    private String sex;
    private String nickName;

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
