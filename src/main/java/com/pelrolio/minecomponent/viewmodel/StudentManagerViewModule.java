/*
 * Loads the students of a period and renames a student by subscribing to the model's Rx streams
 * directly, without the keyed success and failed callbacks. Each chain moves work through the
 * scheduler transformer and ends with the lifecycle. It unwraps the base response to its payload,
 * then posts either the payload or an error entity.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.app.utils.RxUtils;
import com.pelrolio.minecomponent.entity.ScoreInfoBean;
import com.pelrolio.minecomponent.model.StudentManagerModel;

import java.util.List;

public class StudentManagerViewModule extends BaseViewModel<StudentManagerModel> {

    //liveData
    public MutableLiveData<List<ScoreInfoBean.StudentDTO>> studentsLiveData = new MutableLiveData<>();
    /**
     * Receives whatever payload the rename call returns after unwrapping.
     */
    public MutableLiveData<String> modifyNameLiveData = new MutableLiveData<>();


    public StudentManagerViewModule(@NonNull Application application) {
        super(application);
    }

    @Override
    protected StudentManagerModel getModel() {
        return new StudentManagerModel();
    }

    @Override
    protected void success(String key, Object data) {

    }

    @SuppressLint("CheckResult")
    public void getStudentsInfo(String periodId) {
        model.getStudentsInfo(periodId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(list -> studentsLiveData.postValue(list),
                        error -> errorMsg_.postValue(new ModelErrorEntity(error.getMessage()))
                );
    }

    @SuppressLint("CheckResult")
    public void modifyName(String lxStudentId, String realName) {
        model.modifyName(lxStudentId, realName)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe(s -> modifyNameLiveData.postValue(s),
                        error -> errorMsg_.postValue(new ModelErrorEntity("modifyName", error.getMessage())));
    }

    @Override
    protected Boolean failed(String key, String code, String msg) {
        return null;
    }
}
