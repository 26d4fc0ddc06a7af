/*
 * Submits a diagnose update entity, and the implementation reports the outcome to the view.
 */
package com.pelrolio.judicial.presenter;

import com.pelrolio.judicial.entity.RequestDiagnoseUpdateEntity;

public interface DiagnoseUpdatePresenter {
    void updateDiagnose(String requestTag, RequestDiagnoseUpdateEntity updateEntity);
}
