/*
 * View contract for a course screen, whose single callback delivers a list of course entities.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineCourseEntity;

import java.util.ArrayList;

public interface MineCourseView extends BaseView {
    void getCourseList(ArrayList<MineCourseEntity> list);
}
