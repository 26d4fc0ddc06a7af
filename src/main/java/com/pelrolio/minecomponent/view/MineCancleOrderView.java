/*
 * Receives the MineCancleOrderResultEntity of a cancel-order request, in addition to whatever
 * BaseView declares.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineCancleOrderResultEntity;

public interface MineCancleOrderView extends BaseView {
    void getCancleOrder(MineCancleOrderResultEntity cancleOrderResultEntity);
}
