/*
 * Holds four string identifiers, classId, phaseId, lawId and taskcardId, with a getter and setter
 * for each and a toString that prints all four. No value is checked or defaulted, so each one is
 * null until it is set.
 */
package com.pelrolio.communitycomponent.entity;

public class PlanListEntrty {
    private String classId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getTaskcardId() {
        return taskcardId;
    }

    public void setTaskcardId(String taskcardId) {
        this.taskcardId = taskcardId;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows because the
     * order of members inside a class does not affect access.
     */
    private String phaseId;
    private String lawId;
    private String taskcardId;

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, e.g. classId='null', which looks
        // the same as a field holding the string "null".
        return "PlanListEntrty{" +
                "classId='" + classId + '\'' +
                ", phaseId='" + phaseId + '\'' +
                ", lawId='" + lawId + '\'' +
                ", taskcardId='" + taskcardId + '\'' +
                '}';
    }
}
