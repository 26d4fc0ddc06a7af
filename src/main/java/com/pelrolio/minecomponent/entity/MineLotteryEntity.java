/*
 * Holds lottery data: a consume count, an integrals string that can be set, a list of prizes, a
 * list of draw items and remarks.
 */
package com.pelrolio.minecomponent.entity;

import java.util.ArrayList;
import java.util.List;

public class MineLotteryEntity {
    /**
     * A primitive int, so it reads as 0 when never filled.
     */
    private int consumeInt;
    private List<MinePrizeEntity> integralList;
    private String integrals;
    /**
     * Typed as a concrete ArrayList, not List, so callers get ArrayList methods directly.
     */
    private ArrayList<MinePrizeDrawItemEntity> prizeList;
    private String remarks;

    public int getConsumeInt() {
        return consumeInt;
    }

    public List<MinePrizeEntity> getIntegralList() {
        return integralList;
    }

    public String getIntegrals() {
        return integrals;
    }

    /**
     * integrals is the only field with a setter, so a new balance string can be written back here.
     */
    public void setIntegrals(String integrals) {
        this.integrals = integrals;
    }

    public ArrayList<MinePrizeDrawItemEntity> getPrizeList() {
        return prizeList;
    }

    public String getRemarks() {
        return remarks;
    }
}
