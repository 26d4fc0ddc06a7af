/*
 * Immutable triple of two string ids and an int flag, fixed in the constructor and afterwards only
 * read through getters.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestRefundInfoEntity {
    private String id;
    private String oid;
    private int refundFlag;

    /**
     * No argument is checked, so null ids are stored as given and later returned as null.
     */
    public MineRequestRefundInfoEntity(String id, String oid, int refundFlag) {
        this.id = id;
        this.oid = oid;
        this.refundFlag = refundFlag;
    }

    public String getId() {
        return id;
    }

    public String getOid() {
        return oid;
    }

    public int getRefundFlag() {
        return refundFlag;
    }
}
