/*
 * Paged experiences fetch. Its event_tag comes back so the listener can tell a refresh from a load
 * more.
 */
package com.pelrolio.judicial.interactor;

public interface ExperiencesInteractor {
    void getExperiences(String requestTag, int event_tag, String tab, int pageNum, int pageSize);
}
