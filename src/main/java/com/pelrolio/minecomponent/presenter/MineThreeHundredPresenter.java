/*
 * Sends a json string and terms with a visit tag and Context.
 */
package com.pelrolio.minecomponent.presenter;

import android.content.Context;

public interface MineThreeHundredPresenter {
    void acquireClass(String visitTage, Context context, String json, String terms);
}
