/*
 * Holds a study report for Java serialization: time and day totals, a user id and three lists of
 * report items. Accessors store and return references directly, so lists handed in stay shared
 * with the caller. Serializing succeeds only if the list objects and all their items are
 * serializable too.
 */
package com.pelrolio.judicial.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 学习报告页的数据
 */
public class StudyReportVO implements Serializable {

    /**
     * Keep this value fixed while the field layout stays compatible. Changing it makes previously
     * serialized reports fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 总学习时长
     */
    private long studyTime;

    /**
     * 总学习天数
     */
    private long allTime;

    /**
     * 最近7天学习天数
     */
    private int days;


    /**
     * 最近一周日程数据
     */
    private List<StrudyReportDataItemVO> weekData;

    /**
     * 各法的数据,examTypeId+examSonId+status+lawId
     */
    private List<StrudyReportDataItemVO> lawData;

    /**
     * 各阶段的数据,examTypeId+examSonId+status+stageId
     */
    private List<StrudyReportDataItemVO> progressData;
    /**
     * userId is serialized with the rest, as is every non-transient field, so renaming or removing
     * it affects stored forms.
     */
    private String userId;

    public long getStudyTime() {
        return this.studyTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }

    public long getAllTime() {
        return this.allTime;
    }

    public void setAllTime(long allTime) {
        this.allTime = allTime;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<StrudyReportDataItemVO> getWeekData() {
        return this.weekData;
    }

    public void setWeekData(List<StrudyReportDataItemVO> weekData) {
        this.weekData = weekData;
    }

    public List<StrudyReportDataItemVO> getLawData() {
        return this.lawData;
    }

    public void setLawData(List<StrudyReportDataItemVO> lawData) {
        this.lawData = lawData;
    }

    public List<StrudyReportDataItemVO> getProgressData() {
        return progressData;
    }

    public void setProgressData(List<StrudyReportDataItemVO> progressData) {
        this.progressData = progressData;
    }
}
