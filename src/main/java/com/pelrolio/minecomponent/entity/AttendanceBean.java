package com.pelrolio.minecomponent.entity;

import java.util.List;

public class AttendanceBean {
    private int count;
    private List<ListDTO> list;

    public int getCount() {
        return count;
    }

    public List<ListDTO> getList() {
        return list;
    }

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

        public String getEnd() {
            return end;
        }

        public String getScore() {
            return score;
        }

        public String getState() {
            return state;
        }

        public String getStuName() {
            return stuName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
