/*
 * Extends BaseView with one callback delivering the learning report entity.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.LearnReportEntity;

public interface LearnReportView extends BaseView{
    void getData(LearnReportEntity entity);
}
