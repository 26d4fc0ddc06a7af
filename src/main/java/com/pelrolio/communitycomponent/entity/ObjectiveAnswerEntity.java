package com.pelrolio.communitycomponent.entity;

/**
 * One option row of an objective question: its letter ("A."), its text, whether it is the right
 * answer and whether the user chose it.
 */
public class ObjectiveAnswerEntity {
    private String option;
    private String answer;
    private boolean isAnswer;
    private boolean isUserAnswer;

    public ObjectiveAnswerEntity(String option, String answer) {
        this.option = option;
        this.answer = answer;
    }

    public String getOption() {
        return option;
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
        return isUserAnswer;
    }

    public void setUserAnswer(boolean userAnswer) {
        isUserAnswer = userAnswer;
    }
}
