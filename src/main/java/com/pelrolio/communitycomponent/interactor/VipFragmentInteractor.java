/*
 * Declares one request that checks whether the current user is a VIP, answering through a
 * RequestCallBack.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.RequestCallBack;

/**
 * @VIP主页interactor
 */

public interface VipFragmentInteractor {

    void checkUserIsVip(Context context, RequestCallBack callBack);

}
