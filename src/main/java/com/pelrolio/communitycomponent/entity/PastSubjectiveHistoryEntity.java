/*
 * Read-only record keyed by a uuid string, with title, a long submitDate, int answerTime, and
 * drillForm and volumeId strings. Here submitDate is a long, whereas in ObjectiveHistoryEntity it
 * is a string.
 */
package com.pelrolio.communitycomponent.entity;

public class PastSubjectiveHistoryEntity {
    private String uuid;
    private String title;
    private long submitDate;
    private int answerTime;
    private String drillForm;
    private String volumeId;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public String getDrillForm() {
        return drillForm;
    }

    public String getVolumeId() {
        return volumeId;
    }
}
