package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.TeacherListAndWebEntity;

/**
 * View callback that receives one TeacherListAndWebEntity through getPreparationsInfo, beside the
 * BaseView contract.
 */
public interface SelectTeacherView extends BaseView {
    void getPreparationsInfo(TeacherListAndWebEntity listAndWebEntity);
}
