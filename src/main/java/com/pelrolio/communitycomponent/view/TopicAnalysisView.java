/*
 * Extends BaseView with one callback that receives the topic analysis entity.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.TopicAnalysisEntity;

public interface TopicAnalysisView extends BaseView {
    void getData(TopicAnalysisEntity topicAnalysisEntity);
}
