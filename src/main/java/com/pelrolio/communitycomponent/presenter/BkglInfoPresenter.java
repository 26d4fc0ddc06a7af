/*
 * Declares one call requesting a Bkgl data list from a BkglInfoEntryEntity.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

import com.pelrolio.communitycomponent.entity.BkglInfoEntryEntity;

public interface BkglInfoPresenter {
    void getBkglDataList(Context context, BkglInfoEntryEntity bkglEntry);
}
