/*
 * A student's attendance for a month: the student's name, a score kept as a string, and a list of
 * strings for the month's entries; nothing checks the list's length or content.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class AttendanceStudentMonthBean {
    private List<String> monthList;
    private String score;
    private String stuName;

    public List<String> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<String> monthList) {
        this.monthList = monthList;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
}
