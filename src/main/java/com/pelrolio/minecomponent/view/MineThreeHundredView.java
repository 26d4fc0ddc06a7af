/*
 * Screen contract whose getListData hands over a list of MineThreeHunredEntity items.
 */
package com.pelrolio.minecomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.minecomponent.entity.MineThreeHunredEntity;

import java.util.ArrayList;

public interface MineThreeHundredView extends BaseView {
    void getListData(ArrayList<MineThreeHunredEntity> list);
}
