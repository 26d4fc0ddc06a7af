/*
 * Holds check-in counters as strings plus a list of strings. The counters are null until set and
 * are not parsed or checked here.
 */
package com.pelrolio.communitycomponent.entity;

import java.util.ArrayList;
import java.util.List;

public class ClockInEntity {

    private String punchTodayCount;//今日已打卡次数
    private String continuityCount;//连续打卡次数
    private String totalCount;//累计打卡次数
    /**
     * list starts as an empty ArrayList, so getList returns non-null until setList is called, but
     * setList(null) replaces it with null. The field is public, so callers can also reach it
     * without the accessors.
     */
    public List<String> list = new ArrayList<>();

    public void setList(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setContinuityCount(String continuityCount) {
        this.continuityCount = continuityCount;
    }

    public void setPunchTodayCount(String punchTodayCount) {
        this.punchTodayCount = punchTodayCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }


    public String getContinuityCount() {
        return continuityCount;
    }


    public String getPunchTodayCount() {
        return punchTodayCount;
    }


    public String getTotalCount() {
        return totalCount;
    }

}
