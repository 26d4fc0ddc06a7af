/*
 * Declares service calls keyed by phone number: list dates, teachers and time slots per package,
 * request or cancel a service, and page through one's own list.
 */
package com.pelrolio.judicial.interactor;

public interface OneForOneInteractor {
    void getService(String tag, String phoneNum, String teacherCode, int eventName);
    void cancelService(String tag, String phoneNum, int id);
    void loadDateAndTeachers(String tag, String phoneNum, String packageId);
    void loadMyServiceList(String tag, String phoneNum, int pageNum);
    void loadServiceList(String tag, String phoneNum, String packageId, String startTime);
}
