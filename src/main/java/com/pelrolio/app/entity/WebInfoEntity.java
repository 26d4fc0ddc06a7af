/*
 * Serializable pair of a page title and a content address, both null until set; the class has only
 * the implicit no-arg constructor.
 */
package com.pelrolio.app.entity;

import java.io.Serializable;

/**
 * A web page: its title and address.
 */
public class WebInfoEntity implements Serializable {
    private String title;
    private String contentUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
