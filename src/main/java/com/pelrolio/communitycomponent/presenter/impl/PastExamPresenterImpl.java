/*
 * Fetches a list of past-exam entries. The caller chooses whether a loading indicator appears.
 * That choice is kept in a field so that the later callbacks hide the indicator only when one was
 * shown. Success data goes to the view as delivered, and failures show the message.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.entity.PastExamsEntity;
import com.pelrolio.communitycomponent.interactor.PastExamInteractor;
import com.pelrolio.communitycomponent.interactor.impl.PastExamInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.PastExamPresenter;
import com.pelrolio.communitycomponent.view.PastExamView;

import java.util.ArrayList;

public class PastExamPresenterImpl implements PastExamPresenter, BaseMultiLoadedListener<ArrayList<PastExamsEntity>> {
    private Context mContext = null;
    private PastExamView pastExamView = null;
    private PastExamInteractor pastExamInteractor = null;
    /**
     * This field is shared between loadData and the callbacks and holds the flag from the latest
     * loadData call. For example, a call with true followed by one with false leaves it false, so
     * neither callback hides the indicator.
     */
    private boolean showLoading = false;

    public PastExamPresenterImpl(Context mContext, PastExamView pastExamView) {
        this.mContext = mContext;
        this.pastExamView = pastExamView;
        pastExamInteractor = new PastExamInteractorImpl(mContext, this, pastExamView);
    }

    @Override
    public void loadData(String requestTag, boolean showLoading) {
        // The flag is stored before the request starts, so a callback always sees the value that
        // belongs to this call, even if it arrives at once.
        this.showLoading = showLoading;
        if (showLoading) {
            pastExamView.showLoading(mContext.getString(R.string.common_loading_message), true);
        }
        pastExamInteractor.getListData(requestTag);
    }

    @Override
    public void onSuccess(int event_tag, ArrayList<PastExamsEntity> data) {
        if (showLoading) {
            pastExamView.hideLoading();
        }
        // The list reaches the view whether or not an indicator was shown, and the event tag is
        // not used.
        pastExamView.getListData(data);
    }

    @Override
    public void onError(String msg) {
        if (showLoading) {
            pastExamView.hideLoading();
        }
        // An error is shown even when the load was silent, so a background refresh still reports
        // its failure.
        pastExamView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        if (showLoading) {
            pastExamView.hideLoading();
        }
        pastExamView.showError(msg);
    }
}
