/*
 * Declares one submit call taking the old and the new password.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface PersonalPasswordPresenter {
    void submit(Context context, String oldPass, String newPass);
}
