/*
 * Holds three String values (lawId, classId and serviceType) with plain getters and setters; each
 * getter returns null for a value never set.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestDownloadEntity {
    private String lawId;
    private String classId;
    private String serviceType;
    public String getLawId() {
        return this.lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
