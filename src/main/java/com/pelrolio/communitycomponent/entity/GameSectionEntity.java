/*
 * Holds one section's progress for display: counters as ints, and name, id, total and rate as
 * strings, plus lock and star state. The fields are independent. Nothing here computes correctRate
 * from doTureNum and totalProblemNum, or checks complishVictoryNum against victoryNum.
 */
package com.pelrolio.communitycomponent.entity;

public class GameSectionEntity {

    private int starRate;//冒险星变化率
    /**
     * Only 0 and 1 are described, but the setter accepts any int, so other values pass through
     * unchecked.
     */
    private int lockState;//0未锁定或者解锁,1已经锁定
    // 当前正确数量
    private int doTureNum;
    // 完成关卡数量
    private int complishVictoryNum;
    // 是否完成
    private int isFinish;
    // 当前关卡名称
    private String chapterName;
    // 当前关卡Id
    private String chapterId;
    // 关卡数量
    private int victoryNum;
    // 当前总题量
    private String totalProblemNum;
    // 正确率
    private String correctRate;


    /**
     * totalProblemNum is a string here, unlike the int of the same name in GameLawsEntity, so code
     * that moves values between the two must convert.
     */
    public String getTotalProblemNum() {
        return totalProblemNum;
    }

    public void setTotalProblemNum(String totalProblemNum) {
        this.totalProblemNum = totalProblemNum;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getVictoryNum() {
        return victoryNum;
    }

    public void setVictoryNum(int victoryNum) {
        this.victoryNum = victoryNum;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * Keeps the doTureNum spelling used in GameLawsEntity; both hold an int count that defaults to
     * 0.
     */
    public int getDoTureNum() {
        return doTureNum;
    }

    public void setDoTureNum(int doTureNum) {
        this.doTureNum = doTureNum;
    }

    public int getComplishVictoryNum() {
        return complishVictoryNum;
    }

    public void setComplishVictoryNum(int complishVictoryNum) {
        this.complishVictoryNum = complishVictoryNum;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    /**
     * starRate accepts any int, and no range is enforced.
     */
    public int getStarRate() {
        return starRate;
    }

    public void setStarRate(int starRate) {
        this.starRate = starRate;
    }
}
