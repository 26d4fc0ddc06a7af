/*
 * Contract with one void loadData call taking sysVerKey and an isTop flag.
 */
package com.pelrolio.judicial.presenter;

public interface LearnHomePresenter {
    void loadData(String sysVerKey, boolean isTop);
}
