/*
 * Mutable holder for one message id, null until setMessageId is called.
 */
package com.pelrolio.judicial.entity;

public class RequestMessageIdEntity {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
