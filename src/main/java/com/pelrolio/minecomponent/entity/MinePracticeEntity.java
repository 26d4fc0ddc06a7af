package com.pelrolio.minecomponent.entity;

import java.util.List;

public class MinePracticeEntity {
    private List<QtListBean> qtList;

    public List<QtListBean> getQtList() {
        return qtList;
    }

    public static class QtListBean {
        private String answer;
        private String content;
        private String isRight;
        private String material;
        private List<OptionListBean> optionList;
        private String position;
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

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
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

        public static class OptionListBean {
            private String content;
            private String isAnswer;
            private boolean userAnswer;
            private String xh;

            public String getContent() {
                return content;
            }

            public String getIsAnswer() {
                return isAnswer;
            }

            public boolean isUserAnswer() {
                return userAnswer;
            }

            public void setUserAnswer(boolean userAnswer) {
                this.userAnswer = userAnswer;
            }

            public String getXh() {
                return xh;
            }
        }
    }
}
