/*
 * Carries one write-only userId string.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestIdEntity {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
