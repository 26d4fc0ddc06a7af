/*
 * Contract for two void calls, loading tab data and banner data under sysVerKey.
 */
package com.pelrolio.judicial.presenter;

public interface OpenLiveHomePresenter {
    void loadTabData(String sysVerKey);

    void loadBannerData(String sysVerKey);
}
