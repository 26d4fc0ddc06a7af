/*
 * Describes one ad slot and decides whether it should show on the current open of the day.
 * addOpenNum advances the stored open count, and needShow compares that count with the times rule,
 * so an increment done before the check counts the current open. Numeric values such as the
 * interval and the open count are kept as strings and parsed on demand. Unparsable input falls
 * back to a default instead of throwing.
 */
package com.pelrolio.app.entity.user_recommend;

import android.text.TextUtils;

public class RecommendAdPageEntity {


    /**
     * id : 广告位id
     * title : 广告位标题
     * iosCode : ios广告id
     * iosUsable : ios广告启用状态
     * androidCode : android 广告id
     * androidUseable : android广告启用状态
     * param : yz广告参数
     * interval : 广告显示间隔，无法解析时为0
     * times : 当天第几次打开显示 【*】为每一次打开都显示 【1,3】为第 1次和第3次打开显示
     * rule : 广告算法规则
     * todayTimes: 今天打开次数
     */

    private String id;
    private String title;
    private String iosCode;
    private String iosUsable;
    private String androidCode;
    private String androidUseable;
    private String param;
    private String interval;
    private String times;
    private String rule;
    private String remark;
    /**
     * A decimal string rather than an int, so it can be compared directly with the entries of
     * times.
     */
    private String todayTimes;

    /**
     * Bad or null text restarts the count at "1". For example, "2" becomes "3", while null or
     * "abc" becomes "1".
     */
    public void addOpenNum() {
        try {
            todayTimes = String.valueOf(Integer.parseInt(todayTimes) + 1);
        } catch (NumberFormatException e) {
            todayTimes = "1";
        }
    }

    /**
     * With times "1,3", a todayTimes of "1" or "3" shows the ad and "2" does not. Entries are
     * compared as exact strings, not as numbers.
     */
    public boolean needShow() {
        try {
            if (TextUtils.equals(times, "*")) {
                return true;
            }
            String split[] = times.split(",");
            for (String s : split) {
                if (TextUtils.equals(s, todayTimes)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Parses the stored string, so "30" gives 30, and null or "abc" gives 0.
     */
    public int getInterval() {
        try {
            return Integer.parseInt(interval);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIosCode() {
        return iosCode;
    }

    public void setIosCode(String iosCode) {
        this.iosCode = iosCode;
    }

    public String getIosUsable() {
        return iosUsable;
    }

    public void setIosUsable(String iosUsable) {
        this.iosUsable = iosUsable;
    }

    public String getAndroidCode() {
        return androidCode;
    }

    public void setAndroidCode(String androidCode) {
        this.androidCode = androidCode;
    }

    public String getAndroidUseable() {
        return androidUseable;
    }

    public void setAndroidUseable(String androidUseable) {
        this.androidUseable = androidUseable;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getTodayTimes() {
        return todayTimes;
    }

    public void setTodayTimes(String todayTimes) {
        this.todayTimes = todayTimes;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
