package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaCommentEntity;

import java.util.ArrayList;

/**
 * Screen contract of a comment list: a first page replaces the list, a further page is appended.
 */
public interface MediaCommentView extends BaseView {

    void getRefreshMediaComment(ArrayList<MediaCommentEntity> data);

    void getLordmoreMediaComment(ArrayList<MediaCommentEntity> data);
}
