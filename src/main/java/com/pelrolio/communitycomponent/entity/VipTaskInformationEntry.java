/*
 * Holds a phaseId, title, sectionId and chapterId. Every field but phaseId has both a getter and a
 * setter; phaseId can only be set, so outside code cannot read it back through this class.
 */
package com.pelrolio.communitycomponent.entity;

public class VipTaskInformationEntry {
    private String phaseId;
    private String title;
    private String sectionId;
    private String chapterId;

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
