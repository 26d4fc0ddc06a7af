/*
 * Carries one month string, set through setMonth and not read here.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestTopicPlanEntity {
    private String month;

    public void setMonth(String month) {
        this.month = month;
    }
}
