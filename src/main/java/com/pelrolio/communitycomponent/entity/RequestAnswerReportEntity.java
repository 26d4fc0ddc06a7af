/*
 * Carries one write-only examId string, which is set through setExamId.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestAnswerReportEntity {
    private String examId;

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
