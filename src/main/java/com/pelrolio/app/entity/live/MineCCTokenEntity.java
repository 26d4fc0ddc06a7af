/*
 * Serializable holder of the three strings the token call returns, stored and returned as given.
 * Status stays a String, so callers test it by string comparison, and an absent field reads as
 * null.
 */
package com.pelrolio.app.entity.live;

import java.io.Serializable;

/**
 * CC live login token (api/center/live/cc/enterToken).
 */
public class MineCCTokenEntity implements Serializable {
    private String userId;
    private String token;
    private String status;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
