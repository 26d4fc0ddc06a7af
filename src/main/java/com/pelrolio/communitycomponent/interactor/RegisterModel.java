/*
 * Declares one void submit with phone, code and password strings plus an OnRegisterListener.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.OnRegisterListener;

public interface RegisterModel {
    void registerSubmit(Context context, String phone, String code, String password, OnRegisterListener listener);
}
