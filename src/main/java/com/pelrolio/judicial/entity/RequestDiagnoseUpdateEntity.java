/*
 * Immutable request body built in one constructor call from five strings: isLaw, isExam, identity,
 * reviewTime and age. Every value is text, even age, so the caller chooses the format and nothing
 * here validates it.
 */
package com.pelrolio.judicial.entity;

public class RequestDiagnoseUpdateEntity {
    private String isLaw;
    private String isExam;
    private String identity;
    private String reviewTime;
    private String age;

    public RequestDiagnoseUpdateEntity(String isLaw, String isExam, String identity, String reviewTime, String age) {
        this.isLaw = isLaw;
        this.isExam = isExam;
        this.identity = identity;
        this.reviewTime = reviewTime;
        this.age = age;
    }

    public String getIsLaw() {
        return isLaw;
    }

    public String getIsExam() {
        return isExam;
    }

    public String getIdentity() {
        return identity;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getAge() {
        return age;
    }
}
