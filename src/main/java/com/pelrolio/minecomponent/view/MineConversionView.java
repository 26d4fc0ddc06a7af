/*
 * MineConversionPresenterImpl calls getMineConversion with the exchange result and the prize it
 * was constructed with.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineLotteryExchageResuleEntity;
import com.pelrolio.minecomponent.entity.MinePrizeEntity;

public interface MineConversionView extends BaseView {
    void getMineConversion(MineLotteryExchageResuleEntity resuleEntity, MinePrizeEntity prizeEntity);
}
