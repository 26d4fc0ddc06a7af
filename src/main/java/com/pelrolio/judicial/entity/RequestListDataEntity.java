/*
 * Carries the ids and filters for a list request. It is built through one of three constructors:
 * class only; class, law and type; or class, stage, law and status. Each constructor fills a
 * different subset of fields, and any field it skips stays null. There is no no-argument
 * constructor.
 */
package com.pelrolio.judicial.entity;

/**
 * 阶段列表请求数据实体类
 */

public class RequestListDataEntity {
    private String status;
    private String classId; //中心id

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    private String stageId; //阶段id
    private String lawId; //法律id
    /**
     * typeId is set only by the three-argument constructor, and this class gives it no getter or
     * setter.
     */
    private String typeId; // 类型


    public RequestListDataEntity(String classId) {
        this.classId = classId;
    }

    public RequestListDataEntity(String classId, String lawId, String typeId) {
        this.classId = classId;
        this.lawId = lawId;
        this.typeId = typeId;
    }

    /**
     * The arguments are all strings in the order class, stage, law, status, so passing two in the
     * wrong order still compiles.
     */
    public RequestListDataEntity(String classId,String stageId ,String lawId, String status) {
        this.classId = classId;
        this.stageId = stageId;
        this.lawId = lawId;
        this.status = status;
    }


    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



}
