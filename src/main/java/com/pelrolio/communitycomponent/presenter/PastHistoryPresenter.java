/*
 * Declares one load by time span, subject, tag, and right and total counts.
 */
package com.pelrolio.communitycomponent.presenter;

/**
 * 做题记录
 */
public interface PastHistoryPresenter {
    void loadData(String timeSpan,int subjectId, String tag, int rightNum,int total, boolean needInsertUser);
}
