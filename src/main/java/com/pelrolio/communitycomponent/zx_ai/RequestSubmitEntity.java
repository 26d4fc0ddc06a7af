/*
 * Body for submitting answers: answerList holds AnswerListBean entries, each with volumnId,
 * stemId, answerTime and id-and-answer pairs for its questions. There are only setters, so the
 * values are written here and read by whatever turns the fields into a request.
 */
package com.pelrolio.communitycomponent.zx_ai;

import java.util.List;

public class RequestSubmitEntity {
    private List<AnswerListBean> answerList;

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    public static class AnswerListBean {
        private int volumnId;
        private int stemId;
        private int answerTime;
        private List<AnswerListBean.QuestionListBean> questionList;

        public void setVolumnId(int volumnId) {
            this.volumnId = volumnId;
        }

        public void setStemId(int stemId) {
            this.stemId = stemId;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public void setQuestionList(List<AnswerListBean.QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        public static class QuestionListBean {
            /**
             * Question ids are strings, while volumnId and stemId above are ints.
             */
            private String id;
            private String answer;

            public void setId(String id) {
                this.id = id;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
