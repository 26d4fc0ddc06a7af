/*
 * Declares one void learning-home load call keyed by a request tag.
 */
package com.pelrolio.judicial.interactor;

public interface LearnHomeInteractor {
    void loadData(String requestTag);
}
