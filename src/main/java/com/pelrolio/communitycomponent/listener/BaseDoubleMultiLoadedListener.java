/*
 * Reports a load that yields two results with an integer type tag, or an error or exception
 * message.
 */
package com.pelrolio.communitycomponent.listener;

/**
 * listener接口
 */
public interface BaseDoubleMultiLoadedListener<T, V> {

    public void onSuccess(int type, T data, V data2);

    public void onError(String errorCode);

    public void onException(String eromsgsg);

}
