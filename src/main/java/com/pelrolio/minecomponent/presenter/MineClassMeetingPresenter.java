/*
 * Declares a paged class-meeting list request that can show a loading indicator.
 */
package com.pelrolio.minecomponent.presenter;

public interface MineClassMeetingPresenter {
    void getClassMeetingList(String requestTag, boolean showLoading, String classId, String zkgType, int pageNum);
}
