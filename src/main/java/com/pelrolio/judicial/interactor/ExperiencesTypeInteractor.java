/*
 * Contract for fetching experience types, identified by a request tag.
 */
package com.pelrolio.judicial.interactor;

public interface ExperiencesTypeInteractor {
    void getType(String requestTag);
}
