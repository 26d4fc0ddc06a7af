/*
 * Loads a list of MediaObjectiveListEntity for a year, subject category and subject id and shows
 * it on a MediaListViewNew. Each request says whether it is shown with a loading indicator or
 * driven by a refresh. That choice is kept in showFlag so every callback closes the matching one:
 * hideLoading after an indicator, cancleRefresh after a refresh. Then the callback delivers the
 * list or the error.
 */
package com.pelrolio.mediacomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.db.PhaseHistoryViewModel;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaObjectiveListEntity;
import com.pelrolio.mediacomponent.interactor.MediaListInteractorNew;
import com.pelrolio.mediacomponent.interactor.impl.MediaListInteractorImplNew;
import com.pelrolio.mediacomponent.presenter.MediaListPresenterNew;
import com.pelrolio.mediacomponent.view.MediaListViewNew;

import java.util.ArrayList;

public class MediaListPresenterImplNew implements MediaListPresenterNew, BaseMultiLoadedListener<ArrayList<MediaObjectiveListEntity>> {
    private Context mContext;
    private MediaListInteractorNew mediaListInteractorNew;
    private MediaListViewNew mediaListViewNew;
    /**
     * Holds the show argument of the latest getMediaList call. It starts false, so a callback that
     * arrives before any request takes the cancleRefresh path.
     */
    private boolean showFlag = false;
    private PhaseHistoryViewModel phaseHistoryViewModel;

    public MediaListPresenterImplNew(Context mContext, MediaListViewNew mediaListViewNew,PhaseHistoryViewModel phaseHistoryViewModel) {
        this.mContext = mContext;
        this.mediaListViewNew = mediaListViewNew;
        this.phaseHistoryViewModel = phaseHistoryViewModel;
        // The interactor receives this presenter as listener and the phase history view model, but
        // not the view. All view updates happen in the callbacks below.
        mediaListInteractorNew = new MediaListInteractorImplNew(mContext, this,phaseHistoryViewModel);
    }

    @Override
    public void getMediaList(String requestTag, String year, String subjectCategory, String subjectId, boolean show) {
        // The flag is stored before the request starts so the callback can read it. If a second
        // call starts before the first answers, the first answer uses the second call's value.
        showFlag = show;
        if (show) {
            mediaListViewNew.showLoading(mContext.getString(R.string.common_loading_message),true);
        }
        mediaListInteractorNew.getMediaList(requestTag, year, subjectCategory, subjectId);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<MediaObjectiveListEntity> data) {
        if (showFlag) {
            mediaListViewNew.hideLoading();
        } else {
            mediaListViewNew.cancleRefresh();
        }
        mediaListViewNew.getMediaList(data);
    }

    /**
     * Errors are always reported. hideLoading is used when show was true and cancleRefresh when it
     * was false.
     */
    @Override
    public void onError(String msg) {
        if (showFlag) {
            mediaListViewNew.hideLoading();
        } else {
            mediaListViewNew.cancleRefresh();
        }
        mediaListViewNew.showError(msg);
    }

    @Override
    public void onException(String msg) {
        if (showFlag) {
            mediaListViewNew.hideLoading();
        } else {
            mediaListViewNew.cancleRefresh();
        }
        mediaListViewNew.showError(msg);
    }

}
