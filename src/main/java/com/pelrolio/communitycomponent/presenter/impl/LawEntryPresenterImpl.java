/*
 * Loads practice, collection and notes data for a law-entry screen through a
 * LawEntryInteractorImpl that reports back to this presenter. Each load shows a loading indicator
 * on the view and then starts the interactor request. Every callback hides that indicator before
 * doing anything else, so it is cleared on success, error and exception alike. Only results with
 * event tag 0 are unpacked, as a list of questions taken from the result entity's data.
 */
package com.pelrolio.communitycomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.interactor.LawEntryInteractor;
import com.pelrolio.communitycomponent.interactor.impl.LawEntryInteractorImpl;
import com.pelrolio.communitycomponent.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.presenter.LawEntryPresenter;
import com.pelrolio.communitycomponent.view.LawEntryView;

import java.util.ArrayList;

public class LawEntryPresenterImpl implements LawEntryPresenter, BaseMultiLoadedListener<TkBaseResultEntity> {
    private Context mContext = null;
    private LawEntryView lawEntryView = null;
    private LawEntryInteractor lawEntryInteractor = null;

    public LawEntryPresenterImpl(Context mContext, LawEntryView lawEntryView) {
        this.mContext = mContext;
        this.lawEntryView = lawEntryView;
        lawEntryInteractor = new LawEntryInteractorImpl(mContext, this, lawEntryView);
    }


    @Override
    public void loadPracticeData(String requestTag, String mId) {
        // The indicator is shown before the request starts, so a callback that arrives quickly
        // hides it after it appears rather than before.
        lawEntryView.showLoading("", true);
        lawEntryInteractor.loadPracticeData(requestTag, mId);
    }

    @Override
    public void loadCollectionData(String requestTag, String lawId) {
        lawEntryView.showLoading("", true);
        lawEntryInteractor.loadCollectionData(requestTag, lawId);
    }

    @Override
    public void loadNotesData(String requestTag, String lawId) {
        lawEntryView.showLoading("", true);
        lawEntryInteractor.loadNotesData(requestTag, lawId);
    }

    @Override
    public void onSuccess(int event_tag, TkBaseResultEntity data) {
        // The indicator is hidden before the tag check. A result with a tag other than 0 still
        // clears it but delivers nothing to the view.
        lawEntryView.hideLoading();
        if (event_tag == 0) {
            // This is a raw cast: for tag 0 the interactor must put a list into data, or a
            // ClassCastException is thrown here.
            ArrayList arrayList = (ArrayList) data.getData();
            lawEntryView.getQuestions(arrayList);
        }
    }

    @Override
    public void onError(String msg) {
        lawEntryView.hideLoading();
        lawEntryView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        lawEntryView.hideLoading();
        lawEntryView.showError(msg);
    }
}
