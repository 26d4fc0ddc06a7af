/*
 * Declares one load of data for a game id with an integer percent.
 */
package com.pelrolio.communitycomponent.presenter;

public interface GameUserInfoPresenter {
    void loadData(String gameId,int percent);
}
