/*
 * Delivers the LoginEntity on a successful login, or a failure text.
 */
package com.pelrolio.communitycomponent.listener;

import com.pelrolio.communitycomponent.entity.LoginEntity;

public interface OnLoginListener {

    void onSuccess(LoginEntity entity);

    void onFail(String text);
}
