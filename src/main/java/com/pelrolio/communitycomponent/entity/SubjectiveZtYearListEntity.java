/*
 * Tracks progress for one year label: a completion flag and a resume position, which start at
 * false and 0 for every new instance.
 */
package com.pelrolio.communitycomponent.entity;

public class SubjectiveZtYearListEntity {
    private String year;
    private boolean isContinue = false;//默认false（未做完），true做过
    private int lastPosition = 0;//上次做题位置

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isContinue() {
        return isContinue;
    }

    /**
     * The parameter is named aContinue because continue is a Java keyword.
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
}
