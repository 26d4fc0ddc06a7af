/*
 * The constructor fixes an int zkg and a String qtype; there are no accessors to read or change
 * them.
 */
package com.pelrolio.communitycomponent.entity;

/**
 * 首页答题统计入参
 */
public class RequestHomeQuestionRecordEntity {
    private int zkg;
    private String qtype;

    public RequestHomeQuestionRecordEntity(int zkg, String qtype) {
        this.zkg = zkg;
        this.qtype = qtype;
    }
}
