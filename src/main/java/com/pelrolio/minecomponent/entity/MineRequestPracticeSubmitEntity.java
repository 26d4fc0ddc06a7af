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

    public static class QtListBean {
        private String answer;
        private String content;
        private String isRight;
        private String material;
        private String optionList;
        private int position;
        private String questionId;
        private String questionType;
        private String type;
        private String wzjx;
        private String xzAnswer;

        public String getAnswer() {
            return answer;
        }

        public String getContent() {
            return content;
        }

        public String getIsRight() {
            return isRight;
        }

        public void setIsRight(String isRight) {
            this.isRight = isRight;
        }

        public String getMaterial() {
            return material;
        }

        public String getOptionList() {
            return optionList;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWzjx() {
            return wzjx;
        }

        public String getXzAnswer() {
            return xzAnswer;
        }

        public void setXzAnswer(String xzAnswer) {
            this.xzAnswer = xzAnswer;
        }
    }
}
