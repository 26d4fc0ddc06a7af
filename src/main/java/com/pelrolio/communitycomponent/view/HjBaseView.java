/*
 * Generic callback that passes either an untyped Object result or an error message, each paired
 * with a tag string.
 */
package com.pelrolio.communitycomponent.view;

public interface HjBaseView {
    void onSuccess(Object entity, String tag);

    void onFail(String msg, String tag);
}
