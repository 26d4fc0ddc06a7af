/*
 * Loads the user's learning notes and requests a PDF link for the chosen notes through one
 * interactor that reports back to this presenter. The first argument of onSuccess tells the
 * results apart: 0 carries the note data and 1 carries the PDF URL string. Only loadData shows the
 * loading dialog, but every callback hides it.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.LearnNoteEntityAll;
import com.pelrolio.judicial.entity.RequestOutNoteEntity;
import com.pelrolio.judicial.interactor.LearnNoteInteractor;
import com.pelrolio.judicial.interactor.impl.LearnNoteInteractorImpl;
import com.pelrolio.judicial.presenter.LearnNotePresenter;
import com.pelrolio.judicial.view.LearnNoteView;

public class LearnNotePresenterImpl implements LearnNotePresenter, BaseMultiLoadedListener {

    private Context mContext;
    private LearnNoteView learnNoteView;
    private LearnNoteInteractor learnNoteInteractor;

    public LearnNotePresenterImpl(Context context, LearnNoteView learnNoteView) {
        this.mContext = context;
        this.learnNoteView = learnNoteView;
        this.learnNoteInteractor = new LearnNoteInteractorImpl(context, this);
    }

    @Override
    public void loadData(String source) {
        learnNoteView.showLoading("", true);
        // The dialog shown here is hidden by whichever callback comes first.
        learnNoteInteractor.loadData(source);
    }

    @Override
    public void loadPdfUrl(String source, RequestOutNoteEntity requestOutNoteEntity) {
        // No dialog is shown for the PDF request.
        learnNoteInteractor.loadPdfUrl(source, requestOutNoteEntity);
    }

    @Override
    public void onSuccess(int addOrDel, Object data) {
        // The dialog is hidden before the dispatch on every success, including the PDF URL result
        // that showed no dialog. The parameter plays the part of the event tag.
        learnNoteView.hideLoading();
        if (addOrDel == 0) {
            learnNoteView.getData((LearnNoteEntityAll) data);
        } else if (addOrDel == 1) {
            // The payload is cast to String. Any other type for tag 1 throws.
            learnNoteView.getPdfUrl((String) data);
        }
    }

    @Override
    public void onError(String msg) {
        learnNoteView.hideLoading();
        learnNoteView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        learnNoteView.hideLoading();
        learnNoteView.showError(msg);
    }

}
