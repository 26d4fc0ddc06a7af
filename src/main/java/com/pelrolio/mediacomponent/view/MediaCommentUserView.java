package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaCommentEntity;

/**
 * Screen contract for posting a comment; success carries the comment as the server stored it.
 */
public interface MediaCommentUserView extends BaseView {

    void commentUserView(boolean success, MediaCommentEntity data);
}
