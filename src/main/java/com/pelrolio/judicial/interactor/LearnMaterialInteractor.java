/*
 * Declares course material loading, filtered by status and level, plus a laws lookup.
 */
package com.pelrolio.judicial.interactor;

public interface LearnMaterialInteractor {
    void loadData(String requestTag,String courseId,String studyStatus,String levelId);
    void loadLaws(String requestTag,String courseId);
}
