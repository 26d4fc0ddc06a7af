/*
 * The constructor sets code, zkg and volumnId (spelled as declared); no getters or setters exist,
 * so the values stay fixed after construction.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestProductDetailEntity {

    private String code;
    private String zkg;
    private String volumnId;

    public RequestProductDetailEntity(String code, String zkg, String volumnId) {
        this.code = code;
        this.zkg = zkg;
        this.volumnId = volumnId;
    }
}
