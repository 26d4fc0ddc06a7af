/*
 * Handles a course's comment list between its screen and MediaCommentInteractorImpl.
 * getMediaComments shows a loading view unless the call came from a pull gesture, then asks the
 * interactor for one page. The interactor answers through this object's listener methods, which
 * hide loading and send the page to the view according to the event tag it hands back.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaCommentEntity;
import com.pelrolio.mediacomponent.interactor.MediaCommentInteractor;
import com.pelrolio.mediacomponent.interactor.impl.MediaCommentInteractorImpl;
import com.pelrolio.mediacomponent.presenter.MediaCommentPresenter;
import com.pelrolio.mediacomponent.view.MediaCommentView;

import java.util.ArrayList;

/**
 * Comments of a course. 266 asks for a first page (the list is replaced), 276 for a further page
 * (appended); a pull gesture shows its own header, so no loading view.
 */
public class MediaCommentPresenterImpl implements MediaCommentPresenter, BaseMultiLoadedListener<ArrayList<MediaCommentEntity>> {
    private Context context;
    private MediaCommentView mediaCommentView;
    private MediaCommentInteractor interactor;

    public MediaCommentPresenterImpl(Context context, MediaCommentView mediaCommentView) {
        this.context = context;
        this.mediaCommentView = mediaCommentView;
        // The interactor gets both the view and this presenter, and this presenter is the listener
        // it calls with the result.
        interactor = new MediaCommentInteractorImpl(context, mediaCommentView, this);
    }

    @Override
    public void getMediaComments(String requestTag, String mediaId, int eventTag, String typeId, int pageNum, boolean isSwipeRefresh) {
        if (!isSwipeRefresh) {
            mediaCommentView.showLoading(context.getString(R.string.common_loading_message), true);
        }
        // Arguments go by position: typeId fills the interactor's courseName parameter, and
        // eventTag fills event_tag_int, which comes back as event_tag in onSuccess.
        interactor.loadData(requestTag, mediaId, eventTag, typeId, pageNum);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MediaCommentEntity> data) {
        mediaCommentView.hideLoading();
        // hideLoading has already run for every tag, even after a pull refresh that showed no
        // loading view; a tag other than 266 or 276 never reaches the view.
        if (event_tag == 266) {
            mediaCommentView.getRefreshMediaComment(data);
        } else if (event_tag == 276) {
            mediaCommentView.getLordmoreMediaComment(data);
        }
    }

    @Override
    public void onError(String msg) {
        mediaCommentView.hideLoading();
        mediaCommentView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mediaCommentView.hideLoading();
        mediaCommentView.showError(msg);
    }
}
