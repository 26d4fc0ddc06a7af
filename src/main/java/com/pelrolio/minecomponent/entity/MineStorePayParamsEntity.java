/*
 * Exposes one string, body, through a getter, with no setter in this class.
 */
package com.pelrolio.minecomponent.entity;

public class MineStorePayParamsEntity {
    private String body;

    public String getBody() {
        return body;
    }
}
