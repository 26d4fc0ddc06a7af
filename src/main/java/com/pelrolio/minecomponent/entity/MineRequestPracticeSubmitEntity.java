/*
 * Builds a practice submission: bjId, a dayTime string and a list of per-question results. Each
 * result stores its position, correctness, chosen answer, question id and type; only position,
 * isRight and xzAnswer can be read back.
 */
package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MineRequestPracticeSubmitEntity {
    private String bjId;
    private String dayTime;
    private List<QtListBean> qtList;

    public void setBjId(String bjId) {
        this.bjId = bjId;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public void setQtList(List<QtListBean> qtList) {
        this.qtList = qtList;
    }

    /**
     * getPosition, getIsRight and getXzAnswer let a caller find and update an entry it already
     * added, while questionId and type are write-only.
     */
    public static class QtListBean {
        private String isRight;
        /**
         * A primitive int that reads as 0 if unset, so an unset entry looks the same as one at
         * position 0.
         */
        private int position;
        private String questionId;
        private String type;
        /**
         * Stays null until set; nothing here checks it against the question's options.
         */
        private String xzAnswer;

        public String getIsRight() {
            return isRight;
        }

        public void setIsRight(String isRight) {
            this.isRight = isRight;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getXzAnswer() {
            return xzAnswer;
        }

        public void setXzAnswer(String xzAnswer) {
            this.xzAnswer = xzAnswer;
        }
    }
}
