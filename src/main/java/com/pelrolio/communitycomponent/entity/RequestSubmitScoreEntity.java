package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class RequestSubmitScoreEntity {
    private String uuid;
    private List questionList;
    private String itemId;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List questionList) {
        this.questionList = questionList;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public static class QuestionListBean {
        private String questionId;

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
