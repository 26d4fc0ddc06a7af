/*
 * Loads a user's prize history; event_tag is passed through to the interactor.
 */
package com.pelrolio.minecomponent.presenter;

public interface MinePrizeHistoryPresenter {
    void getHistory(String requestTag, int event_tag, String userId);
}
