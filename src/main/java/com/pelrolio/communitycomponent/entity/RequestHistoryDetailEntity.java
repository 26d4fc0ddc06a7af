/*
 * Holds a materialId string and a createDate long.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestHistoryDetailEntity {
    private String materialId;
    /**
     * Because this is a primitive long, an unset createDate reads as 0 and cannot be told apart
     * from a real 0.
     */
    private long createDate;

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getMaterialId() {
        return materialId;
    }

    public long getCreateDate() {
        return createDate;
    }
}
