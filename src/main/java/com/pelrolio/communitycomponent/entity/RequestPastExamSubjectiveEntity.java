/*
 * Holds a law string and a qtype string, each with a getter and setter; both start null.
 */
package com.pelrolio.communitycomponent.entity;

/**
 * 往年真题(主观)
 */

public class RequestPastExamSubjectiveEntity {

    private String law;
    private String qtype;

    public String getLaw() {
        return law;
    }

    public void setLaw(String law) {
        this.law = law;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }
}
