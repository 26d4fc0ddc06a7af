/*
 * Declares loading one catalogue page filtered by course, stage and two key types.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineCourseListInteractor {
    void loadCourseCatalogue(String courseId, String stageId, String keyTypeThree, String keyTypeFour, int pageNo);
}
