/*
 * Declares one void submit taking area and role ids plus an OnLoginInfoListener.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.OnLoginInfoListener;

public interface LoginUserInfoInteractor {

    void InfoSubmit(Context context,String areaId,String roleId,OnLoginInfoListener listener);

}
