package com.pelrolio.mediacomponent.entity;

/**
 * One option of an objective question and whether it is ticked.
 */
public class PracticeAnswersEntity {
    private String answer;
    private boolean checked;

    public PracticeAnswersEntity(String answer, boolean checked) {
        this.answer = answer;
        this.checked = checked;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
