/*
 * Contract for fetching the diagnose interval, identified by a request tag.
 */
package com.pelrolio.judicial.interactor;

public interface DiagnoseIntervalInteractor {
    void getDiagnoseInterval(String requestTag);
}
