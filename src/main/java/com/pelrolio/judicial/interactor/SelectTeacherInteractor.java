/*
 * Fetches the teacher-selection data, identified only by a request tag.
 */
package com.pelrolio.judicial.interactor;

public interface SelectTeacherInteractor {
    void getData(String requestTag);
}
