/*
 * Declares a tagged load with a change flag and a long lastTime value.
 */
package com.pelrolio.communitycomponent.presenter;

public interface NotificationPresenter {

    void loadData(String mTag, boolean change, long lastTime);
}
