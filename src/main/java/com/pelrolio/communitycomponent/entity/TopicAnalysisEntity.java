/*
 * Models an answer statistics report: a day value, a total answer count, the user, summaries for
 * the current day, week and month, and ranking info. It also holds per-law lists of averages,
 * answer table rows, radar chart points and histogram entries. Every part is a static nested bean
 * with private fields and plain getters and setters, so the outer object only holds references and
 * computes nothing. CurrentDayBean, CurrentWeekBean and CurrentMonthBean share one field layout,
 * as do LawAnswerTableBean and RadarChartBean. Each is still its own type, so a layout change must
 * be repeated in each twin by hand.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.List;

public class TopicAnalysisEntity {

    /**
     * day is a long here but an int in every nested bean, so moving it into a bean needs an
     * explicit cast that drops high bits for large values.
     */
    private long day;
    private int allLawAnswerTimes;
    /**
     * The object references below stay null until their setters run; nothing here builds defaults,
     * so readers must check before dereferencing.
     */
    private UserBean user;
    private CurrentDayBean currentDay;
    private CurrentMonthBean currentMonth;
    private CurrentWeekBean currentWeek;
    private RankInfoBean rankInfo;
    /**
     * All four lists are kept as the references passed in, so a caller that later changes its list
     * also changes this report.
     */
    private List<AvgAnswerCountBean> avgAnswerCount;
    private List<LawAnswerTableBean> lawAnswerTable;
    private List<RadarChartBean> radarChart;
    /**
     * histogramData is typed by HistoryBean, whose rate is an int, unlike the double rate of the
     * three period beans.
     */
    private List<HistoryBean> histogramData;

    public List<HistoryBean> getHistogramData() {
        return histogramData;
    }

    public void setHistogramData(List<HistoryBean> histogramData) {
        this.histogramData = histogramData;
    }

    public int getAllLawAnswerTimes() {
        return allLawAnswerTimes;
    }

    public void setAllLawAnswerTimes(int allLawAnswerTimes) {
        this.allLawAnswerTimes = allLawAnswerTimes;
    }

    public CurrentDayBean getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(CurrentDayBean currentDay) {
        this.currentDay = currentDay;
    }

    public CurrentMonthBean getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(CurrentMonthBean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public CurrentWeekBean getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(CurrentWeekBean currentWeek) {
        this.currentWeek = currentWeek;
    }

    public long getDay() {
        return day;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public RankInfoBean getRankInfo() {
        return rankInfo;
    }

    public void setRankInfo(RankInfoBean rankInfo) {
        this.rankInfo = rankInfo;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Returns the stored list itself, and null until setAvgAnswerCount runs.
     */
    public List<AvgAnswerCountBean> getAvgAnswerCount() {
        return avgAnswerCount;
    }

    public void setAvgAnswerCount(List<AvgAnswerCountBean> avgAnswerCount) {
        this.avgAnswerCount = avgAnswerCount;
    }

    /**
     * Returns the stored list itself, and null until setLawAnswerTable runs.
     */
    public List<LawAnswerTableBean> getLawAnswerTable() {
        return lawAnswerTable;
    }

    public void setLawAnswerTable(List<LawAnswerTableBean> lawAnswerTable) {
        this.lawAnswerTable = lawAnswerTable;
    }

    /**
     * Returns the stored list itself, and null until setRadarChart runs.
     */
    public List<RadarChartBean> getRadarChart() {
        return radarChart;
    }

    public void setRadarChart(List<RadarChartBean> radarChart) {
        this.radarChart = radarChart;
    }

    /**
     * Summary for one period. In the sample, 8 right out of 13 answered gives 8 / 13 = 0.6154,
     * matching rate 61.54 as a percentage. The bean stores rate as given and never recomputes it
     * from rightNum and answerNum, so a caller changing one must set the other.
     */
    public static class CurrentDayBean {
        /**
         * answerNum : 13
         * day : 1
         * rate : 61.54
         * rightNum : 8
         * times : 600
         */

        private int answerNum;
        private int day;
        /**
         * rate is a double, so a value such as 61.54 keeps its two decimals.
         */
        private double rate;
        private int rightNum;
        private int times;

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public double getRate() {
            return rate;
        }

        /**
         * Any double is accepted, including values outside 0 to 100 or NaN; no range check
         * applies.
         */
        public void setRate(double rate) {
            this.rate = rate;
        }

        public int getRightNum() {
            return rightNum;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }

    /**
     * Same fields and sample as CurrentDayBean, but a distinct type, so an instance of one cannot
     * be passed where the other is expected and values must be copied field by field.
     */
    public static class CurrentMonthBean {
        /**
         * answerNum : 13
         * day : 1
         * rate : 61.54
         * rightNum : 8
         * times : 600
         */

        private int answerNum;
        private int day;
        private double rate;
        private int rightNum;
        private int times;

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public int getRightNum() {
            return rightNum;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }

    /**
     * Third copy of the period layout, again its own type; keep its fields aligned with
     * CurrentDayBean and CurrentMonthBean when any of them changes.
     */
    public static class CurrentWeekBean {
        /**
         * answerNum : 13
         * day : 1
         * rate : 61.54
         * rightNum : 8
         * times : 600
         */

        private int answerNum;
        private int day;
        private double rate;
        private int rightNum;
        private int times;

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public int getRightNum() {
            return rightNum;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }

    /**
     * Histogram entry with the period counters but an int rate. The sample omits rate, so it stays
     * 0 unless set. With the sample's 19 right out of 26, the ratio 19 / 26 = 0.7308 would read
     * 73.08 as a double, while integer math 19 * 100 / 26 gives 73, the most the int field can
     * hold.
     */
    public static class HistoryBean {
        /**
         * answerNum : 26
         * day : 1
         * rightNum : 19
         * times : 600
         */

        private int answerNum;
        private int day;
        /**
         * Because the field is an int, the caller must round or truncate a fractional rate before
         * calling setRate.
         */
        private int rate;
        private int rightNum;
        private int times;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public int getRightNum() {
            return rightNum;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }


    /**
     * User identity for the report. registDate is absent from the sample, so that long stays 0
     * unless set, and day here is an int like in the other beans.
     */
    public static class UserBean {
        /**
         * avatar : default_headimg.png
         * day : 1
         * id : C97FE812374D4E8BA45E3A8CB1224231
         * name : sample_user
         */

        private String avatar;
        private int day;
        private String id;
        private String name;
        private long registDate;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getRegistDate() {
            return registDate;
        }

        public void setRegistDate(long registDate) {
            this.registDate = registDate;
        }

    }

    /**
     * Ranking summary mixing int counts with string rates. completionRate, correctRate and
     * rankRate are text, so numeric use needs parsing and must allow for text that does not parse.
     */
    public static class RankInfoBean {
        /**
         * answerDay : 1
         * avgTimes : 1
         * completionRate :
         * correctRate :
         * doNum : 71
         * joinNum : 5
         * rank : 0
         * rankRate :
         * times : 1
         */

        private int answerDay;
        private int avgTimes;
        private String completionRate;
        private String correctRate;
        /**
         * doNum and joinNum are separate plain ints; nothing here relates them to each other or to
         * rank.
         */
        private int doNum;
        private int joinNum;
        private int rank;
        private String rankRate;
        private int times;

        public int getAnswerDay() {
            return answerDay;
        }

        public void setAnswerDay(int answerDay) {
            this.answerDay = answerDay;
        }

        public int getAvgTimes() {
            return avgTimes;
        }

        public void setAvgTimes(int avgTimes) {
            this.avgTimes = avgTimes;
        }

        public String getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }

        public String getCorrectRate() {
            return correctRate;
        }

        public void setCorrectRate(String correctRate) {
            this.correctRate = correctRate;
        }

        public int getDoNum() {
            return doNum;
        }

        public void setDoNum(int doNum) {
            this.doNum = doNum;
        }

        public int getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getRankRate() {
            return rankRate;
        }

        public void setRankRate(String rankRate) {
            this.rankRate = rankRate;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

    }

    /**
     * Per-law average. In the sample, allAnswerNum 1680 over userNum 10 gives 168, the
     * avgAnswerNum shown. The bean stores all three as set and does not keep them consistent.
     */
    public static class AvgAnswerCountBean {
        /**
         * allAnswerNum : 1680
         * avgAnswerNum : 168
         * lawId : cdlaw
         * lawName : 宪法学
         * userAnswerNum : 0
         * userNum : 10
         */

        private int allAnswerNum;
        /**
         * avgAnswerNum is an int, so a non-whole average such as 1685 / 10 = 168.5 cannot be held
         * exactly.
         */
        private int avgAnswerNum;
        /**
         * lawId here pairs with the field named law in LawAnswerTableBean and RadarChartBean, so
         * code joining those lists must match lawId to law.
         */
        private String lawId;
        private String lawName;
        private int userAnswerNum;
        private int userNum;

        public int getAllAnswerNum() {
            return allAnswerNum;
        }

        public void setAllAnswerNum(int allAnswerNum) {
            this.allAnswerNum = allAnswerNum;
        }

        public int getAvgAnswerNum() {
            return avgAnswerNum;
        }

        public void setAvgAnswerNum(int avgAnswerNum) {
            this.avgAnswerNum = avgAnswerNum;
        }

        public String getLawId() {
            return lawId;
        }

        public void setLawId(String lawId) {
            this.lawId = lawId;
        }

        public String getLawName() {
            return lawName;
        }

        public void setLawName(String lawName) {
            this.lawName = lawName;
        }

        public int getUserAnswerNum() {
            return userAnswerNum;
        }

        public void setUserAnswerNum(int userAnswerNum) {
            this.userAnswerNum = userAnswerNum;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }
    }

    /**
     * Per-law answer row. In the sample, answerNum 71 equals rightNum 34 plus wrongNum 37, and 34
     * / 71 = 0.4789 appears as rate 47.89. rightRate 47 keeps only the whole part. The bean checks
     * none of these relations.
     */
    public static class LawAnswerTableBean {
        /**
         * answerNum : 71
         * law : cdlaw
         * lawName : 宪法学
         * rate : 47.89
         * rightNum : 34
         * rightRate : 47
         * times : 1
         * total : 70
         * wrongNum : 37
         */

        private int answerNum;
        private String law;
        private String lawName;
        /**
         * rate is a double with decimals, while rightRate is an int, so the two can differ by the
         * fraction, as 47.89 and 47 do in the sample.
         */
        private double rate;
        private int rightNum;
        private int rightRate;
        private int times;
        /**
         * total is stored on its own; in the sample it is 70 while answerNum is 71, so neither may
         * be assumed equal to the other.
         */
        private int total;
        private int wrongNum;

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public String getLaw() {
            return law;
        }

        public void setLaw(String law) {
            this.law = law;
        }

        public String getLawName() {
            return lawName;
        }

        public void setLawName(String lawName) {
            this.lawName = lawName;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public int getRightNum() {
            return rightNum;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public int getRightRate() {
            return rightRate;
        }

        public void setRightRate(int rightRate) {
            this.rightRate = rightRate;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getWrongNum() {
            return wrongNum;
        }

        public void setWrongNum(int wrongNum) {
            this.wrongNum = wrongNum;
        }
    }

    /**
     * Same fields and sample as LawAnswerTableBean but a separate type, so a row from one list
     * must be copied field by field to appear in the other.
     */
    public static class RadarChartBean {
        /**
         * answerNum : 71
         * law : cdlaw
         * lawName : 宪法学
         * rate : 47.89
         * rightNum : 34
         * rightRate : 47
         * times : 1
         * total : 70
         * wrongNum : 37
         */

        private int answerNum;
        private String law;
        private String lawName;
        /**
         * As in LawAnswerTableBean, rate is a double and rightRate an int, and neither is derived
         * from the counts.
         */
        private double rate;
        private int rightNum;
        private int rightRate;
        private int times;
        private int total;
        private int wrongNum;

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public String getLaw() {
            return law;
        }

        public void setLaw(String law) {
            this.law = law;
        }

        public String getLawName() {
            return lawName;
        }

        public void setLawName(String lawName) {
            this.lawName = lawName;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public int getRightNum() {
            return rightNum;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public int getRightRate() {
            return rightRate;
        }

        public void setRightRate(int rightRate) {
            this.rightRate = rightRate;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getWrongNum() {
            return wrongNum;
        }

        public void setWrongNum(int wrongNum) {
            this.wrongNum = wrongNum;
        }
    }
}
