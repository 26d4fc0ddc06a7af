/*
 * Lists a class's leave requests page by page and approves or rejects a single request.
 * getLeaveList returns the prepared Observable for the caller to subscribe to. manageLeaveStatus
 * subscribes by itself and posts the server's reply to statusLivedata, or the error to the
 * inherited errorMsg_.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.RxUtils;
import com.pelrolio.minecomponent.entity.LeaveManagerBean;
import com.pelrolio.minecomponent.model.LeaveManagerModel;

import io.reactivex.Observable;

public class LeaveManagerViewModule extends BaseViewModel<LeaveManagerModel> {
    public MutableLiveData<String> statusLivedata = new MutableLiveData<>();
    public LeaveManagerViewModule(@NonNull Application application) {
        super(application);
    }

    @Override
    protected LeaveManagerModel getModel() {
        return new LeaveManagerModel();
    }

    @Override
    protected void success(String type, Object data) {

    }

    @Override
    protected Boolean failed(String type, String code, String message) {
        return null;
    }

    /**
     * Nothing runs until the caller subscribes; classId, page, and size go to the model unchanged,
     * and subscribers receive the unwrapped LeaveManagerBean.
     */
    @SuppressLint("CheckResult")
    public Observable<LeaveManagerBean> getLeaveList(String classId, int page, int size) {
        return model.getLeaveList(classId,page,size)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                ;
    }

    @SuppressLint("CheckResult")
    public void manageLeaveStatus(String id,boolean agree) {
        model.manageLeaveStatus(id,agree)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(s -> {
                    statusLivedata.postValue(s);
                }, e -> {
                    errorMsg_.postValue(new ModelErrorEntity(e.getMessage()));
                })
                ;
    }
}
