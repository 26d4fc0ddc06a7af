/*
 * Holds two int counts and a year string, plus a boolean and an int position that start explicitly
 * at false and 0.
 */
package com.pelrolio.communitycomponent.entity;

public class PastExamSubjectiveEntity {
    private int allCount;
    private String year;
    private int answerCount;
    private boolean isContinue = false;
    private int lastPosition = 0;

    public boolean isContinue() {
        return isContinue;
    }

    /**
     * Pairs with isContinue() as a boolean property named continue; the parameter is aContinue
     * because continue is a reserved word in Java.
     */
    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }
}
