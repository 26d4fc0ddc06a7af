/*
 * Mutable triple of name, score and totalScore. Nothing checks that score stays between 0 and
 * totalScore, so a score of 120 with totalScore 100 is stored as given.
 */
package com.pelrolio.communitycomponent.entity;

public class ReportScoreEntity {
    private String name;
    private int score;
    private int totalScore;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
