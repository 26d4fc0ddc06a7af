package com.pelrolio.minecomponent.entity;

public class PracticeAnswerEntity {
    private boolean answer;
    private String answerContent;
    private boolean userAnswer;

    public boolean isAnswer() {
        return answer;
    }

    public void setAnswer(boolean answer) {
        this.answer = answer;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public boolean isUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(boolean userAnswer) {
        this.userAnswer = userAnswer;
    }
}
