/*
 * Holds a cardId and a reUserId as strings, each with a getter and setter; both start null.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestTongwenEntity {

    private String cardId;
    private String reUserId;

    public String getReUserId() {
        return reUserId;
    }

    public void setReUserId(String reUserId) {
        this.reUserId = reUserId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
