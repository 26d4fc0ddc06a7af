package com.pelrolio.communitycomponent.base;

/**
 * Envelope of every answer of the question-bank server: resultCode, resultMsg, and the payload in
 * data; the data-table and product calls carry their payload in resultRntity.
 */
public class TkBaseResultEntity<T> {
    private String resultCode;
    private String resultMsg;
    private T data;
    private T resultRntity;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getResultRntity() {
        return resultRntity;
    }

    @Override
    public String toString() {
        return "TkBaseResultEntity{resultCode='" + resultCode + "', resultMsg='" + resultMsg + "', data=" + data + "}";
    }
}
