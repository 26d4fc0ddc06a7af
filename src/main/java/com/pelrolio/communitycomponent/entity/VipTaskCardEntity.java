/*
 * Describes one task card: plan date and type, title, done and total question counts, zkg, law,
 * card, phase and class ids, paging values, remarks and a currentDate. currentDate is the only
 * field with a setter, so it is the one value outside code can change after the object is filled.
 */
package com.pelrolio.communitycomponent.entity;

public class VipTaskCardEntity {
    private String planDate;
    private String planType;
    private String title;
    private int doNum;
    private int quesNum;
    private String currentDate;
    private String zkg;
    private String lawId;
    private String id;
    private String phaseId;
    private int pageNo;
    private int pageSize;
    private String remarks;
    private String classId;

    public String getPlanDate() {
        return planDate;
    }

    public String getPlanType() {
        return planType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * doNum and quesNum are ints that default to 0, so any ratio of the two needs a guard for a
     * quesNum of 0, and integer division truncates, as 3/4 gives 0.
     */
    public int getDoNum() {
        return doNum;
    }

    public int getQuesNum() {
        return quesNum;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getZkg() {
        return zkg;
    }

    public String getLawId() {
        return lawId;
    }

    public String getId() {
        return id;
    }

    public String getPhaseId() {
        return phaseId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getClassId() {
        return classId;
    }
}
