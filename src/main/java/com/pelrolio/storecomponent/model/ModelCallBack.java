/*
 * Receives a model request's outcome, tagged with the caller-supplied type string.
 */
package com.pelrolio.storecomponent.model;

public interface ModelCallBack<T> {
    void success(String type, T data);

    void failed(String type, String code, String msg);
}
