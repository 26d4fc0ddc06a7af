package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;

/**
 * 收藏
 */

public interface CollectView extends BaseView {
    /**
     * 收藏相关
     */
    void getCollectResult(int type, TkBaseResultEntity entity);
}
