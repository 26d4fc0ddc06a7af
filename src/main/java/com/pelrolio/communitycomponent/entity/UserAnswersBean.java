/*
 * Pairs a question id with an answer string and an int time, written only through setters and not
 * read back here.
 */
package com.pelrolio.communitycomponent.entity;

public class UserAnswersBean {
    private String questionId;
    private String answer;
    private int time;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
