/*
 * View contract for a course list screen: callers end its refresh state and deliver the list of
 * course entities to show.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.view.BaseView;

import java.util.ArrayList;

public interface MineCourseListView extends BaseView {
    /**
     * 停止刷新
     */
    void cancleRefresh();

    /**
     * 获取数据
     */
    void getCourseList(ArrayList<MineCourseListEntity> list);
}
