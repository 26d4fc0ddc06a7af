/*
 * Carries one post record, with author details and two counts, and implements Android's Parcelable
 * so it can be passed through a Parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, because a Parcel stores no field names. CREATOR is the entry
 * point the platform uses to rebuild instances, and the no-arg constructor plus setters is the
 * other way to build one.
 */
package com.pelrolio.communitycomponent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AllPostEntity implements  Parcelable {
    /**
     * writeToParcel skips flag, so an instance rebuilt through CREATOR always has flag false,
     * whatever the original held.
     */
    private boolean flag = false;
    private int answerNum;
    private long commentTime;
    private String questionComments;
    private String tieziId;
    private int tongWenCount;
    private String userIcon;
    private String userId;
    private String userNickName;

    /**
     * Reads in exactly the order writeToParcel writes: int, long, string, string, int, string,
     * string, string. Reordering one side without the other shifts every later value into the
     * wrong field.
     */
    protected AllPostEntity(Parcel in) {
        answerNum = in.readInt();
        commentTime = in.readLong();
        questionComments = in.readString();
        tieziId = in.readString();
        tongWenCount = in.readInt();
        userIcon = in.readString();
        userId = in.readString();
        userNickName = in.readString();
    }

    /**
     * Builds an instance field by field through the setters; numbers start at 0 and strings at
     * null.
     */
    public AllPostEntity() {

    }


    /**
     * The platform finds this static field by the name CREATOR when it unparcels instances and
     * when it allocates typed arrays.
     */
    public static final Creator<AllPostEntity> CREATOR = new Creator<AllPostEntity>() {
        @Override
        public AllPostEntity createFromParcel(Parcel in) {
            return new AllPostEntity(in);
        }

        @Override
        public AllPostEntity[] newArray(int size) {
            return new AllPostEntity[size];
        }
    };

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public String getQuestionComments() {
        return questionComments;
    }

    public void setQuestionComments(String questionComments) {
        this.questionComments = questionComments;
    }

    public String getTieziId() {
        return tieziId;
    }

    public void setTieziId(String tieziId) {
        this.tieziId = tieziId;
    }

    public int getTongWenCount() {
        return tongWenCount;
    }

    public void setTongWenCount(int tongWenCount) {
        this.tongWenCount = tongWenCount;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Null strings round-trip, because writeString accepts null and
     * readString returns it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(answerNum);
        parcel.writeLong(commentTime);
        parcel.writeString(questionComments);
        parcel.writeString(tieziId);
        parcel.writeInt(tongWenCount);
        parcel.writeString(userIcon);
        parcel.writeString(userId);
        parcel.writeString(userNickName);
    }
}
