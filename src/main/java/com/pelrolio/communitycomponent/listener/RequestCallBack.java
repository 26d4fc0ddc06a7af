/*
 * Generic callback: success passes the result as Object and failure a message, each with a
 * caller-chosen type string.
 */
package com.pelrolio.communitycomponent.listener;

public interface RequestCallBack {
    void onSuccess(Object entity, String type);
    void onFail(String result, String type);
}
