/*
 * Holds three strings with accessors and a toString that prints all three.
 */
package com.pelrolio.communitycomponent.entity;

public class MockKgVipIdsEntity {
    //试题id
    private String id;
    private String xzms;
    //是否被收藏
    private String isCollected;

    public MockKgVipIdsEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXzms() {
        return xzms;
    }

    public void setXzms(String xzms) {
        this.xzms = xzms;
    }

    public String getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    /**
     * Each value is wrapped in single quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "MockKgVipIdsEntity{" +
                "id='" + id + '\'' +
                ", xzms='" + xzms + '\'' +
                ", isCollected='" + isCollected + '\'' +
                '}';
    }
}
