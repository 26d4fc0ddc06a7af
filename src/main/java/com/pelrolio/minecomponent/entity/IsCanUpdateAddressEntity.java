/*
 * Carries a single flag string; its values are not checked here.
 */
package com.pelrolio.minecomponent.entity;

public class IsCanUpdateAddressEntity {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
