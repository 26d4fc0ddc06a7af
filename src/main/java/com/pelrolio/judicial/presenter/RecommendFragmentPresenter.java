/*
 * Contract for loading banner, 360 and other sections, plus data from a caller-given URL.
 */
package com.pelrolio.judicial.presenter;

public interface RecommendFragmentPresenter {
    void loadBanner(String sysVerKey);

    void load360(String sysVerKey);

    void loadOther(String sysVerKey);

    void loadData(String sysVerKey, String url ,boolean isRefresh);
}
