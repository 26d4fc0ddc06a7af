/*
 * Request body holding a single string key, set and read through its accessor pair.
 */
package com.pelrolio.judicial.entity;

public class RequestShowIntanalsStoreEntity {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
