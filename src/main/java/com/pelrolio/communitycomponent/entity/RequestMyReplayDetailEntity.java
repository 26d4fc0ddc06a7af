/*
 * Carries one cardId string, settable through setCardId, with no getter.
 */
package com.pelrolio.communitycomponent.entity;

public class RequestMyReplayDetailEntity {
    private String cardId;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
