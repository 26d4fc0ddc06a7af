/*
 * Fetches the appointment class list and exposes it as classList. getAppointmentClassList sends
 * the CLASS_LIST key to the model, and success posts a LiveDataResultBean only when the reply
 * carries that key. failed wraps the action, code and message into a ModelErrorEntity on the
 * inherited errorMsg_.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.minecomponent.model.MineAppointmentClassActivityModel;

public class MineAppointmentClassViewModel extends BaseViewModel<MineAppointmentClassActivityModel> {
    public static final String CLASS_LIST = "classList";
    private MutableLiveData<LiveDataResultBean> classList_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> classList = classList_;



    public MineAppointmentClassViewModel(@NonNull Application application) {
        super(application);
    }
    @Override
    protected MineAppointmentClassActivityModel getModel() {
        return new MineAppointmentClassActivityModel();
    }


    @Override
    protected void success(String action, Object datas) {
        // TextUtils.equals accepts a null action, so a null or unexpected key is dropped instead
        // of throwing.
        if (TextUtils.equals(action, CLASS_LIST)) {
            classList_.postValue(new LiveDataResultBean(action, datas));
        }
    }

    @Override
    protected Boolean failed(String action, String code, String msg) {
        errorMsg_.postValue(new ModelErrorEntity(action, code, msg));
        return null;
    }

    /**
     * 获取课程列表
     */
    public void getAppointmentClassList(){
        model.getAppointmentClassList(CLASS_LIST);
    }

}
