package com.pelrolio.mediacomponent.entity;

/**
 * The answer to posting a comment: the new comment count.
 */
public class MediaPointReviewEntity {
    private int count;

    public int getCount() {
        return count;
    }
}
