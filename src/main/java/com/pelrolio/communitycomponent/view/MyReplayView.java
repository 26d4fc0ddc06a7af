/*
 * Screen callback that gets MyReplayEntity lists, plus a finishRefreshLoadmore call with no data.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.MyReplayEntity;

import java.util.ArrayList;

public interface MyReplayView extends BaseView {
    void getData(ArrayList<MyReplayEntity> list);

    void finishRefreshLoadmore();
}
