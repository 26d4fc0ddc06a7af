/*
 * Holds the values for a sign-in share view. These are the figures rate, coin, time, quesNum and
 * rightNum; the ranks for rate, time and quesNum; total and consecutive sign days; and the bgImg
 * and qrCode strings. All twelve fields are strings with plain accessors and no defaults. Unset
 * values read null, and numeric ones must be parsed before use.
 */
package com.pelrolio.judicial.entity;

public class SignInShareEntity {
    private String rate;
    private String coin;
    private String time;
    private String timeRank;
    private String quesNum;
    private String quesNumRank;
    /**
     * rightNum has no matching rank field, unlike rate, time and quesNum.
     */
    private String rightNum;
    private String signDays;
    private String rateRank;
    /**
     * signDays and consecutiveDays are separate values, and nothing here keeps consecutiveDays at
     * or below signDays.
     */
    private String consecutiveDays;
    private String bgImg;
    private String qrCode;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeRank() {
        return timeRank;
    }

    public void setTimeRank(String timeRank) {
        this.timeRank = timeRank;
    }

    public String getQuesNum() {
        return quesNum;
    }

    public void setQuesNum(String quesNum) {
        this.quesNum = quesNum;
    }

    public String getQuesNumRank() {
        return quesNumRank;
    }

    public void setQuesNumRank(String quesNumRank) {
        this.quesNumRank = quesNumRank;
    }

    public String getRightNum() {
        return rightNum;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum;
    }

    public String getRateRank() {
        return rateRank;
    }

    public void setRateRank(String rateRank) {
        this.rateRank = rateRank;
    }

    public String getSignDays() {
        return signDays;
    }

    public void setSignDays(String signDays) {
        this.signDays = signDays;
    }

    public String getConsecutiveDays() {
        return consecutiveDays;
    }

    public void setConsecutiveDays(String consecutiveDays) {
        this.consecutiveDays = consecutiveDays;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
