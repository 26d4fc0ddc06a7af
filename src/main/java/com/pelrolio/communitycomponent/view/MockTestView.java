/*
 * Screen callback that receives a tips string and, separately, a list of MockTestRvEntity rows.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.MockTestRvEntity;

import java.util.ArrayList;

/**
 * 模考
 */

public interface MockTestView extends BaseView {
    /**
     * 历史记录
     */
    void getTips(String tips);

    void getData(ArrayList<MockTestRvEntity> list);

}
