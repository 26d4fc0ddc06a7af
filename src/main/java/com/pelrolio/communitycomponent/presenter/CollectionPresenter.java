/*
 * Declares one collect call given the current state, qtId and type.
 */
package com.pelrolio.communitycomponent.presenter;

public interface CollectionPresenter {

    void collect(String currentTag, boolean currentState, String qtId, String type);
}
