/*
 * Holds sign-in result data: a first-sign flag and some content text as strings, and the sign day
 * count and two coin amounts as ints. The int fields read 0 when never set, while the strings read
 * null.
 */
package com.pelrolio.judicial.entity;

public class SignInDataEntity {
    /**
     * isFirstSign is a string, not a boolean, so callers compare its text rather than testing it
     * directly.
     */
    private String isFirstSign;//是否首次签到
    private int signDay;//首次签到几天
    private int guoerGoldDouble;//奖励果儿金币
    private int guoerGold;//默认签到金币
    private String signContent;//说明

    public String getIsFirstSign() {
        return isFirstSign;
    }

    public void setIsFirstSign(String isFirstSign) {
        this.isFirstSign = isFirstSign;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public int getGuoerGoldDouble() {
        return guoerGoldDouble;
    }

    public void setGuoerGoldDouble(int guoerGoldDouble) {
        this.guoerGoldDouble = guoerGoldDouble;
    }

    public int getGuoerGold() {
        return guoerGold;
    }

    public void setGuoerGold(int guoerGold) {
        this.guoerGold = guoerGold;
    }

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }
}
