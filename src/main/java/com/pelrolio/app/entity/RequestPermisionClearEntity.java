/*
 * Holds a code and a type; the constructor takes type first, then code.
 */
package com.pelrolio.app.entity;

public class RequestPermisionClearEntity {
    private String code;
    private String type;



    public RequestPermisionClearEntity(String type, String code) {
        this.type = type;
        this.code = code;
    }


}
