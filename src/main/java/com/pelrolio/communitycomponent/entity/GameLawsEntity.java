/*
 * Holds progress statistics for one item as plain fields: counts as ints, and rate, days and level
 * name as strings. No field is derived from another, so correctRate is not computed from doTureNum
 * and totalProblemNum here. Whoever fills the object must keep these values consistent.
 */
package com.pelrolio.communitycomponent.entity;

public class GameLawsEntity {
    private String lawId;//法律ID
    private String lawName;//法律Name
    /**
     * Despite its name, startTime is an int count, not a timestamp.
     */
    private int startTime;//总开始次数
    private int totalProblemNum;//总做题数
    private int doTureNum;//总做对题数
    /**
     * isFinish is an int, not a boolean; its allowed values are not defined or checked here.
     */
    private int isFinish;//是否完成
    private int chapterNum;//共计章节数
    /**
     * compishSectionNum is a plain int count; nothing checks it against chapterNum.
     */
    private int compishSectionNum;//共计节数
    private String correctRate;//总正确率
    /**
     * useDays is a string even though it holds a count, so a caller must parse it before comparing
     * or adding.
     */
    private String useDays;//用户坚持学习天数
    private String levelName;//等级名称

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getTotalProblemNum() {
        return totalProblemNum;
    }

    public void setTotalProblemNum(int totalProblemNum) {
        this.totalProblemNum = totalProblemNum;
    }

    public int getDoTureNum() {
        return doTureNum;
    }

    public void setDoTureNum(int doTureNum) {
        this.doTureNum = doTureNum;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public int getCompishSectionNum() {
        return compishSectionNum;
    }

    public void setCompishSectionNum(int compishSectionNum) {
        this.compishSectionNum = compishSectionNum;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public String getUseDays() {
        return useDays;
    }

    public void setUseDays(String useDays) {
        this.useDays = useDays;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
