/*
 * Delivers the RegisterEntity on successful registration, or a failure text.
 */
package com.pelrolio.communitycomponent.listener;

import com.pelrolio.communitycomponent.entity.RegisterEntity;

public interface OnRegisterListener {

    void onSuccess(RegisterEntity entity);

    void onFail(String text);
}
