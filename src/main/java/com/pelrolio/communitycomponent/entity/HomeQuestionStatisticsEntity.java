/*
 * Groups two int counts, zkg, lawId, lawName and qtype with a DBQuestionHistoryEntity reference,
 * all set and read through plain accessors with no computed values.
 */
package com.pelrolio.communitycomponent.entity;

import com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity;

public class HomeQuestionStatisticsEntity {
    private int allCount;
    private String lawId;
    private String lawName;
    /**
     * Holds the reference passed in, not a copy, so later changes to that DBQuestionHistoryEntity
     * show through the getter; null until set.
     */
    private DBQuestionHistoryEntity historyEntity;
    private String qtype;
    private int zkg;
    /**
     * allCount and answerCount are independent; nothing here keeps answerCount at or below
     * allCount.
     */
    private int answerCount;

    public int getZkg() {
        return zkg;
    }

    public void setZkg(int zkg) {
        this.zkg = zkg;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getLawName() {
        return lawName;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public DBQuestionHistoryEntity getHistoryEntity() {
        return historyEntity;
    }

    public void setHistoryEntity(DBQuestionHistoryEntity historyEntity) {
        this.historyEntity = historyEntity;
    }
}
