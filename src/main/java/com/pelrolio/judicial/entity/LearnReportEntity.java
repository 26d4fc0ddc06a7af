/*
 * Holds a learning report as ten string fields. These are a coin value; day-prefixed time,
 * question count and rate; the same three figures without the prefix; and a rank for each
 * unprefixed figure. Every value is kept as text, so callers must parse any number themselves. A
 * field that was never set reads null, so callers must handle that case too.
 */
package com.pelrolio.judicial.entity;

public class LearnReportEntity {
    private String coin;
    private String dayTime;
    private String dayQuesNum;
    private String dayRate;
    private String time;
    private String quesNum;
    private String rate;
    /**
     * The rank fields are strings as well, so comparing them as text puts "10" before "9"; convert
     * them to numbers before sorting.
     */
    private String timeRank;
    private String quesNumRank;
    private String rateRank;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getDayQuesNum() {
        return dayQuesNum;
    }

    public void setDayQuesNum(String dayQuesNum) {
        this.dayQuesNum = dayQuesNum;
    }

    public String getDayRate() {
        return dayRate;
    }

    public void setDayRate(String dayRate) {
        this.dayRate = dayRate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getQuesNum() {
        return quesNum;
    }

    public void setQuesNum(String quesNum) {
        this.quesNum = quesNum;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTimeRank() {
        return timeRank;
    }

    public void setTimeRank(String timeRank) {
        this.timeRank = timeRank;
    }

    public String getQuesNumRank() {
        return quesNumRank;
    }

    public void setQuesNumRank(String quesNumRank) {
        this.quesNumRank = quesNumRank;
    }

    public String getRateRank() {
        return rateRank;
    }

    public void setRateRank(String rateRank) {
        this.rateRank = rateRank;
    }
}
