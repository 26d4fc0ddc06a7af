/*
 * Holds one isFirst value typed as a String rather than a boolean; it is null until set.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestExamYears {
    private String isFirst;

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
