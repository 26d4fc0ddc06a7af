/*
 * Holds three string fields, courseType, subjectCategory and year, behind plain getters and
 * setters; year is kept as a string, so no numeric parsing or range check happens here.
 */
package com.pelrolio.mediacomponent.entity;

public class MediaRequestPointEntity {
    private String courseType;
    private String subjectCategory;
    private String year;

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getSubjectCategory() {
        return subjectCategory;
    }

    public void setSubjectCategory(String subjectCategory) {
        this.subjectCategory = subjectCategory;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
