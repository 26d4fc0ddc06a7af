/*
 * Holds a string nd and a list of per-question records. Each QuestionsEntity holds an id, two
 * string values, an int time and a collected flag.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class ExaminationPaperEntity {
    private String nd;
    /**
     * Null until set; setQuestions keeps the caller's list reference rather than copying it.
     */
    private List<QuestionsEntity> questions;

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public List<QuestionsEntity> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsEntity> questions) {
        this.questions = questions;
    }

    /**
     * Declared static, so items can be built on their own. isCollected starts false and doTime
     * starts at 0. zql and ycx stay strings, so any numeric use needs parsing by the caller.
     */
    public static class QuestionsEntity {
        private String questionId;
        private String zql;//正确率
        private int doTime;//做题时间
        private String ycx;//易错项
        private boolean isCollected;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getZql() {
            return zql;
        }

        public void setZql(String zql) {
            this.zql = zql;
        }

        public String getYcx() {
            return ycx;
        }

        public void setYcx(String ycx) {
            this.ycx = ycx;
        }


        public boolean isCollected() {
            return isCollected;
        }

        /**
         * The setter drops the "is" prefix and is named setCollected, while the getter keeps it as
         * isCollected.
         */
        public void setCollected(boolean collected) {
            isCollected = collected;
        }
        public int getDoTime() {
            return doTime;
        }

        public void setDoTime(int doTime) {
            this.doTime = doTime;
        }
    }
}
