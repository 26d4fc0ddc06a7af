/*
 * Declares one Context-based call that loads the tab layout data.
 */
package com.pelrolio.communitycomponent.presenter;

import android.content.Context;

public interface BkglPresenter {
    void getTabLayoutData(Context context);
}
