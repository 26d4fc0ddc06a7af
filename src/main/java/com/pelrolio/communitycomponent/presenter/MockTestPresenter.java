/*
 * Declares loading data by id and loading tips from a URL.
 */
package com.pelrolio.communitycomponent.presenter;

public interface MockTestPresenter {

    void loadData(String id);

    void loadTips(String url);
}
