/*
 * Listener for a load yielding one result tagged by an integer type, or an error or exception
 * message; extends the app-level listener.
 */
package com.pelrolio.communitycomponent.listener;

/**
 * listener接口
 */
public interface BaseMultiLoadedListener<T> extends com.pelrolio.app.listener.BaseMultiLoadedListener<T> {

    public void onSuccess(int type, T result);

    public void onError(String errorCode);

    public void onException(String eromsgsg);

}
