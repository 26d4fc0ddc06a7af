/*
 * Serializable bean for one dictionary entry holding id, code, value and bz2. It has only the
 * implicit no-arg constructor, so every field is null until a setter or a deserializer fills it.
 */
package com.pelrolio.app.entity;

import java.io.Serializable;

/**
 * One public dictionary entry (PublicParamUtil): code, value and a second note bz2.
 */
public class PublicParamEntity implements Serializable {
    private String id;
    private String code;
    private String value;
    private String bz2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getBz2() {
        return bz2;
    }

    public void setBz2(String bz2) {
        this.bz2 = bz2;
    }
}
