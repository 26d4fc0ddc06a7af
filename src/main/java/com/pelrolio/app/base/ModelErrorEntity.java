package com.pelrolio.app.base;

/**
 * A failed request as a view model posts it: type names the request, code and message come from
 * the server or the transport.
 */
public class ModelErrorEntity {
    private String type;
    private String code;
    private String message;

    public ModelErrorEntity() {
    }

    public ModelErrorEntity(String message) {
        this.message = message;
    }

    public ModelErrorEntity(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public ModelErrorEntity(String type, String code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ModelErrorEntity{type='" + type + "', code='" + code + "', message='" + message + "'}";
    }
}
