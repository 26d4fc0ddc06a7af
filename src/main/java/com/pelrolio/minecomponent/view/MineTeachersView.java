/*
 * View contract for a teachers screen, with three separate callbacks: one for the teacher list,
 * one for the appointment list, and one for the outcome of an appointment request.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineAppointmentEntity;
import com.pelrolio.minecomponent.entity.MineAppointmentResultEntity;
import com.pelrolio.minecomponent.entity.MineCourseTeachersEntity;

import java.util.ArrayList;

public interface MineTeachersView extends BaseView {
    void getTeachers(ArrayList<MineCourseTeachersEntity> list);
    void getAppointmentList(ArrayList<MineAppointmentEntity> list);
    void getAppointmentResult(MineAppointmentResultEntity entity);
}
