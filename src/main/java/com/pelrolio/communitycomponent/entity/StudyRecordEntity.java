/*
 * Mutable record of one study summary: four int counters and a display date string, each written
 * by its setter and read by its getter, with no validation or derived values.
 */
package com.pelrolio.communitycomponent.entity;

public class StudyRecordEntity {

        /**
         * Each int field starts at 0 and showDate at null until its setter runs, so an unset
         * record reads as zero counts with no date.
         */
        private int answerTime;
        private int integral;
        private int num;
        private int rightNum;
        private String showDate;

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }

        public int getAnswerTime() {
            return answerTime;
        }

        public int getIntegral() {
            return integral;
        }

        public int getNum() {
            return num;
        }

        public int getRightNum() {
            return rightNum;
        }

        public String getShowDate() {
            return showDate;
    }
}
