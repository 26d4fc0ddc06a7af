/*
 * Extends BaseView with two callbacks: one receives the questions bank entity, the other a list of
 * banner entities.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.BannerEntity;
import com.pelrolio.communitycomponent.entity.QuestionsBankEntity;

import java.util.ArrayList;

public interface QuestionsBankView extends BaseView {
    /**
     * 里程碑数据出来之后设置view
     */
    void setupQuestionsBankData(QuestionsBankEntity Bean);


    void setupBannerData(ArrayList<BannerEntity> bannerList);
}
