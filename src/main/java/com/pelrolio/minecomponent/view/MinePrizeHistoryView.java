/*
 * Screen contract for prize history; getMinePrizeHistory hands the screen a list of
 * MinePrizeHistoryEntity entries.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MinePrizeHistoryEntity;

import java.util.ArrayList;

public interface MinePrizeHistoryView extends BaseView {
    void getMinePrizeHistory(ArrayList<MinePrizeHistoryEntity> entities);
}
