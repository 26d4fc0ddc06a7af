/*
 * Submits an activation code and routes the outcome through the base class's success and failed
 * hooks. toJhResult tags the request with ACTIVATION_CODE. success posts matching results to a
 * private LiveData that is exposed read-only, and failed posts every error to errorMsg_.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.minecomponent.model.MineActivationCodeActivityModel;

public class MineActivationCodeViewModel extends BaseViewModel<MineActivationCodeActivityModel> {
    public static final String ACTIVATION_CODE = "activationCode";
    private MutableLiveData<LiveDataResultBean> activationCode_ = new MutableLiveData<>();
    /**
     * Read-only view of activationCode_, so observers cannot post values themselves.
     */
    public LiveData<LiveDataResultBean> activationCode = activationCode_;

    public MineActivationCodeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MineActivationCodeActivityModel getModel() {
        return new MineActivationCodeActivityModel();
    }

    @Override
    protected void success(String type, Object data) {
        // Results carrying any other type tag are dropped, so only requests tagged ACTIVATION_CODE
        // reach observers.
        if (TextUtils.equals(ACTIVATION_CODE, type)) {
            activationCode_.postValue(new LiveDataResultBean(type, data));
        }

    }

    @Override
    protected Boolean failed(String type, String code, String message) {
        // Unlike success, errors are forwarded whatever their type, with the type and code kept
        // alongside the message.
        errorMsg_.postValue(new ModelErrorEntity(type, code, message));
        return null;
    }

    public void toJhResult(String cpjhm) {
        model.toJhResult(ACTIVATION_CODE, cpjhm);
    }
}
