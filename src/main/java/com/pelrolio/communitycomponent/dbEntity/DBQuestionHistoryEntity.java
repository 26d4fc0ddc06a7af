/*
 * A flat record extending DBFlow's BaseModel: twenty-six private fields, each with a plain getter
 * and setter, with no validation or derived values. Twenty-two fields are Strings, including year
 * and every id field except id itself. position, size and id are ints and timeStamp is a long, so
 * unset numbers read as 0 and unset Strings as null.
 */
package com.pelrolio.communitycomponent.dbEntity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DBQuestionHistoryEntity extends BaseModel {
    /**
     * uuid is a String, while id further down is a separate int; neither setter ties one to the
     * other.
     */
    private String uuid;
    private String correctType;
    /**
     * questionType and qtype are two separate String fields; setting one does not change the
     * other.
     */
    private String questionType;
    private String qtype;
    /**
     * Stored as text rather than as a number, so the value is kept exactly as set, leading zeros
     * or other characters included.
     */
    private String year;
    private String law;
    private String chapter;
    /**
     * Fields ending in Json are plain Strings. Nothing in this class builds or parses their text,
     * so callers must write and read it in the same form.
     */
    private String vipParamsJson;
    private String homeShowName;
    /**
     * position and size are independent ints, and the setters take any value, negatives included,
     * so any bound of position by size is up to callers.
     */
    private int position;
    /**
     * spare1, spare2 and spare3 are String fields with no use in this class beyond their
     * accessors.
     */
    private String spare1;
    private String zjmcRequestJson;
    private String exerciseId;
    private String questionIdJson;
    /**
     * A long, so values past 2147483647, where an int would overflow, are stored exactly.
     */
    private long timeStamp;
    private String zkgType;
    private int size;
    private String vipPlanId;
    private String vipPlanType;
    private String groupId;
    private String userId;
    /**
     * An int defaulting to 0 until setId runs, so a record never given an id reads back as 0
     * rather than null.
     */
    private int id;
    private String wrmkRequestJson;
    private String volumeId;
    private String spare2;
    private String spare3;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCorrectType() {
        return correctType;
    }

    public void setCorrectType(String correctType) {
        this.correctType = correctType;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLaw() {
        return law;
    }

    public void setLaw(String law) {
        this.law = law;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getVipParamsJson() {
        return vipParamsJson;
    }

    public void setVipParamsJson(String vipParamsJson) {
        this.vipParamsJson = vipParamsJson;
    }

    public String getHomeShowName() {
        return homeShowName;
    }

    public void setHomeShowName(String homeShowName) {
        this.homeShowName = homeShowName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public String getZjmcRequestJson() {
        return zjmcRequestJson;
    }

    public void setZjmcRequestJson(String zjmcRequestJson) {
        this.zjmcRequestJson = zjmcRequestJson;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getQuestionIdJson() {
        return questionIdJson;
    }

    public void setQuestionIdJson(String questionIdJson) {
        this.questionIdJson = questionIdJson;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getZkgType() {
        return zkgType;
    }

    public void setZkgType(String zkgType) {
        this.zkgType = zkgType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getVipPlanId() {
        return vipPlanId;
    }

    public void setVipPlanId(String vipPlanId) {
        this.vipPlanId = vipPlanId;
    }

    public String getVipPlanType() {
        return vipPlanType;
    }

    public void setVipPlanType(String vipPlanType) {
        this.vipPlanType = vipPlanType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWrmkRequestJson() {
        return wrmkRequestJson;
    }

    public void setWrmkRequestJson(String wrmkRequestJson) {
        this.wrmkRequestJson = wrmkRequestJson;
    }

    public String getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(String volumeId) {
        this.volumeId = volumeId;
    }

    public String getSpare2() {
        return spare2;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public String getSpare3() {
        return spare3;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }
}
