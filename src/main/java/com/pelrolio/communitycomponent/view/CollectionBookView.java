/*
 * Screen callback that receives collection entries, law entries, and a result string after a
 * blacklist deletion.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.CollectionBean;
import com.pelrolio.communitycomponent.entity.CollectionLawEntity;

import java.util.ArrayList;

/**
 * 法规法条
 */

public interface CollectionBookView extends BaseView {
    void getListData(ArrayList<CollectionBean> list);

    @Deprecated
    void getLawData(ArrayList<CollectionLawEntity> list);

    void deleteBlackListResult(String result);
}
