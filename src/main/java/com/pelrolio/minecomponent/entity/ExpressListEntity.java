/*
 * Read-only code and name pair; both stay null unless set by reflection.
 */
package com.pelrolio.minecomponent.entity;

public class ExpressListEntity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
