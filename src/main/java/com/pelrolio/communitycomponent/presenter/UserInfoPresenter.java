/*
 * Declares two Context-taking fetches: user info and clock data.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface UserInfoPresenter {
    void getUserInfo(Context mContext);

    void getClock(Context mContext);
}
