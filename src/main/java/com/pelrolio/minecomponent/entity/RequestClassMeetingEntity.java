/*
 * Holds a class id, a page number and a zkg value, with plain accessors and no checks.
 */
package com.pelrolio.minecomponent.entity;

public class RequestClassMeetingEntity {
    private String classId;
    /**
     * This is an int, so a page number never set reads as 0.
     */
    private int pageNum;
    private String zkg;

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getZkg() {
        return this.zkg;
    }

    public void setZkg(String zkg) {
        this.zkg = zkg;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
