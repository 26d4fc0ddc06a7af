/*
 * Holds one node's display state: name and id strings, a string correct rate, and int lock, star
 * and finish values that default to 0.
 */
package com.pelrolio.communitycomponent.entity;

public class GameNodeEntity {

    /**
     * correctRate is a string, so a caller must parse it before any numeric comparison.
     */
    private String correctRate;
    private String victoryName;
    /**
     * lockState, starRate and isFinish are ints whose meanings are not defined in this class.
     * GameSectionEntity describes lockState 0 as unlocked and 1 as locked, but nothing here
     * enforces that.
     */
    private int lockState;
    private String victoryId;
    private int starRate;
    private int isFinish;

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getVictoryName() {
        return victoryName;
    }

    public void setVictoryName(String victoryName) {
        this.victoryName = victoryName;
    }

    public int getLockState() {
        return lockState;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public String getVictoryId() {
        return victoryId;
    }

    public void setVictoryId(String victoryId) {
        this.victoryId = victoryId;
    }

    public int getStarRate() {
        return starRate;
    }

    public void setStarRate(int starRate) {
        this.starRate = starRate;
    }
}
