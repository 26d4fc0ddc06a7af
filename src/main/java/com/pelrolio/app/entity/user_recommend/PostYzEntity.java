/*
 * Holds a business-data string and a URL, both fixed at construction, with no accessors.
 */
package com.pelrolio.app.entity.user_recommend;

public class PostYzEntity {
    private String biz_data;
    private String url;

    public PostYzEntity(String bizData, String url) {
        this.biz_data = bizData;
        this.url = url;
    }
}
