package com.pelrolio.minecomponent.entity;

public class MineRequestPrizeDrawEntity {
    private String integrals;
    private String userId;

    public void setIntegrals(String integrals) {
        this.integrals = integrals;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
