/*
 * Extends BaseView with two callbacks, one for the timetable entity and one for the calendar
 * entity, which arrive separately.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.LearnTimetableCalendarEntity;
import com.pelrolio.judicial.entity.LearnTimetableEntity;

public interface LearnTimetableView extends BaseView{
    void getTimetableData(LearnTimetableEntity entity);
    void getCalendarData(LearnTimetableCalendarEntity entity);
}
