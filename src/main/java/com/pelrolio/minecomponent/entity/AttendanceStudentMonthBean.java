package com.pelrolio.minecomponent.entity;

import java.util.List;

public class AttendanceStudentMonthBean {
    private List<String> monthList;
    private String score;
    private String stuName;

    public List<String> getMonthList() {
        return monthList;
    }

    public String getScore() {
        return score;
    }

    public String getStuName() {
        return stuName;
    }
}
