/*
 * Contract with one void loadData call taking sysVerKey, a clear flag and a page.
 */
package com.pelrolio.judicial.presenter;

public interface MediaHistoryPresenter {
    void loadData(String sysVerKey, boolean isClear, int page);
}
