/*
 * One-method contract for requesting a download list by law, class and service type.
 */
package com.pelrolio.minecomponent.interactor;

import android.content.Context;

public interface MineDownloadInteractor {
    void requestDownloadList(Context context, String lawId, String classId, String serviceType);
}
