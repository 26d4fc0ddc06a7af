package com.pelrolio.minecomponent.entity;

public class MineUserLevelEntity {
    private String code;
    private String data;
    private int gold;
    private int level;
    private String message;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public int getGold() {
        return gold;
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }
}
