/*
 * Holds query parameters for a paged fetch of subjective questions, plus a toString that prints
 * them. The four String fields start as empty strings, so they are non-null unless a setter passes
 * null, while the two ints start at 0.
 */
package com.pelrolio.communitycomponent.entity;

public class VipSubjectiveQuestionEntry {
    /**
     * 当前阶段 专项 1 第一轮 2 第二轮 3 第三轮 4 第四轮 5
     */

    /**
     * phaseId : 当前阶段 字典维护
     * planId : 计划ID 字典维护
     * pageNo : 页码
     * pageSize : 每页数量
     * planType = "";// 计划类型 0 全部 1单科 2套餐 3定制 4一轮背+答课程不是套餐3,4;
     * queryType = "";// 获取数据类型  查单科时 0 全部 1.主观没有背诵 2.主观未练
     */
    private String phaseId = "";
    private String planId = "";
    /**
     * Has no initializer, so pageNo and pageSize are 0 until set; nothing here checks that they
     * are positive.
     */
    private int pageNo;
    private int pageSize;
    private String planType = "";
    private String queryType = "";

    public String getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    @Override
    public String toString() {
        // Every value, the ints included, is wrapped in single quotes, so pageNo 2 prints as
        // pageNo='2' and an empty planType as planType=''.
        return "VipSubjectiveQuestionEntry{" +
                "phaseId='" + phaseId + '\'' +
                ", planId='" + planId + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", planType='" + planType + '\'' +
                ", queryType='" + queryType + '\'' +
                '}';
    }
}
