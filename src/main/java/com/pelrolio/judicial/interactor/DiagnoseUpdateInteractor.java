/*
 * Contract for sending a diagnose update entity under a request tag.
 */
package com.pelrolio.judicial.interactor;

import com.pelrolio.judicial.entity.RequestDiagnoseUpdateEntity;

public interface DiagnoseUpdateInteractor {
    void updateDiagnose(String requestTag, RequestDiagnoseUpdateEntity updateEntity);
}
