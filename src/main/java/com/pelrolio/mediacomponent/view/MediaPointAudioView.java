package com.pelrolio.mediacomponent.view;

import com.pelrolio.app.view.BaseView;
import com.pelrolio.mediacomponent.entity.MediaPointCommentEntity;
import com.pelrolio.mediacomponent.entity.MediaPointEntity;

/**
 * Screen contract of the old point-audio players: the lessons, their comments and posting a comment.
 */
public interface MediaPointAudioView extends BaseView {

    void getPointAudio(MediaPointEntity data);

    void getCommentList(MediaPointCommentEntity data);

    void onSuccessComment(String msg);

    void onFailComment(String msg);
}
