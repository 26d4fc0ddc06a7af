/*
 * Loads the calendar and the daily timetable of a class for a given date through one interactor
 * that reports back to this presenter. Both requests show the loading dialog with false as the
 * second argument. Each success hides it and then sends the payload on by event tag: 0 for
 * calendar data and 1 for timetable data. Both kinds of failure hide the dialog and show the
 * message.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.LearnTimetableCalendarEntity;
import com.pelrolio.judicial.entity.LearnTimetableEntity;
import com.pelrolio.judicial.interactor.LearnTimetableInteractor;
import com.pelrolio.judicial.interactor.impl.LearnTimetableInteractorImpl;
import com.pelrolio.judicial.presenter.LearnTimetablePresenter;
import com.pelrolio.judicial.view.LearnTimetableView;

public class LearnTimetablePresenterImpl implements LearnTimetablePresenter, BaseMultiLoadedListener {

    private Context mContext;
    private LearnTimetableView learnTimetableView;
    private LearnTimetableInteractor learnTimetableInteractor;

    public LearnTimetablePresenterImpl(Context context, LearnTimetableView learnTimetableView) {
        this.mContext = context;
        this.learnTimetableView = learnTimetableView;
        // The interactor gets this presenter as its listener and does not get the view.
        this.learnTimetableInteractor = new LearnTimetableInteractorImpl(context, this);
    }

    @Override
    public void loadCalendarData(String source, String classId, String date) {
        // Both loaders call showLoading the same way, so the view cannot tell from this call which
        // request is pending.
        learnTimetableView.showLoading("", false);
        learnTimetableInteractor.loadCalendarData(source, classId, date);
    }

    @Override
    public void loadTimetableData(String source, String classId, String date) {
        learnTimetableView.showLoading("", false);
        // classId and date go to the interactor unchanged, with no checks here.
        learnTimetableInteractor.loadTimetableData(source, classId, date);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        // The dialog is hidden before the dispatch. A tag other than 0 or 1 still hides it but
        // passes nothing to the view.
        learnTimetableView.hideLoading();
        if (event_tag == 0) {
            // Under the raw listener, the payload for tag 0 must be a
            // LearnTimetableCalendarEntity, and tag 1 needs a LearnTimetableEntity.
            learnTimetableView.getCalendarData((LearnTimetableCalendarEntity) data);
        } else if (event_tag == 1) {
            learnTimetableView.getTimetableData((LearnTimetableEntity) data);
        }
    }

    @Override
    public void onError(String msg) {
        // Either request can fail through here. The message is shown as it is.
        learnTimetableView.hideLoading();
        learnTimetableView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        learnTimetableView.hideLoading();
        learnTimetableView.showError(msg);
    }

}
