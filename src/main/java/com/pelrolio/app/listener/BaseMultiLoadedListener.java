package com.pelrolio.app.listener;

/**
 * Result callback of the interactors: onSuccess(type, result) with the request's type tag,
 * onError with the server's message, onException with a transport failure. The community part's
 * callers use the same contract through its own name, which extends this one.
 */
public interface BaseMultiLoadedListener<T> {

    void onSuccess(int type, T result);

    void onError(String errorMsg);

    void onException(String exceptionMsg);
}
