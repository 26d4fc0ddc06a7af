/*
 * Screen callback that receives home data, a question statistics list and a
 * CheckedUserIsVipEntity. Its cancleRefresh is a different method name from HomeFragmentView's
 * cancelRefresh, so a class implementing both interfaces must provide each one.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.CheckedUserIsVipEntity;
import com.pelrolio.communitycomponent.entity.HomeQuestionStatisticsEntity;
import com.pelrolio.communitycomponent.entity.TkHomeFragmentEntity;

import java.util.ArrayList;

public interface HomeNewView extends BaseView {

    void getData(TkHomeFragmentEntity tkHomeFragmentEntity);

    void cancleRefresh();

    void getQuestionRecordData(ArrayList<HomeQuestionStatisticsEntity> entities);
    void loadVipData(CheckedUserIsVipEntity tkHomeFragmentEntity);
}
