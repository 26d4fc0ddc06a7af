/*
 * Screen contract handed the boolean result of a refund request.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;

public interface MineRefundView extends BaseView {
    void getRefundResult(boolean result);
}
