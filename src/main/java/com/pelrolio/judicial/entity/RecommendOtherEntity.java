/*
 * Carries a home text string, a list of exam time entries and a learnTime value stored as a long.
 * Each exam time entry has its own examTime and text strings.
 */
package com.pelrolio.judicial.entity;

import java.util.List;

public class RecommendOtherEntity {

    private String      homeText;
    private List<ExamTimeListBean> examTimeList;

    public long getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(long learnTime) {
        this.learnTime = learnTime;
    }

    /**
     * learnTime is a primitive long, so it reads 0 when never set, while the object fields read
     * null.
     */
    private long      learnTime;

    public String getHomeText() {
        return homeText;
    }

    public void setHomeText(String homeText) {
        this.homeText = homeText;
    }

    public List<ExamTimeListBean> getExamTimeList() {
        return examTimeList;
    }

    public void setExamTimeList(List<ExamTimeListBean> examTimeList) {
        this.examTimeList = examTimeList;
    }

    public static class ExamTimeListBean {

        /**
         * examTime is kept as text, so any date parsing or ordering is left to the caller.
         */
        private String examTime;
        private String text;

        public String getExamTime() {
            return examTime;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
