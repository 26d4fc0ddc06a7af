/*
 * Immutable set of seven strings fixed in the constructor, with no getters or setters.
 */
package com.pelrolio.minecomponent.entity;

public class RequestPostUpdateAddressDataEntity {
    private String address;
    private String expressCode;
    private String newName;
    private String newPhone;
    private String oldName;
    private String oldPhone;
    private String orderNum;

    /**
     * The parameter order (orderNum, old name and phone, new name and phone, address, expressCode)
     * differs from the field order, so callers must follow this signature; no argument is checked.
     */
    public RequestPostUpdateAddressDataEntity(String orderNum, String oldName, String oldPhone, String newName, String newPhone, String address, String expressCode) {
        this.orderNum = orderNum;
        this.oldName = oldName;
        this.oldPhone = oldPhone;
        this.newName = newName;
        this.newPhone = newPhone;
        this.address = address;
        this.expressCode = expressCode;
    }
}
