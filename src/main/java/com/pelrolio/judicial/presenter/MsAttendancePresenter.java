/*
 * Two void calls keyed by tag and goodsId, with no sysVerKey.
 */
package com.pelrolio.judicial.presenter;

public interface MsAttendancePresenter {
    void loadCalendarData(String tag, String goodsId);

    void loadDataByDay(String tag, String goodsId);
}
