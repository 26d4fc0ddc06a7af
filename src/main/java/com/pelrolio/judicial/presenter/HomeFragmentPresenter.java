/*
 * Contract with a single void loadData call keyed by sysVerKey.
 */
package com.pelrolio.judicial.presenter;

public interface HomeFragmentPresenter {
    void loadData(String sysVerKey);
}
