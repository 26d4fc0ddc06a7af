/*
 * Callback without BaseView with separate failure and exception messages, and success results for
 * either a question entity or a post list.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.entity.AllPostEntity;
import com.pelrolio.communitycomponent.entity.CommuntiyQuestionEntity;

import java.util.ArrayList;

/**
 *社区刷新、加载更多的带接口
 */

public interface CommunityView {

    void onFail(String msg);
    void onException(String msg);
    void onSuccessQuestion(CommuntiyQuestionEntity entity);
    void onSuccessPost(ArrayList<AllPostEntity> list);

}
