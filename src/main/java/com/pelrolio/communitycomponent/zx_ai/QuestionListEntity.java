/*
 * Fields of one exercise entry: id, title, status, prompt, two long and one string time field,
 * whether it can be continued, and the last position. Only isContinue and lastPosition have
 * setters, so they are the only fields this class lets code change after the object is filled.
 */
package com.pelrolio.communitycomponent.zx_ai;

public class QuestionListEntity {
    private String id;
    private boolean isContinue;
    private String exerciseStatus;
    private long currentTime;
    private long endDate;
    private String title;
    private String endTime;
    /**
     * An int that stays 0 until it is set.
     */
    private int lastPosition;
    private String prompt;

    public String getId() {
        return id;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    public String getExerciseStatus() {
        return exerciseStatus;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getTitle() {
        return title;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public String getPrompt() {
        return prompt;
    }
}
