/*
 * Exposes one long through a getter; with no setter here, it is 0 unless filled elsewhere.
 */
package com.pelrolio.minecomponent.entity;

public class MineScoreEntity {
    private long sjLearnTime;

    public long getSjLearnTime() {
        return sjLearnTime;
    }
}
