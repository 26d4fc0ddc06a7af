/*
 * Declares a single call, getThreeClassList, that takes no arguments.
 */
package com.pelrolio.communitycomponent.presenter;

public interface BrusLowhPlanPersenter {
    void getThreeClassList();
}
