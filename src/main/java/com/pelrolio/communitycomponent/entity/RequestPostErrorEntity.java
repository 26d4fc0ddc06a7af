/*
 * Holds four strings (qtType, qtId, wrongSource and content), each with a plain getter and setter.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestPostErrorEntity {
    private String qtType;
    private String qtId;//题id
    private String wrongSource;
    /**
     * content has no length or emptiness check here; an empty string or null is stored as is.
     */
    private String content;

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

    public String getWrongSource() {
        return wrongSource;
    }

    public void setWrongSource(String wrongSource) {
        this.wrongSource = wrongSource;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
