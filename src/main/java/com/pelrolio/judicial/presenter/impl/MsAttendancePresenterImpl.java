/*
 * Loads attendance data for a month calendar or a single day through an interactor that reports
 * back to this presenter. The view's loading indicator is shown before each request and hidden on
 * every callback. Results arrive untyped and are routed by event tag to the matching view method.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.interactor.MsAttendanceInteractor;
import com.pelrolio.judicial.interactor.impl.MsAttendanceInteractorImpl;
import com.pelrolio.judicial.presenter.MsAttendancePresenter;
import com.pelrolio.judicial.view.MsAttendanceView;

import java.util.ArrayList;

public class MsAttendancePresenterImpl implements MsAttendancePresenter, BaseMultiLoadedListener {

    private MsAttendanceView msAttendanceView;
    private MsAttendanceInteractor msAttendanceInteractor;
    private Context mContext;

    public MsAttendancePresenterImpl(Context context, MsAttendanceView msAttendanceView) {
        this.mContext = context;
        this.msAttendanceView = msAttendanceView;
        msAttendanceInteractor = new MsAttendanceInteractorImpl(context, this);
    }

    @Override
    public void loadCalendarData(String requestTag, String month) {
        msAttendanceView.showLoading("", false);
        msAttendanceInteractor.loadCalendarData(requestTag, month);
    }

    @Override
    public void loadDataByDay(String requestTag, String date) {
        msAttendanceView.showLoading("", false);
        msAttendanceInteractor.loadDataByDay(requestTag, date);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        msAttendanceView.hideLoading();
        if (event_tag == 0) {
            msAttendanceView.getCalendarData((ArrayList) data);
        } else if (event_tag == 1) {
            msAttendanceView.getDataByDay((ArrayList) data);
        }
    }

    @Override
    public void onError(String msg) {
        msAttendanceView.hideLoading();
        msAttendanceView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        msAttendanceView.hideLoading();
        msAttendanceView.showError(msg);
    }
}
