/*
 * Declares loading courses by subject id and course name.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineFreeCourseListInteractor {
    void loadCourse(String subjectId, String courseName);
}
