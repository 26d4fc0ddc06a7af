/*
 * Screen callback that gets a CautionEntity and the list of BaseLazyFragment pages to set up.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.CautionEntity;
import com.pelrolio.library.base.BaseLazyFragment;

import java.util.List;

public interface HomeMainView extends BaseView {

    void getCautionData(CautionEntity cautionEntity);

    void initializeViews(List<BaseLazyFragment> configs);
}
