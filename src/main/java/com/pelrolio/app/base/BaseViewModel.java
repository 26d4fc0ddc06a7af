/*
 * Base view model that owns one model and stands between it and the screen. The model's results
 * arrive through a private ModelCallBack, which passes them to the subclass's success and failed
 * and shows each failure message as a short toast. The model is created and wired in the
 * constructor, and its requests are cancelled when the view model is cleared.
 */
package com.pelrolio.app.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.library.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    public String TAG;
    protected MutableLiveData<ModelErrorEntity> errorMsg_;
    /**
     * Both fields hold the same object: subclasses post through the mutable one, observers get
     * only the LiveData type.
     */
    public LiveData<ModelErrorEntity> errorMsg = errorMsg_ = new MutableLiveData<>();
    protected M model;
    private final ModelCallBack<Object> callBack = new ModelCallBack<Object>() {
        @Override
        public void success(String type, Object obj) {
            BaseViewModel.this.success(type, obj);
        }

        @Override
        public void failed(String type, String code, String msg) {
            BaseViewModel.this.failed(type, code, msg);
            //请求失败，统一提示
            try {
                ToastUtils.showShortToast(getApplication(), msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public BaseViewModel(@NonNull Application application) {
        super(application);
        TAG = getClass().getName();
        // getModel runs inside this constructor, before subclass fields are initialized, so it
        // must not depend on them.
        model = getModel();
        model.setContext(this.getApplication());
        model.setCallBack(callBack);
    }


    @Override
    protected void onCleared() {
        //这里清空请求的回调，销毁ContextModel
        model.cancel();
        model.setContext(null);
        super.onCleared();
    }


    protected abstract M getModel();

    protected abstract void success(String type, Object obj);

    protected abstract Boolean failed(String type, String code, String msg);




    private WeakReference<LifecycleProvider> lifecycle;

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public LifecycleProvider getLifecycleProvider() {
        // Returns null once the provider has been collected; injectLifecycleProvider must run
        // first, since lifecycle is null until then.
        return lifecycle.get();
    }

}
