/*
 * Entry point from the view for the diagnose interval request, keyed by a tag.
 */
package com.pelrolio.judicial.presenter;

public interface DiagnoseIntervalPresenter {
    void getDiagnoseInterval(String requestTag);
}
