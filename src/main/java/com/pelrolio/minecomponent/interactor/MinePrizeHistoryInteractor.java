/*
 * One-method contract to fetch a user's prize history, tagged by requestTag and event_tag.
 */
package com.pelrolio.minecomponent.interactor;

public interface MinePrizeHistoryInteractor {
    void getHistory(String requestTag, int event_tag, String userId);
}
