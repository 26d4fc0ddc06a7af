package com.pelrolio.minecomponent.entity;

public class SignInEntity {
    private String continuityCount;
    private String flag;
    private String gold;
    private String level;

    public String getContinuityCount() {
        return continuityCount;
    }

    public String getFlag() {
        return flag;
    }

    public String getGold() {
        return gold;
    }

    public String getLevel() {
        return level;
    }
}
