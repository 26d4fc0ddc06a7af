package com.pelrolio.judicial.view;

import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.view.BaseView;

/**
 * View callback that gets a BaseResultEntity through getUpdata, beside the BaseView contract.
 */
public interface DiagnoseUpdateView extends BaseView {
    void getUpdata(BaseResultEntity baseResultEntity);
}
