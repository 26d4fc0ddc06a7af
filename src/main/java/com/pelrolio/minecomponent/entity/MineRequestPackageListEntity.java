/*
 * Carries six write-only values for a paged list request.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestPackageListEntity {
    private String lawId;
    private String menuType;
    /**
     * A primitive int, so it is 0 if setPageNum is never called, not absent.
     */
    private int pageNum;
    private String serviceType;
    private String teacherId;
    private String userId;

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
