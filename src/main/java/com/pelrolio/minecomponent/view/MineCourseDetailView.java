/*
 * View contract for the stage screen, which receives its content as a list of course stage
 * entities.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineCourseStageLawEntity;

import java.util.ArrayList;

/**
 * 阶段视图View
 */
public interface MineCourseDetailView extends BaseView {

    void getCourseList(ArrayList<MineCourseStageLawEntity> list);

}
