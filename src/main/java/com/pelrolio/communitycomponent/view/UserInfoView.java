/*
 * Standalone callbacks with two onSuccess overloads, chosen by argument type, for user info and
 * clock-in data, plus error, failure and not-logged-in signals.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.ClockInEntity;
import com.pelrolio.communitycomponent.entity.UserInfoEntity;

public interface UserInfoView {
    void onSuccess(UserInfoEntity message);

    void onError(String s);

    void onFail(String fail);

    void onNoLogin();

    void onSuccess(ClockInEntity clockinNum);
}
