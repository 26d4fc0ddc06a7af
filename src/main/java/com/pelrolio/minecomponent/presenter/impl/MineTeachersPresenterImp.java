/*
 * Loads teachers by id, lists appointments for a class and date, and books an appointment, all
 * through one interactor that reports back on a shared untyped listener. onSuccess tells the
 * results apart by event_tag and casts each one to the type the view expects. Only loadTeachers
 * shows a loading indicator, and only the tag 0 branch of onSuccess hides it. Both failure
 * callbacks hide it and show the message, whichever request failed.
 */
package com.pelrolio.minecomponent.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.minecomponent.entity.MineAppointmentResultEntity;
import com.pelrolio.minecomponent.interactor.MineTeachersInteractor;
import com.pelrolio.minecomponent.interactor.impl.MineTeachersInteractorImpl;
import com.pelrolio.minecomponent.presenter.MineTeachersPresenter;
import com.pelrolio.minecomponent.view.MineTeachersView;

import java.util.ArrayList;

/**
 * The raw BaseMultiLoadedListener makes every result arrive as Object, so type safety rests on the
 * casts in onSuccess.
 */
public class MineTeachersPresenterImp implements MineTeachersPresenter, BaseMultiLoadedListener {

    private Context context;
    private MineTeachersView mineTeachersView;
    private MineTeachersInteractor mineTeachersInteractor;

    public MineTeachersPresenterImp(Context context, MineTeachersView mineTeachersView) {

        this.context = context;
        this.mineTeachersView = mineTeachersView;
        mineTeachersInteractor = new MineTeachersInteractorImpl(context, mineTeachersView, this);

    }

    @Override
    public void loadTeachers(String tag, String id) {
        mineTeachersView.showLoading("", true);
        mineTeachersInteractor.loadTeachers(tag, id);
    }

    @Override
    public void loadAppointmentList(String tag, String classId, String queryDate) {
        mineTeachersInteractor.loadAppointmentList(tag, classId, queryDate);
    }

    @Override
    public void goAppointment(String tag, String appointmentId) {
        mineTeachersInteractor.goAppointment(tag, appointmentId);
    }

    @Override
    public void onSuccess(int event_tag, Object result) {
        // Tags 0 and 1 are cast to a raw ArrayList and tag 2 to MineAppointmentResultEntity. A
        // payload of another type throws ClassCastException here, and any other tag is ignored.
        if (event_tag == 0) {
            mineTeachersView.hideLoading();
            mineTeachersView.getTeachers((ArrayList) result);
        } else if (event_tag == 1) {
            mineTeachersView.getAppointmentList((ArrayList) result);
        } else if (event_tag == 2) {
            mineTeachersView.getAppointmentResult((MineAppointmentResultEntity) result);
        }

    }

    @Override
    public void onError(String msg) {
        // Hiding runs on every error, including those from the appointment calls, which never
        // showed the indicator.
        mineTeachersView.hideLoading();
        mineTeachersView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mineTeachersView.hideLoading();
        mineTeachersView.showError(msg);
    }
}
