/*
 * Requests the experience type list for the given request tag.
 */
package com.pelrolio.judicial.presenter;

public interface ExperiencesTypePresenter {
    void getType(String requestTag);
}
