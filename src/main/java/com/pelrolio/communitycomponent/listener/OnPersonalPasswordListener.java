/*
 * Reports a password action's success or failure, each as a text message.
 */
package com.pelrolio.communitycomponent.listener;

public interface OnPersonalPasswordListener {

    void onSuccess(String text);

    void onFail(String text);
}
