/*
 * Carries a plan id and a class id, both strings set only through setters.
 */
package com.pelrolio.communitycomponent.entity;

public class TaskPlanEntry {
    private String planId;
    private String classId;

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
