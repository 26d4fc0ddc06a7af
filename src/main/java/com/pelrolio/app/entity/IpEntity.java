/*
 * Holds one ip string fixed at construction, with no getter or setter.
 */
package com.pelrolio.app.entity;

public class IpEntity {
    private String ip;

    public IpEntity(String str) {
        ip = str;
    }
}
