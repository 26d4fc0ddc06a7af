/*
 * Declares one void list load that takes no arguments at all.
 */
package com.pelrolio.communitycomponent.interactor;

public interface ParticularYearInteractor {
    void getListData();
}
