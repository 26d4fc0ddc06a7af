/*
 * MineGetPrizePresenterImpl passes each successful draw's item to getMinePrize, without loading
 * calls.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MinePrizeDrawItemEntity;

public interface MineGetPrizeView extends BaseView {
    void getMinePrize(MinePrizeDrawItemEntity drawItemEntity);
}
