/*
 * Presents one-for-one data: it loads dates and teachers, a service list and the user's own paged
 * services, and gets or cancels a service, each request going to an interactor that calls back
 * into this presenter. The showLoading flag links a request to its callback: loadMyServiceList
 * sets it from its argument, getService and cancelService force it true, and the other two loads
 * leave it untouched. onSuccess routes the untyped result by event tag to one of five view
 * methods.
 */
package com.pelrolio.judicial.presenter.impl;

import android.content.Context;

import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.entity.OneForOneDateTeacherEntity;
import com.pelrolio.judicial.entity.OneForOneGetServiceEntity;
import com.pelrolio.judicial.interactor.OneForOneInteractor;
import com.pelrolio.judicial.interactor.impl.OneForOneInteractorImpl;
import com.pelrolio.judicial.presenter.OneForOnePresenter;
import com.pelrolio.judicial.view.LearnOneForOneView;

import java.util.ArrayList;

public class OneForOnePresenterImpl implements OneForOnePresenter, BaseMultiLoadedListener {

    private Context mContext;
    private LearnOneForOneView oneForOneView;
    private OneForOneInteractor oneForOneInteractor;
    /**
     * The first success that hides the indicator also clears this flag: getService sets it true,
     * the next success hides and resets it, and a later success with no new request leaves the
     * view alone.
     */
    private boolean showLoading = false;

    public OneForOnePresenterImpl(Context context, LearnOneForOneView oneForOneView) {
        mContext = context;
        this.oneForOneView = oneForOneView;
        oneForOneInteractor = new OneForOneInteractorImpl(context, this);
    }

    @Override
    public void loadDateAndTeachers(String requestTag, String classId, String date) {
        oneForOneInteractor.loadDateAndTeachers(requestTag, classId, date);
    }

    @Override
    public void loadServiceList(String requestTag, String classId, String date, String teacherId) {
        oneForOneInteractor.loadServiceList(requestTag, classId, date, teacherId);
    }

    @Override
    public void loadMyServiceList(String requestTag, boolean showLoading, String classId, int pageNum) {
        this.showLoading = showLoading;
        if (showLoading) {
            oneForOneView.showLoading("", true);
        }
        oneForOneInteractor.loadMyServiceList(requestTag, classId, pageNum);
    }

    @Override
    public void getService(String requestTag, String classId, String scheduleId, int position) {
        this.showLoading = true;
        oneForOneView.showLoading("", false);
        oneForOneInteractor.getService(requestTag, classId, scheduleId, position);
    }

    @Override
    public void cancelService(String requestTag, String bookingId, int position) {
        this.showLoading = true;
        oneForOneView.showLoading("", false);
        oneForOneInteractor.cancelService(requestTag, bookingId, position);
    }

    @Override
    public void onSuccess(int event_tag, Object data) {
        if (showLoading) {
            oneForOneView.hideLoading();
            showLoading = false;
        }
        if (event_tag == 0) {
            oneForOneView.getDateAndTeachers((OneForOneDateTeacherEntity) data);
        } else if (event_tag == 1) {
            oneForOneView.getServiceList((ArrayList) data);
        } else if (event_tag == 2) {
            oneForOneView.getMyServiceList((ArrayList) data);
        } else if (event_tag == 3) {
            oneForOneView.getService((OneForOneGetServiceEntity) data);
        } else if (event_tag == 4) {
            oneForOneView.cancelService((Integer) data);
        }
    }

    @Override
    public void onError(String msg) {
        // Errors hide the indicator whatever the flag says and leave the flag set, so a following
        // success may call hideLoading again.
        oneForOneView.hideLoading();
        oneForOneView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        oneForOneView.hideLoading();
        oneForOneView.showError(msg);
    }
}
