/*
 * One search-history entry: the searched text and a long timestamp, both filled by setters; the
 * timestamp is 0 until it is set.
 */
package com.pelrolio.app.entity;

/**
 * A search term and when it was searched.
 */
public class SearchEntity {
    private String text;
    private long timestamp;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
