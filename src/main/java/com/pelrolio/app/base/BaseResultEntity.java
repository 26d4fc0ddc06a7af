package com.pelrolio.app.base;

import java.io.Serializable;

/**
 * The main server's reply: code "1" is success (CommonUtils.isSuccess), message is the text to
 * show otherwise, data is the payload.
 */
public class BaseResultEntity<T> implements Serializable {
    private String code;
    private String message;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResultEntity{code='" + code + "', message='" + message + "', data=" + data + "}";
    }
}
