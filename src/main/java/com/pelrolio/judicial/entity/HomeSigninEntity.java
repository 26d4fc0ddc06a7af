/*
 * Holds one gold amount as a long, defaulting to 0.
 */
package com.pelrolio.judicial.entity;

public class HomeSigninEntity {
    private long gold;

    public long getGold() {
        return gold;
    }
}
