/*
 * Request body of year, teacherId and courseType strings with setters only; any setter not called
 * leaves its field null.
 */
package com.pelrolio.mediacomponent.entity;

public class RequestMediaObjectiveListEntity {
    private String year;
    private String teacherId;
    private String courseType;

    public void setYear(String year) {
        this.year = year;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
}
