/*
 * Declares two void calls that each take only a URL.
 */
package com.pelrolio.communitycomponent.interactor;

public interface MockTestInteractor {
    void loadData(String url);

    void loadTips(String url);

}
