/*
 * Callback without BaseView that gets a class list or a single task card. A failure arrives
 * through onFeild as a code string plus a message.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.VipClassEntity;
import com.pelrolio.communitycomponent.entity.VipTaskCardEntity;

import java.util.ArrayList;

public interface MyVipFragmentView {
    void loadVipClass(ArrayList<VipClassEntity> entities);

    void loadTaskCard(VipTaskCardEntity entity);

    void onFeild(String code, String msg);
}
