/*
 * Holds a task's type, a phase id and one string of question ids. The doc sample joins the ids
 * with a vertical bar, and nothing here splits them.
 */
package com.pelrolio.communitycomponent.entity;

public class TaskDataListEntry {

    /**
     * type : taq
     * phaseId : sng082
     * tIds : 2eb450eaba774b5a842909aba3d29ad3|25516076e51749f8884273bc71e70483|b7f0f6534c634fa9bc9b117a4e20577e
     */

    private String type;
    private String phaseId;
    /**
     * The tIds value lives in this field named id; getTIds and setTIds are its accessors, and
     * toString prints it under the tIds label.
     */
    private String id;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public String getTIds() {
        return id;
    }

    public void setTIds(String tIds) {
        this.id = tIds;
    }

    @Override
    public String toString() {
        return "TaskDataListEntry{" +
                "type='" + type + '\'' +
                ", phaseId='" + phaseId + '\'' +
                ", tIds=" + id +
                '}';
    }
}
