/*
 * Callback without BaseView whose two success methods take an int type alongside the data.
 * Failures and exceptions arrive as separate message strings.
 */
package com.pelrolio.communitycomponent.view;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.entity.SubjectivityTopicEntity;

import java.util.ArrayList;

/**
 *自我测试的
 */
public interface FragmentTestView {

    void onSuccessTopic(int type,TkBaseResultEntity<ArrayList<SubjectivityTopicEntity>> entity);
    void onSuccessContent(int type,ArrayList<Object> list);
    void  onFail(String msg);
    void onException(String msg);


}
