/*
 * Declares loading teachers for a time range, listing appointments for a date, and making an
 * appointment.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineTeachersInteractor {
    void loadTeachers(String startTime, String endTime);

    void loadAppointmentList(String date, String id, String type);

    void goAppointment(String s1, String s);
}
