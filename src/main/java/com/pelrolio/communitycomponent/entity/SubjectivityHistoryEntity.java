/*
 * Flat holder for one subjective history entry: creation time, a law id and name, a material's
 * content and id, and a part id and name. Every field is public and also has an unchecked getter
 * and setter, so direct writes and setter calls change the same values.
 */
package com.pelrolio.communitycomponent.entity;

public class SubjectivityHistoryEntity {

    /**
     * createDate : XXX
     * lawId : fplaw
     * lawName : 法理学
     * materialContent : XXXXXXXX
     * materialId : XXXXX
     * partId : 001__02he
     * partName : 第二章
     */

    public long createDate;
    /**
     * Each id is stored apart from its name; nothing here ties lawId to lawName or partId to
     * partName, so callers must set both.
     */
    public String lawId;
    public String lawName;
    public String materialContent;
    public String materialId;
    public String partId;
    public String partName;

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public void setLawName(String lawName) {
        this.lawName = lawName;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getLawId() {
        return lawId;
    }

    public String getLawName() {
        return lawName;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getPartId() {
        return partId;
    }

    public String getPartName() {
        return partName;
    }
}
