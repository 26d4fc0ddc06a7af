/*
 * Screen callback that receives the error question list as CollectionBean entries.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.CollectionBean;

import java.util.ArrayList;

/**
 * 错题夹
 */

public interface ErrorQuestionView extends BaseView {

    void getErrorQuestionList(ArrayList<CollectionBean> list);

}
