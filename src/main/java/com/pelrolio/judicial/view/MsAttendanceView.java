/*
 * Extends BaseView with callbacks for calendar data as plain strings and for the attendance items
 * of one day.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.MsAttendanceItemEntity;

import java.util.ArrayList;

public interface MsAttendanceView  extends BaseView{
    void getCalendarData(ArrayList<String> list);
    void getDataByDay(ArrayList<MsAttendanceItemEntity> list);
}
