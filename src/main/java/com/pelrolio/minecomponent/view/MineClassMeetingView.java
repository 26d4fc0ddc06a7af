/*
 * View contract that receives class-meeting entities and is told when refreshing or loading more
 * should stop.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.ClassMeetingEntity;

import java.util.ArrayList;

public interface MineClassMeetingView extends BaseView{
    void getData(ArrayList<ClassMeetingEntity> list);
    void stopRefreshLoadMore();
}
