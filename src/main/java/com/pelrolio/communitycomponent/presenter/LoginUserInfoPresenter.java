/*
 * Declares submitting a name and an edu value, and a separate icon submission.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface LoginUserInfoPresenter {


    void InfoSubmit(Context mContext, String name, String edu);

    void IconSubmit(Context mContext);
}
