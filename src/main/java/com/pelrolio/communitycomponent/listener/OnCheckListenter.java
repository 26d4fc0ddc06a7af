/*
 * Signals only the pass or fail of a check, with no data.
 */
package com.pelrolio.communitycomponent.listener;

public interface OnCheckListenter {

    void onSuccess();

    void onFail();
}
