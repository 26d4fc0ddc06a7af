/*
 * Fetches a teacher's statistics through the model and publishes the result on tsData.
 * getTeacherStatisticsData starts the request, and the reply arrives in success.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.minecomponent.entity.TeacherStatisticsEntity;
import com.pelrolio.minecomponent.model.QaStatisticsModel;

public class QaStatisticsViewModel extends BaseViewModel<QaStatisticsModel> {
    public static final String GET_TEACHER_STATISTICS = "getTeacherStatistics";
    private MutableLiveData<TeacherStatisticsEntity> tsData_=new MutableLiveData<>();
    public LiveData<TeacherStatisticsEntity> tsData=tsData_;

    public QaStatisticsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected QaStatisticsModel getModel() {
        return new QaStatisticsModel();
    }


    @Override
    protected void success(String key, Object data) {
        TeacherStatisticsEntity tsData=
                    (TeacherStatisticsEntity)data;
                tsData_.postValue(tsData);
    }

    public void getTeacherStatisticsData(){
        model.getTeacherStatistics(GET_TEACHER_STATISTICS);
    }

    @Override
    protected Boolean failed(String key, String code, String msg) {
        return null;
    }
}
