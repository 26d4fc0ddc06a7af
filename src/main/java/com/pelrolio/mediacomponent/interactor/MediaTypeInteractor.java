package com.pelrolio.mediacomponent.interactor;

/**
 * Loads the years of the free classes.
 */
public interface MediaTypeInteractor {
    void loadData(String requestTag);
}
