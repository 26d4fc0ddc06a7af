/*
 * Declares one void submit taking password and password_new strings plus an
 * OnPersonalPasswordListener.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.OnPersonalPasswordListener;

public interface PersonalPasswordInteractor {
    void submit(Context context, String password, String password_new, final OnPersonalPasswordListener listener);
}
