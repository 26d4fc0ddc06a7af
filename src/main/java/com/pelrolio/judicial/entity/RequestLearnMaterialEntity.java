/*
 * Carries lawId, classId and serviceType strings for a material request. It has only the default
 * constructor, so each value must be set before use or it stays null.
 */
package com.pelrolio.judicial.entity;

public class RequestLearnMaterialEntity {
    private String lawId;
    private String classId;
    private String serviceType;

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
