/*
 * One-method contract fetching class data for a class id and a month, tagged by tag.
 */
package com.pelrolio.minecomponent.interactor;

import android.content.Context;

public interface MineThreeHundredInteractor {
    void acquireClass(String tag, Context context, String classId, String queryMonth);
}
