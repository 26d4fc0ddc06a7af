/*
 * Loads the user's appointment list and cancels appointments, each through the model under its own
 * action key. success switches on the key to post to either myAppointmentList or
 * cancelAppointment, wrapping the payload with the key in a LiveDataResultBean. failed posts a
 * ModelErrorEntity to the inherited errorMsg_, so a failed cancel and a failed list load share one
 * error stream and differ only by action.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.minecomponent.model.MineMyAppointmentActivityModel;

public class MineMyAppointmentViewModel extends BaseViewModel<MineMyAppointmentActivityModel> {
    public static final String MY_APPOINTMENT_LIST = "myAppointmentList";
    public static final String CANCEL_APPOINTMENT = "cancelAppointment";

    private MutableLiveData<LiveDataResultBean> myAppointmentList_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> myAppointmentList = myAppointmentList_;

    private MutableLiveData<LiveDataResultBean> cancelAppointment_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> cancelAppointment = cancelAppointment_;



    public MineMyAppointmentViewModel(@NonNull Application application) {
        super(application);
    }
    @Override
    protected MineMyAppointmentActivityModel getModel() {
        return new MineMyAppointmentActivityModel();
    }

    @Override
    protected void success(String action, Object datas) {
        switch (action) {
            case MY_APPOINTMENT_LIST:
                myAppointmentList_.postValue(new LiveDataResultBean(action, datas));
                break;
            case CANCEL_APPOINTMENT:
                cancelAppointment_.postValue(new LiveDataResultBean(action, datas));
                break;
        }
    }

    @Override
    protected Boolean failed(String action, String code, String msg) {
        errorMsg_.postValue(new ModelErrorEntity(action, code, msg));
        return null;
    }


    public void getAppointmentList(){
        model.getAppointmentList(MY_APPOINTMENT_LIST);
    }

    /**
     * The data string goes to the model unchanged, and the reply arrives later on
     * cancelAppointment instead of as a return value. This method does not reload the appointment
     * list itself.
     */
    public void cancelAppointment(String data){
        model.cancelAppointment(CANCEL_APPOINTMENT, data);
    }
}
