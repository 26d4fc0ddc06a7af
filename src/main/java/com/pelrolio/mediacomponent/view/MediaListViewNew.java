/*
 * Callback for a list view: getMediaList hands it the loaded items, and cancleRefresh tells it to
 * stop the header and footer refresh.
 */
package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaObjectiveListEntity;

import java.util.ArrayList;

public interface MediaListViewNew extends BaseView {

    //加载列表
    void getMediaList(ArrayList<MediaObjectiveListEntity> data);

    //取消刷新头部和脚部
    void cancleRefresh();

}
