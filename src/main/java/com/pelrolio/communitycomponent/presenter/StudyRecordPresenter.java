/*
 * Declares one call that fetches a record for a date string, with a refresh flag.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface StudyRecordPresenter {

    void getRecord(Context mContext, String date, String requestTag, boolean refresh);
}
