/*
 * Declares four void calls, sending an icon File, an area string or a sex string, or fetching user
 * info; every one takes a Context and an OnPersonalDataListener.
 */
package com.pelrolio.communitycomponent.interactor;

import android.content.Context;

import com.pelrolio.communitycomponent.listener.OnPersonalDataListener;

import java.io.File;

public interface PersonalDataInteractor {
    void IconSubmit(Context context, File file, final OnPersonalDataListener listener);

    void AreaSubmit(Context context, String area, final OnPersonalDataListener listener);

    void SexSubmit(Context context, String sex, final OnPersonalDataListener listener);

    void getUserInfo( Context context, final OnPersonalDataListener listener);
}
