/*
 * Overloads onSuccess to deliver either a UserInfoEntity or a ClockInEntity, and splits problems
 * into failure, error and not-logged-in callbacks.
 */
package com.pelrolio.communitycomponent.listener;

import com.pelrolio.communitycomponent.entity.ClockInEntity;
import com.pelrolio.communitycomponent.entity.UserInfoEntity;

public interface OnUserInfoListener {

    void onSuccess(UserInfoEntity entity);

    void onFail(String text);

    void onError(String text);

    void onNoLogin();

    void onSuccess(ClockInEntity entity);
}
