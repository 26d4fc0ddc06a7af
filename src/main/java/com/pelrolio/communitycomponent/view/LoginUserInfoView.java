/*
 * Callback without BaseView that returns a RequestSexNameEntity on success or a failure message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.RequestSexNameEntity;

public interface LoginUserInfoView {
    void onSuccess(RequestSexNameEntity entity);

    void onFail(String msg);
}
