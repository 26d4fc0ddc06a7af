/*
 * Wraps one advise string with a getter and setter; it is null until set.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestIdeaEntity {
    //意见和或建议
    private String advise;

    public String getAdvise() {
        return advise;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }
}
