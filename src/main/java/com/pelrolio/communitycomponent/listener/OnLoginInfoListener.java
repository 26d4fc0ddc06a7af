/*
 * Delivers a RequestSexNameEntity on success, or a text message on failure.
 */
package com.pelrolio.communitycomponent.listener;

import com.pelrolio.communitycomponent.entity.RequestSexNameEntity;

public interface OnLoginInfoListener {

    void onSuccess(RequestSexNameEntity entity);

    void onFail(String text);

}
