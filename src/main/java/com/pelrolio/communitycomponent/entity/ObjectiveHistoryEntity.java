/*
 * Read-only record of one past objective attempt: id and testId, title, submitDate as a string,
 * int rightNum and wrongNum, string totalNum, int answerTime, type and year. The ints read 0 and
 * the strings null when unfilled.
 */
package com.pelrolio.communitycomponent.entity;

public class ObjectiveHistoryEntity {
    private String id;
    private String title;
    private String submitDate;
    private int rightNum;
    private int wrongNum;
    /**
     * Kept as a string while rightNum and wrongNum are ints, so any sum or comparison needs
     * parsing first; for example "10" must become 10 before comparing it with 7 plus 3.
     */
    private String totalNum;
    private int answerTime;
    private String type;
    private String year;
    private String testId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public int getRightNum() {
        return rightNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public String getTestId() {
        return testId;
    }
}
