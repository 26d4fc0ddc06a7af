/*
 * Carries one string, integrals, that can be read but is never assigned here.
 */
package com.pelrolio.minecomponent.entity;

public class MineLotteryExchageResuleEntity {
    private String integrals;

    public String getIntegrals() {
        return integrals;
    }
}
