/*
 * Read-only holder for a prompt, two time strings and a list of study plans; nothing in this class
 * assigns the fields.
 */
package com.pelrolio.judicial.entity;

import java.util.ArrayList;

public class EvaluationEntity {
    private String prompt;
    private String lessTime;
    private String effectiveTime;
    private ArrayList<String> studyPlans;

    public String getPrompt() {
        return prompt;
    }

    public String getLessTime() {
        return lessTime;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * Returns the list itself, not a copy, so a caller's edits change this entity.
     */
    public ArrayList<String> getStudyPlans() {
        return studyPlans;
    }
}
