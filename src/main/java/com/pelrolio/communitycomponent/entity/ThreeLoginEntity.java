/*
 * Carries a user's profile and third-party login details, all as strings: mobile, display name and
 * avatar, a second image field, sex, registration way, third-party type, third-party login id and
 * an id. It implements Serializable without declaring a serialVersionUID, so Java derives one from
 * the class structure, and adding or removing members changes it.
 */
package com.pelrolio.communitycomponent.entity;

import java.io.Serializable;

//微信，微博，qq登录信息
public class ThreeLoginEntity implements Serializable {

    /**
     * headImg and showHeadImg are stored and returned independently; no code here copies one into
     * the other.
     */
    private String headImg;
    private String mobile;//:手机
    private String showNickName;//: 昵称
    private String showHeadImg;//: 头像
    private String sex;//性别 :1男，0女
    /**
     * By their comments, regWayId and thirdType use the same codes, but they are separate fields.
     * Like sex, they hold those codes as strings, so checks must compare text such as "1".
     */
    private String regWayId;//: 注册方式id ：qq 1，weChat 2, weibo 3
    private String thirdType;//: 第三方标识 qq 1，weChat 2, weibo 3
    private String thirdLoginId;//:第三方登入id
    private String id;//三个关键字

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShowNickName() {
        return showNickName;
    }

    public void setShowNickName(String showNickName) {
        this.showNickName = showNickName;
    }

    public String getShowHeadImg() {
        return showHeadImg;
    }

    public void setShowHeadImg(String showHeadImg) {
        this.showHeadImg = showHeadImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public String getRegWayId() {
        return regWayId;
    }

    public void setRegWayId(String regWayId) {
        this.regWayId = regWayId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThirdLoginId() {
        return thirdLoginId;
    }

    public void setThirdLoginId(String thirdLoginId) {
        this.thirdLoginId = thirdLoginId;
    }
}
