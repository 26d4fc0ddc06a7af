/*
 * Declares one void call taking a Context, a CodeEntity and a RequestCallBack; the call itself
 * returns nothing.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.CodeEntity;
import com.pelrolio.communitycomponent.listener.RequestCallBack;

public interface GetPhoneNumInterator {

    void  getPhoneCode(Context context, CodeEntity entity, RequestCallBack callBack);
}
