/*
 * Holds an exerciseId and a year as strings; both are null until set, and the year stays text that
 * is never checked as a number.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestObjectiveNbztEntity {
    private String exerciseId;
    private String year;

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
