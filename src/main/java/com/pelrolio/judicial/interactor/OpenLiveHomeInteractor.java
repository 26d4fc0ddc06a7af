/*
 * Declares two separate tag-keyed loads, one for tabs and one for banners.
 */
package com.pelrolio.judicial.interactor;

public interface OpenLiveHomeInteractor {

    void loadTabData(String tag);

    void loadBannerData(String tag);
}
