/*
 * Groups plan, phase and chapter ids with paging values and a list of user answers, plus a
 * toString that prints them all. Fields other than userAnswers have no access modifier, so classes
 * in the same package can set them without the setters.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class VipObjectiveSubmitEntry {//客观提交实体
    String phaseId;// 当前planid对应阶段id
    String planType;// 计划类型  1套餐2定制
    String lawId;//当前章id
    String planId;// 当前计划id
    String queryType;// 获取数据类型

    public String getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getLawId() {
        return lawId;
    }

    public void setLawId(String lawId) {
        this.lawId = lawId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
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

    /**
     * Both ints start at 0 when never set, so a page number of 0 is sent unless a caller assigns
     * one.
     */
    int pageNo;// 第几页(从1开始)
    int pageSize;//每页数量
    /**
     * Null until set, in which case toString prints userAnswers=null; otherwise each element is
     * printed through its own toString.
     */
    private List<UserAnswersBean> userAnswers;

    public List<UserAnswersBean> getUserAnswers() {
        return userAnswers;
    }

    public void setUserAnswers(List<UserAnswersBean> userAnswers) {
        this.userAnswers = userAnswers;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes and the ints bare, for example
        // phaseId='3', pageNo=1.
        return "VipObjectiveSubmitEntry{" +
                "phaseId='" + phaseId + '\'' +
                ", planType='" + planType + '\'' +
                ", lawId='" + lawId + '\'' +
                ", planId='" + planId + '\'' +
                ", queryType='" + queryType + '\'' +
                ", pageNo=" + pageNo +
                ", pageSize=" + pageSize +
                ", userAnswers=" + userAnswers +
                '}';
    }
}
