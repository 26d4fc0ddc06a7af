/*
 * Mutable holder for an id and a user id; each starts null and is set on its own.
 */
package com.pelrolio.judicial.entity;

public class RequestIdEntity {
    private String id;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
