/*
 * Wraps a single qtId string with a getter and setter; it is null until set.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestDeleteCtbEntity {
    //错题id
    private String qtId;

    public String getQtId() {
        return qtId;
    }

    public void setQtId(String qtId) {
        this.qtId = qtId;
    }
}
