/*
 * Holds a single user id that callers set; the class offers no getter.
 */
package com.pelrolio.minecomponent.entity;

public class MineRequestPrizeDrawEntity {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
