package com.pelrolio.minecomponent.entity;

/**
 * One option row of the old after-class practice: its text, its letter, whether it is a correct
 * option and whether the user picked it.
 */
public class PracticeAnswerEntity {
    private String answerContent;
    private String answer;
    private boolean isAnswer;
    private boolean userAnswer;

    public PracticeAnswerEntity(String answerContent, String answer) {
        this.answerContent = answerContent;
        this.answer = answer;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public boolean isUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(boolean userAnswer) {
        this.userAnswer = userAnswer;
    }
}
