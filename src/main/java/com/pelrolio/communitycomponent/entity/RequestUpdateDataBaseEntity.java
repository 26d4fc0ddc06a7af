/*
 * Holds one boxed Long updateTime, which stays null, not 0, until set.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestUpdateDataBaseEntity {
    private Long updateTime;

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
