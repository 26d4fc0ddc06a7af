/*
 * Holds type, code and qway strings that can be read and written, plus an int zkg that defaults to
 * 0. The setters store values without checks, so zkg accepts any int, negatives included.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestMockTestQuestionIdEntity {
    private String type;
    private int zkg;
    private String code;
    private String qway;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getZkg() {
        return zkg;
    }

    public void setZkg(int zkg) {
        this.zkg = zkg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQway() {
        return qway;
    }

    public void setQway(String qway) {
        this.qway = qway;
    }
}
