/*
 * Declares one load that takes a tag and a subId1 string.
 */
package com.pelrolio.communitycomponent.presenter;

public interface PresenterListPresenter {
    void loadData(String tag, String subId1);
}
