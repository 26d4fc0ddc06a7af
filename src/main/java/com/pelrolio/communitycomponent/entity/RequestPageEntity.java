/*
 * Wraps a single int page value, which stays 0 until setPage is called.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestPageEntity {
    private int page;

    public void setPage(int page) {
        this.page = page;
    }
}
