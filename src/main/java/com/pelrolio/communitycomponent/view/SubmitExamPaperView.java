/*
 * Extends BaseView with one callback that receives the report entity.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.ReportEntity;

public interface SubmitExamPaperView extends BaseView {
    void getData(ReportEntity reportEntity);
}
