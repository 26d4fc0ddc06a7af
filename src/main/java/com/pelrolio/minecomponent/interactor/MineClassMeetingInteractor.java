/*
 * Declares a request for one page of class meetings filtered by status, session and class name.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineClassMeetingInteractor {
    void getClassMeetingList(String status, String sessionId, String className, int pageNo);
}
