/*
 * Mutable holder of twelve values (eight ints, one float and three strings), each reached through
 * a plain getter and setter with no validation, conversion or derived field. Until a setter runs,
 * the numbers read as zero and the strings as null, so a caller that must tell "unset" from a real
 * zero has to track that itself.
 */
package com.pelrolio.communitycomponent.entity;

public class GameUserInfoEntity {
    /**
     * Kept as an int, so the setter takes any value with no range or unit check.
     */
    private int startTime;

    private int totalProblemNum;

    /**
     * Stored exactly as passed; nothing here scales or clamps it, so the caller decides whether it
     * holds a fraction or a percentage.
     */
    private float correctRate;

    /**
     * Typed as int rather than boolean, so any integer can be stored; this class gives no meaning
     * to particular values.
     */
    private int isFinish;

    private int compishSectionNum;

    private int doTureNum;

    private String lawId;

    private int useDays;

    private int chapterNum;

    private String lawName;

    private String levelName;

    private int levelNum;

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

    public float getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(float correctRate) {
        this.correctRate = correctRate;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getCompishSectionNum() {
        return compishSectionNum;
    }

    public void setCompishSectionNum(int compishSectionNum) {
        this.compishSectionNum = compishSectionNum;
    }

    public int getDoTureNum() {
        return doTureNum;
    }

    public void setDoTureNum(int doTureNum) {
        this.doTureNum = doTureNum;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public int getUseDays() {
        return useDays;
    }

    public void setUseDays(int useDays) {
        this.useDays = useDays;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

}
