package com.pelrolio.judicial.entity;

/**
 * A mutable pair of a tip text and a count. The count is stored as a String, so any arithmetic
 * needs parsing first.
 */
public class CountDownInfo {
    private String tip;
    private String num;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
