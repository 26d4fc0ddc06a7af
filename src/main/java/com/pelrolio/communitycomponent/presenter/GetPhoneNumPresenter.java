/*
 * Declares four calls that each send a phone number, told apart only by their REG, LOGIN, RESET
 * and BIND suffixes.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface GetPhoneNumPresenter {
    void getPhoneNumToREG(Context context, String phone);

    void getPhoneNumToLOGIN(Context context, String phone);

    void getPhoneNumToRESET(Context context, String phone);

    void getPhoneNumToBIND(Context mContext, String phone);
}
