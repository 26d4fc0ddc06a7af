/*
 * Drives three requests for an appointment class screen (phases, courses and adding a course) and
 * routes each reply to its own observable stream. Each public method hands the model a fixed
 * action key plus the caller's data string. The model later calls success or failed with that key,
 * and success switches on it to pick phassList, courseList or addCourse. Failures of all three go
 * to the shared inherited errorMsg_ stream, tagged with the action so observers can tell them
 * apart.
 */
package com.pelrolio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelrolio.app.base.BaseViewModel;
import com.pelrolio.app.base.ModelErrorEntity;
import com.pelrolio.minecomponent.model.MineAppointmentClassFragmentModel;

public class MineAppointmentClassFragmentViewModel extends BaseViewModel<MineAppointmentClassFragmentModel> {


    public static final String PHASE_LIST = "phaseList";
    public static final String COURSE_LIST = "courseList";
    public static final String ADD_COURSE = "addCourse";



    private MutableLiveData<LiveDataResultBean> phassList_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> phassList = phassList_;

    private MutableLiveData<LiveDataResultBean> courseList_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> courseList = courseList_;

    private MutableLiveData<LiveDataResultBean> addCourse_ = new MutableLiveData<>();
    public LiveData<LiveDataResultBean> addCourse = addCourse_;



    public MineAppointmentClassFragmentViewModel(@NonNull Application application) {
        super(application);
    }
    @Override
    protected MineAppointmentClassFragmentModel getModel() {
        return new MineAppointmentClassFragmentModel();
    }

    @Override
    protected void success(String action, Object datas) {
        // Switching on a String throws a NullPointerException if action is null. A key other than
        // the three constants matches no case and posts nothing.
        switch (action) {
            case PHASE_LIST:
                phassList_.postValue(new LiveDataResultBean(action, datas));
                break;
            case COURSE_LIST:
                courseList_.postValue(new LiveDataResultBean(action, datas));
                break;
            case ADD_COURSE:
                addCourse_.postValue(new LiveDataResultBean(action, datas));
                break;
        }
}

    @Override
    protected Boolean failed(String action, String code, String msg) {
        errorMsg_.postValue(new ModelErrorEntity(action, code, msg));
        return null;
    }

    public void getClassPhase(String data){
        model.getClassPhase(PHASE_LIST,data);
    }


    public void getCourseList(String data){
        model.getCourseList(COURSE_LIST,data);
    }

    public void addCourse(String data){
        model.addCourse(ADD_COURSE,data);
    }
}
