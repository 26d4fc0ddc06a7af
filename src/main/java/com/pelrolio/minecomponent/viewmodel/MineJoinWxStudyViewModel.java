/*
 * Requests a single message payload from its model through getWx and publishes the reply on wxMsg.
 * Errors go to the inherited errorMsg_ as a ModelErrorEntity.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.minecomponent.model.MineJoinWxStudyActivityModel;

public class MineJoinWxStudyViewModel extends BaseViewModel<MineJoinWxStudyActivityModel> {

    public MineJoinWxStudyViewModel(@NonNull Application application) {
        super(application);
    }
    public static final String WX_MSG = "wxMsg";

    private MutableLiveData<LiveDataResultBean>  wxMsg_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean>  wxMsg = wxMsg_ ;


    @Override
    protected MineJoinWxStudyActivityModel getModel() {
        return new MineJoinWxStudyActivityModel();
    }




    @Override
    protected void success(String action, Object datas) {
        // No key check here: every success callback the model makes is posted to wxMsg, whatever
        // its action. A second request type added to this class would mix its replies into the
        // same stream.
        wxMsg_.postValue(new LiveDataResultBean(action,datas));
    }

    @Override
    protected Boolean failed(String action, String code, String msg) {
        errorMsg_.postValue(new ModelErrorEntity(action, code, msg));
        return null;
    }

    public void getWx(){
        model.getWx(WX_MSG);
    }


}
