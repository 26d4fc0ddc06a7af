/*
 * Carries a question type and a question id as plain strings; setters store whatever is passed,
 * null included, with no checks.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestCollectionOrCancleEntity {
    private String qtType;
    private String qtId;//题id

    public String getQtType() {
        return qtType;
    }

    public void setQtType(String qtType) {
        this.qtType = qtType;
    }

    public String getQtId() {
        return qtId;
    }

    public void setQtId(String qtId) {
        this.qtId = qtId;
    }
}
