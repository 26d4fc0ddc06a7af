/*
 * Holds the signed-in user's profile as a serializable bean whose fields are all Strings,
 * including age and the flag-like fields, so callers compare text rather than numbers or booleans.
 * Only the implicit no-arg constructor exists, and each field is null until set. userName is
 * reachable through two differently spelled accessor pairs that share the one field.
 */
package com.pelrolio.app.entity;

import java.io.Serializable;

/**
 * The signed-in user's profile (main server).
 */
public class UserInfoEntity implements Serializable {
    private String id;
    /**
     * Shared by two accessor pairs, so a value written through either spelling is read back
     * through both.
     */
    private String userName;
    private String ncName;
    private String loadImage;
    private String sex;
    /**
     * Age is text: an empty or non-numeric value passes through unchanged, and any arithmetic
     * needs parsing by the caller.
     */
    private String age;
    /**
     * province, city and county are three independent strings; nothing here checks that they agree
     * with one another.
     */
    private String province;
    private String city;
    private String county;
    private String introduction;
    private String profession;
    private String startTime;
    private String thirdType;
    private String wechatId;
    private String wechatNc;
    /**
     * ifLaw and ifPass are strings that are null when absent, so a comparison written as
     * constant.equals(ifLaw) avoids a NullPointerException.
     */
    private String ifLaw;
    private String ifPass;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Reads the same field as getUserName; for example, setUserName("a") followed by
     * setUserNmae("b") makes both getters return "b".
     */
    public String getUserNmae() {
        return userName;
    }

    public void setUserNmae(String userNmae) {
        this.userName = userNmae;
    }

    public String getNcName() {
        return ncName;
    }

    public void setNcName(String ncName) {
        this.ncName = ncName;
    }

    public String getLoadImage() {
        return loadImage;
    }

    public void setLoadImage(String loadImage) {
        this.loadImage = loadImage;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getWechatNc() {
        return wechatNc;
    }

    public void setWechatNc(String wechatNc) {
        this.wechatNc = wechatNc;
    }

    public String getIfLaw() {
        return ifLaw;
    }

    public void setIfLaw(String ifLaw) {
        this.ifLaw = ifLaw;
    }

    public String getIfPass() {
        return ifPass;
    }

    public void setIfPass(String ifPass) {
        this.ifPass = ifPass;
    }
}
