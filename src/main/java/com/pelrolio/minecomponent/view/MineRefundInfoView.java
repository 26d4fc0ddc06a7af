/*
 * Screen contract that receives a MineRefundInfoEntity through getRefundInfo.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineRefundInfoEntity;

public interface MineRefundInfoView extends BaseView {
    void getRefundInfo(MineRefundInfoEntity refundInfoEntity);
}
