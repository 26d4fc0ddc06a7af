/*
 * Carries a user's profile as strings plus one int score, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes fifteen strings and then the score, and CREATOR
 * rebuilds a new object by reading them back in that same order. The two methods share no state,
 * so that order is the only contract between them. Some fields are public and can be set directly,
 * bypassing the setters.
 */
package com.pelrolio.communitycomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息 实体类
 */
public class UserInfoEntity implements Parcelable {

    /**
     * Public fields can be read or assigned without the accessors, and every one of them still
     * travels through the Parcel.
     */
    public String showNickName;
    public String showHeadImg;
    public String email;
    public String id;
    public String lastLoginDate;
    public String mobile;
    public String regWayId;
    public String sex;
    public String sheng;
    public String shi;
    public String xian;
    public String headImg;
    /**
     * totalScore, showNickName, showHeadImg and email are written to the Parcel after the other
     * fields.
     */
    private int totalScore;

    /**
     * Private, yet written to and read from the Parcel just like the public fields.
     */
    private String taskFlag;
 /**
  * Stored and parcelled as a String, tenth in the write order, so any numeric use must parse it.
  */
 public String totalCount;
    private String jfLevel;

    public String getTaskFlag() {
        return taskFlag;
    }

    public void setTaskFlag(String taskFlag) {
        this.taskFlag = taskFlag;
    }

    public String getJfLevel() {
        return jfLevel;
    }

    public void setJfLevel(String jfLevel) {
        this.jfLevel = jfLevel;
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

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Android finds this public static final field by the name CREATOR when it unparcels the
     * class; createFromParcel starts from an empty object and fills it field by field.
     */
    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel in) {
            UserInfoEntity userInfoEntity = new UserInfoEntity();
            // Reads mirror writeToParcel exactly, with headImg first and totalScore last. Swapping
            // or skipping one read would shift every later value into the wrong field.
            userInfoEntity.headImg = in.readString();
            userInfoEntity.id = in.readString();
            userInfoEntity.lastLoginDate = in.readString();
            userInfoEntity.mobile = in.readString();
            userInfoEntity.regWayId = in.readString();
            userInfoEntity.sex = in.readString();
            userInfoEntity.sheng = in.readString();
            userInfoEntity.shi = in.readString();
            userInfoEntity.xian = in.readString();
            userInfoEntity.totalCount = in.readString();
            userInfoEntity.taskFlag = in.readString();
            userInfoEntity.jfLevel = in.readString();
            userInfoEntity.showNickName = in.readString();
            userInfoEntity.showHeadImg = in.readString();
            userInfoEntity.email = in.readString();
            // The score is the only int and is read last, matching the final writeInt; a null
            // string written earlier comes back as null.
            userInfoEntity.totalScore = in.readInt();
            return userInfoEntity;
        }

        @Override
        public UserInfoEntity[] newArray(int i) {
            // Returns an array of the requested length whose slots are all null.
            return new UserInfoEntity[i];
        }
    };

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegWayId() {
        return regWayId;
    }


    public String getSex() {
        return sex;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
    }

    public String getXian() {
        return xian;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegWayId(String regWayId) {
        this.regWayId = regWayId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public void setXian(String xian) {
        this.xian = xian;
    }


    @Override
    public int describeContents() {
        // 0 means no special contents, such as file descriptors, are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(headImg);
        parcel.writeString(id);
        parcel.writeString(lastLoginDate);
        parcel.writeString(mobile);
        parcel.writeString(regWayId);
        parcel.writeString(sex);
        parcel.writeString(sheng);
        parcel.writeString(shi);
        parcel.writeString(xian);
        parcel.writeString(totalCount);
        parcel.writeString(taskFlag);
        parcel.writeString(jfLevel);
        parcel.writeString(showNickName);
        parcel.writeString(showHeadImg);
        parcel.writeString(email);
        parcel.writeInt(totalScore);
    }


}
