/*
 * Extends BaseView with two callbacks: one delivers the course detail entity, the other a
 * screening entity from the library package.
 */
package com.pelrolio.judicial.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.judicial.entity.LearnCourseDetailEntity;
import com.pelrolio.library.entity.LearnCourseDetailScreenEntity;

public interface LearnCourseDetailView extends BaseView{
    void getCourseData(LearnCourseDetailEntity entity);
    void getCourseScreen(LearnCourseDetailScreenEntity entity);
}
