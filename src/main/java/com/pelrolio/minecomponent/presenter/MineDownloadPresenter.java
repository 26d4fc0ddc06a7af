/*
 * Requests a download list by id, class id and law id.
 */
package com.pelrolio.minecomponent.presenter;

import android.content.Context;

public interface MineDownloadPresenter {
    void requestDownloadList(Context context, String id, String classId, String lawId);
}
