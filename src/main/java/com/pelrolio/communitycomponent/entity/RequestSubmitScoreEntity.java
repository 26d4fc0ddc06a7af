/*
 * Carries scores for one item: a uuid, an itemId and a list of QuestionListBean, each pairing a
 * question id with an int score. Only the list has a getter, and it returns the stored list
 * itself, so callers can edit it in place.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class RequestSubmitScoreEntity {
    private String uuid;
    private List<QuestionListBean> questionList;
    private String itemId;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * A score left unset through setScore reads as 0, the same as a real score of zero.
     */
    public static class QuestionListBean {
        private String questionId;
        private int score;

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
