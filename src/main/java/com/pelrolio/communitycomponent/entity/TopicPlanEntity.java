/*
 * Holds a review plan as plain data: a start date, a plan flag, two day counts, a list of record
 * strings and a list of nested task entries that each carry their own dates, counts and text. No
 * method does more than read or replace one field, so every rule about what the values mean lives
 * in the code that fills and reads this object.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

/*专题课程费后复习*/
public class TopicPlanEntity {

    private String startDate;
    /**
     * Kept as a String rather than a boolean, so callers must compare its text; nothing here
     * limits which values it holds.
     */
    private String isPlan;
    /**
     * Both day counts are plain ints that start at 0 and are never checked against, or derived
     * from, the dates here.
     */
    private int sumDays;
    private int examDays;
    /**
     * Both lists stay null until a setter runs, and the setters keep the caller's list reference,
     * so later changes to that list show through the getters.
     */
    private List<String> userTaskRecords;
    private List<UserTaskBean> userTask;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getIsPlan() {
        return isPlan;
    }

    public void setIsPlan(String isPlan) {
        this.isPlan = isPlan;
    }

    public int getSumDays() {
        return sumDays;
    }

    public void setSumDays(int sumDays) {
        this.sumDays = sumDays;
    }

    public int getExamDays() {
        return examDays;
    }

    public void setExamDays(int examDays) {
        this.examDays = examDays;
    }

    public List<String> getUserTaskRecords() {
        return userTaskRecords;
    }

    public void setUserTaskRecords(List<String> userTaskRecords) {
        this.userTaskRecords = userTaskRecords;
    }

    public List<UserTaskBean> getUserTask() {
        return userTask;
    }

    public void setUserTask(List<UserTaskBean> userTask) {
        this.userTask = userTask;
    }

    /**
     * Static nested type, so entries can be built without an outer plan instance; each one
     * describes a single task with its own start and end date strings.
     */
    public static class UserTaskBean {

        private String data;
        private String endDate;
        /**
         * Like the other int fields of an entry, starts at 0 when the source leaves it out.
         */
        private int days;
        private String prompt;
        private String startDate;
        private String phaseTarget;
        private String name;
        private int zkg;
        private int num;
        private String remarks;
        private  String questions;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getZkg() {
            return zkg;
        }

        public void setZkg(int zkg) {
            this.zkg = zkg;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getPhaseTarget() {
            return phaseTarget;
        }

        public void setPhaseTarget(String phaseTarget) {
            this.phaseTarget = phaseTarget;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
