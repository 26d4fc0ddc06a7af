/*
 * Declares loading a course list for an id and a class name.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineCoursePlayerListInteractor {
    void loadCourseList(String id, String className);
}
