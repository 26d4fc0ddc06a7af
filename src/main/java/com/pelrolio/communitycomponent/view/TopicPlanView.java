/*
 * Extends BaseView with callbacks for the topic plan entity and for the today-task bean nested in
 * HomeNewDataEntity.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.HomeNewDataEntity;
import com.pelrolio.communitycomponent.entity.TopicPlanEntity;

public interface TopicPlanView extends BaseView {
    void getData(TopicPlanEntity topicPlanEntity);

    void getTodyTask(HomeNewDataEntity.TodayTaskBean todayTask);
}
