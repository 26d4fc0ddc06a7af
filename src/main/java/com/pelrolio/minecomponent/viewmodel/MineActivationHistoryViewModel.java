/*
 * Requests the activation history from its model and publishes the result to observers. getHistory
 * passes the HISTORY action key to the model; when the model calls success with that same key, the
 * payload is wrapped with the key in a LiveDataResultBean and posted to historys, while failed
 * posts a ModelErrorEntity to the inherited errorMsg_ stream.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.minecomponent.model.MineActivationHistoryActivityModel;

public class MineActivationHistoryViewModel extends BaseViewModel<MineActivationHistoryActivityModel> {
    @Override
    protected MineActivationHistoryActivityModel getModel() {
        return new MineActivationHistoryActivityModel();
    }

    /**
     * Action key that ties a getHistory request to its success callback; success ignores replies
     * carrying any other key.
     */
    public static final String HISTORY = "history's";

    private MutableLiveData<LiveDataResultBean> historys_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> historys = historys_;

    public MineActivationHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void success(String action, Object datas) {
        if (TextUtils.equals(action, HISTORY)) {
            historys_.postValue(new LiveDataResultBean(action, datas));
        }
    }

    @Override
    protected Boolean failed(String action, String code, String msg) {
        errorMsg_.postValue(new ModelErrorEntity(action, code, msg));
        return null;
    }

    public void getHistory() {
        model.getHistory(HISTORY);
    }
}
