/*
 * Wraps one questionYears string; the setter stores it unchanged, and it is null until set.
 */
package com.pelrolio.communitycomponent.entity;

/**
 * 往年真题列表页
 */
public class RequestPastPaperListEntity {
    private String questionYears;//年份

    public String getQuestionYears() {
        return questionYears;
    }

    public void setQuestionYears(String questionYears) {
        this.questionYears = questionYears;
    }
}
