/*
 * Contract with a single void loadData call keyed by sysVerKey.
 */
package com.pelrolio.judicial.presenter;

public interface HomePackagePresenter {
    void loadData(String sysVerKey);
}
