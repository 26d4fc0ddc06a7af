/*
 * Receives each request's outcome, keyed by the caller's type string.
 */
package com.pelrolio.minecomponent.model;

public interface ModelCallBack<T> {
    void success(String type, T data);

    void failed(String type, String code, String msg);
}
