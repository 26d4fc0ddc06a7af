/*
 * Three independent calls, each sending one profile change: an icon file, a sex value, or a
 * province, city and county.
 */
package com.pelrolio.minecomponent.interactor;

import android.content.Context;

import java.io.File;

public interface MineUpdateInfoInteractor {
    void acquireIcon(Context context, File file);

    void acquireSex(Context context, String sex);

    void acquireArea(Context context, String province, String city, String county);
}
