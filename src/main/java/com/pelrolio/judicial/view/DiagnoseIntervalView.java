package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.DiagnoseEntity;

/**
 * View callback that receives one DiagnoseEntity, beside the BaseView contract.
 */
public interface DiagnoseIntervalView extends BaseView {
    void getDiagnoseInterval(DiagnoseEntity diagnoseEntity);
}
