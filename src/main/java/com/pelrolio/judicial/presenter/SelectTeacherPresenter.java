/*
 * Requests the teacher list and web info, delivered together as one entity.
 */
package com.pelrolio.judicial.presenter;

public interface SelectTeacherPresenter {
    void getData(String requestTag);
}
