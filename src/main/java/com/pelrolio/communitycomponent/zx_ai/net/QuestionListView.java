/*
 * Adds callbacks for the question-set list and the law list to BaseView's loading and error
 * methods.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import com.pelrolio.app.entity.ExaminationLawListEntity;
import com.pelrolio.app.view.BaseView;
import com.pelrolio.communitycomponent.zx_ai.QuestionListEntity;

import java.util.ArrayList;

public interface QuestionListView extends BaseView {
    void getData(ArrayList<QuestionListEntity> list);

    void getLawList(ArrayList<ExaminationLawListEntity> list);
}
