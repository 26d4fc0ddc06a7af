/*
 * Ties a model to the Android ViewModel lifecycle: the constructor gets the model from getModel()
 * and gives it the application context and an adapter that forwards results to the abstract
 * success and failed methods. onCleared cancels the model's requests and releases it.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.pelrolio.minecomponent.model.BaseModel;
import com.pelrolio.minecomponent.model.ModelCallBack;
import com.pelrolio.minecomponent.model.ModelErrorEntity;

public abstract class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    public String TAG;
    protected M model;
    protected MutableLiveData<ModelErrorEntity> errorMsg_ = new MutableLiveData<>();
    public LiveData<ModelErrorEntity> errorMsg = errorMsg_;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        TAG = getClass().getName();
        model = getModel();
        model.setContext(getApplication());
        model.setCallBack(callBack);
    }

    /**
     * Field initializers run before the constructor body, so this is already non-null when handed
     * to the model; the Boolean from failed is dropped here.
     */
    private final ModelCallBack callBack = new ModelCallBack() {
        @Override
        public void success(String type, Object data) {
            BaseViewModel.this.success(type, data);
        }

        @Override
        public void failed(String type, String code, String msg) {
            BaseViewModel.this.failed(type, code, msg);
        }
    };

    protected abstract M getModel();

    protected abstract void success(String type, Object data);

    protected abstract Boolean failed(String type, String code, String msg);

    @Override
    protected void onCleared() {
        // Requests tagged by this model are cancelled before the context and model are released.
        model.cancel();
        model.setContext(null);
        model = null;
        super.onCleared();
    }
}
