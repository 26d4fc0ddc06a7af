/*
 * Parsed attendance data: a count plus ListDTO rows, each with begin and end strings, a score, a
 * state and two names. Every field has a plain getter and setter. Nothing is checked, so count
 * need not match the list size and absent fields stay null.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class AttendanceBean {
    private int count;
    private List<ListDTO> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One attendance row; every field stays null when absent, and the score is kept as a string.
     */
    public static class ListDTO {
        private String begin;
        private String end;
        private String score;
        private String state;
        private String stuName;
        private String userName;

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
