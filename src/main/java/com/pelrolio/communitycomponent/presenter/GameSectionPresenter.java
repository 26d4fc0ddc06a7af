/*
 * Declares one load of data keyed by node id and game id.
 */
package com.pelrolio.communitycomponent.presenter;

public interface GameSectionPresenter {
    void loadData(String nodeId, String gameId);
}
