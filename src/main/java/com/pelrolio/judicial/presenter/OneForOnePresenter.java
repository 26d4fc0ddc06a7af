/*
 * Contract for listing services by law, type and date, loading dates and teachers, getting or
 * cancelling a service at a list position, and paging the user's own services.
 */
package com.pelrolio.judicial.presenter;

public interface OneForOnePresenter {
    void loadServiceList(String sysVerKey, String lawId, String typeId, String date);

    void loadDateAndTeachers(String sysVerKey, String lawId, String typeId);

    void getService(String sysVerKey, String date, String timeId, int position);

    void cancelService(String sysVerKey, String serviceId, int position);

    //我的预约
    void loadMyServiceList(String sysVerKey, boolean isNoReports, String keywords,int pageIndex);
}
