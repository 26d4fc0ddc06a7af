/*
 * Declares collect with CollectionPresenter's inputs plus an imageUrl.
 */
package com.pelrolio.communitycomponent.presenter;

public interface CollectPresenter {

    void collect(String currentTag, boolean currentState, String qtId, String type, String imageUrl);
}
