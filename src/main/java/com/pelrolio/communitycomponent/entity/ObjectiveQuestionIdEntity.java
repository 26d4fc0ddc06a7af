/*
 * Per-question state that implements Serializable, so whole instances can pass through Java
 * serialization. It holds an id, a questionId, the user's answer string, a sign flag and two
 * collection markers, isCollected and isCol. Every field except isCol can be both read and
 * written.
 */
package com.pelrolio.communitycomponent.entity;

import java.io.Serializable;
public class ObjectiveQuestionIdEntity implements Serializable {
    private String id;
    private String questionId;
    private String isCollected;
    /**
     * Unlike isCollected, this has a getter but no setter, so code here can read it but not change
     * it.
     */
    private String isCol;
    /**
     * Stays null until setUserAnswer is called, so readers should handle null.
     */
    private String userAnswer;
    private boolean sign;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    public String getIsCol() {
        return isCol;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
