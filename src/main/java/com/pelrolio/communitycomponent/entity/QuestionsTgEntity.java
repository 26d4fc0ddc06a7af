/*
 * Holds one question's id with its zql and ycx text, a doTime count and a collected flag, all
 * through plain accessors. Unlike QuestionMutabilityInfoEntity, getZql here returns the stored
 * string unchanged, with no % conversion and no "0" default for null.
 */
package com.pelrolio.communitycomponent.entity;

public class QuestionsTgEntity {
    //试题的id
    private String id;
    //试题的正确率
    private String zql;
    //试题的易错点
    private String ycx;
    //试题的做题次数
    private int doTime;
    //试题的收藏情况
    private boolean isCollected;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZql() {
        return zql;
    }

    public void setZql(String zql) {
        this.zql = zql;
    }

    public String getYcx() {
        return ycx;
    }

    public void setYcx(String ycx) {
        this.ycx = ycx;
    }

    public int getDoTime() {
        return doTime;
    }

    public void setDoTime(int doTime) {
        this.doTime = doTime;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }
}
