package com.pelrolio.minecomponent.model;

/**
 * A failed request of the mine models: the server code (null when there was no answer) and message.
 */
public class ModelErrorEntity {
    private String code;
    private String message;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
