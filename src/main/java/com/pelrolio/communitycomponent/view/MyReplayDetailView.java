/*
 * Screen callback that receives a single MyReplayDetailEntity.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.MyReplayDetailEntity;

public interface MyReplayDetailView extends BaseView {
    void getReplayData(MyReplayDetailEntity entity);
}
