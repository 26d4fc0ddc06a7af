package com.pelrolio.app.entity;

/**
 * Reply to an app-use-time upload: a tip to toast and the VIP level reached.
 */
public class AppUseTimeResultEntity {
    private String tip;
    private int level;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
