/*
 * Declares one load of data keyed by game id and subject id.
 */
package com.pelrolio.communitycomponent.presenter;

public interface GameNodePresenter {
    void loadData(String gameId, String subjectID);
}
