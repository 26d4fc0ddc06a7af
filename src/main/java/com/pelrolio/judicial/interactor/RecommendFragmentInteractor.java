/*
 * Declares four tag-keyed loads, of which only the main data load takes a subject id.
 */
package com.pelrolio.judicial.interactor;

public interface RecommendFragmentInteractor {

    void loadBanner(String tag);

    void loadData(String tag, String subjectId);

    void load360(String tag);

    void loadOther(String tag);
}
