/*
 * Holds teacher rating counts and three time figures as ints and hands them out as display
 * strings. The star getters append "个" through returnStar, the time getters format through
 * returnStringDate, and getTotal returns the count as plain text. As a result, getters return
 * String while setters take int.
 */
package com.pelrolio.minecomponent.entity;

public class TeacherStatisticsEntity {
    private int avgTime;
    private int fiveStar;
    private int fourStar;
    private int maxTime;
    private int minTime;
    private int oneStar;
    private int threeStar;
    private int total;
    private int twoStar;

    public String getTotal() {
        return Integer.toString(this.total);
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private String returnStringDate(int time) {
        // Values whose time/60 is at most 60, meaning time up to 3659, are returned unformatted;
        // for example, 3000 gives "3000".
        if (time / 60 <= 60) {
            return String.valueOf(time);
        }
        // Above that, the hour is time/3600 and the minute is the remainder of time/60 over 60.
        // For 7500, time/60 is 125, giving hour 2 and minute 5.
        int hour = (time / 60) / 60;
        int minute = (time / 60) % 60;
        // Pads minutes below 10 with a zero, so 7500 becomes "2:05" instead of "2:5".
        if (minute < 10) {
            return hour + ":0" + minute;
        }
        return hour + ":" + minute;
    }

    private String returnStar(int star) {
        return star + "个";
    }

    public String getMaxTime() {
        return returnStringDate(this.maxTime);
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public String getMinTime() {
        return returnStringDate(this.minTime);
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public String getAvgTime() {
        return returnStringDate(this.avgTime);
    }

    public void setAvgTime(int avgTime) {
        this.avgTime = avgTime;
    }

    public String getOneStar() {
        return returnStar(this.oneStar);
    }

    public void setOneStar(int oneStar) {
        this.oneStar = oneStar;
    }

    public String getTwoStar() {
        return returnStar(this.twoStar);
    }

    public void setTwoStar(int twoStar) {
        this.twoStar = twoStar;
    }

    public String getThreeStar() {
        return returnStar(this.threeStar);
    }

    public void setThreeStar(int threeStar) {
        this.threeStar = threeStar;
    }

    public String getFourStar() {
        return returnStar(this.fourStar);
    }

    public void setFourStar(int fourStar) {
        this.fourStar = fourStar;
    }

    public String getFiveStar() {
        return returnStar(this.fiveStar);
    }

    public void setFiveStar(int fiveStar) {
        this.fiveStar = fiveStar;
    }
}
