/*
 * Holds three unread counters as plain int fields with getters and setters. Nothing here computes
 * or checks them, so each starts at 0 and can be set to any int, including a negative one.
 */
package com.pelrolio.communitycomponent.entity;

public class AllNotReadNumEntity {
    private int sysNotReadNum;
    private int commentNotReadNum;
    private int cardNotReadNum;

    public int getSysNotReadNum() {
        return sysNotReadNum;
    }

    public void setSysNotReadNum(int sysNotReadNum) {
        this.sysNotReadNum = sysNotReadNum;
    }

    public int getCommentNotReadNum() {
        return commentNotReadNum;
    }

    public void setCommentNotReadNum(int commentNotReadNum) {
        this.commentNotReadNum = commentNotReadNum;
    }

    public int getCardNotReadNum() {
        return cardNotReadNum;
    }

    public void setCardNotReadNum(int cardNotReadNum) {
        this.cardNotReadNum = cardNotReadNum;
    }
}
