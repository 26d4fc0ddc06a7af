/*
 * Declares a load for a stage id and an items string.
 */
package com.pelrolio.minecomponent.interactor;

public interface MineCourseDetailInteractor {
    void loadStageLaw(String stageId, String items);
}
