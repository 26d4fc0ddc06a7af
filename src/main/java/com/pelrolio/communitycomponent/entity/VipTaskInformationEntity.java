/*
 * Plain holder for one task material record: an id, phase, chapter and section ids, a PDF file
 * string and details text. Every field is a String that stays null until set, and each accessor
 * only reads or replaces one field.
 */
package com.pelrolio.communitycomponent.entity;

/**
 * Vip 三级 任务资料
 *
 * 阶段 + 章
 */


public class VipTaskInformationEntity {

    private String id;
    private String phaseId;
    private String chapterId;
    /**
     * Kept exactly as given; nothing here checks or opens the file it names.
     */
    private String pdfFile;
    private String sectionId;
    private String details;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    public void setPdfFile(String pdfFile) {
        this.pdfFile = pdfFile;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
