/*
 * Collects six user strings that are set one at a time. Of these, only nickName can be read back
 * through a getter, while the other five have setters only. Each field starts null until its
 * setter runs.
 */
package com.pelrolio.communitycomponent.entity;

public class LoginInfoEntity {
    private String regWayId;
    private String userId;
    private String nickName;
    private String headImg;
    private String mobile;
    private String regSystem;

    public void setRegWayId(String regWayId) {
        this.regWayId = regWayId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegSystem(String regSystem) {
        this.regSystem = regSystem;
    }
}
