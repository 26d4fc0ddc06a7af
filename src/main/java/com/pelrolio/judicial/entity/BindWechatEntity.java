/*
 * Holds a bound WeChat account's uid and nickname, exposed through getters only.
 */
package com.pelrolio.judicial.entity;

public class BindWechatEntity {
    private String uid;
    private String nickname;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }
}
