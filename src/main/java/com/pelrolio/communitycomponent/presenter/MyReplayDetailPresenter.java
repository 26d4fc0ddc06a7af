/*
 * Declares one load of data keyed by video id and id.
 */
package com.pelrolio.communitycomponent.presenter;

public interface MyReplayDetailPresenter {
    void loadData(String videoId, String id);
}
