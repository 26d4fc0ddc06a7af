/*
 * Screen contract for the prize draw, handed a MineLotteryEntity through getPrezeDrawResult.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineLotteryEntity;

public interface MinePrizeDrawView extends BaseView {
    void getPrezeDrawResult(MineLotteryEntity lotteryEntity);
}
