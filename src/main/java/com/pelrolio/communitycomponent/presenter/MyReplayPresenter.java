/*
 * Declares one load by subject id, change flag, liveType and isVip.
 */
package com.pelrolio.communitycomponent.presenter;

public interface MyReplayPresenter {

    void loadData(String subjectId, boolean change, int liveType, int isVip);
}
