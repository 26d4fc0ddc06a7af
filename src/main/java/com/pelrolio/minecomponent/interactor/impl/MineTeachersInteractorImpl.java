/*
 * Loads a class's teachers and a teacher's appointment slots, and books a slot, each through one
 * POST whose request body is a JSON string under the "data" parameter. Every success goes to the
 * shared listener with an index that tells the three calls apart: 0 for teachers, 1 for slots, 2
 * for a booking. Only the teacher list reports failures to the listener. The other two show a
 * toast on failure and never call the listener, so a caller waiting on them gets no callback.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.RequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineAppointmentEntity;
import com.pelrolio.minecomponent.entity.MineAppointmentResultEntity;
import com.pelrolio.minecomponent.entity.MineCourseTeachersEntity;
import com.pelrolio.minecomponent.entity.RequestYYEntity;
import com.pelrolio.minecomponent.interactor.MineTeachersInteractor;
import com.pelrolio.minecomponent.view.MineTeachersView;

import java.util.ArrayList;

public class MineTeachersInteractorImpl implements MineTeachersInteractor {
    private MineTeachersView mineTeachersView;
    /**
     * Raw listener type: the three calls deliver different payload types through it, told apart
     * only by the success index.
     */
    private BaseMultiLoadedListener loadedListener;
    private Context context;

    public MineTeachersInteractorImpl(Context context, MineTeachersView mineTeachersView, BaseMultiLoadedListener loadedListener) {
        this.context = context;
        this.mineTeachersView = mineTeachersView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadTeachers(String requestTag, String classId) {
        // The class id is wrapped in a request entity and serialized to JSON, and that JSON
        // travels as the single "data" parameter.
        HttpClient builder = new HttpClient.Builder()
                .tag(requestTag)
                .url("api/center/myOnlineTeacher/anon/myList")
                .params("data", GsonUtils.getJson(new RequestCourseListEntity(classId)))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineCourseTeachersEntity>>>() {
                }.getType()).build();
        builder.post(context, new OnResultListener<BaseResultEntity<ArrayList<MineCourseTeachersEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineCourseTeachersEntity>> result) {
                if (result != null) {
                    // Success is decided by CommonUtils.isSuccess on the code, not by a fixed
                    // string comparison.
                    if (CommonUtils.isSuccess(result.getCode())) {
                        loadedListener.onSuccess(0, result.getData());
                    } else {
                        loadedListener.onError(result.getMessage());
                    }
                } else {
                    // Unlike the other failure paths, a null body here reports the "empty" text
                    // rather than the friendly error text.
                    loadedListener.onError(context.getString(R.string.common_empty_msg));
                }
            }

            @Override
            public void onFailure(String message) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }



            @Override
            public void onError(int code, String message) {
                loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void loadAppointmentList(String requestTag, String teacherId, String classId) {
        // Sends both the teacher id and the class id, so the slots returned are for that pair.
        HttpClient builder = new HttpClient.Builder()
                .tag(requestTag)
                .url("api/center/appointment/schedule/classList")
                .params("data", GsonUtils.getJson(new RequestYYEntity(teacherId, classId)))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineAppointmentEntity>>>() {
                }.getType()).build();
        builder.post(context, new OnResultListener<BaseResultEntity<ArrayList<MineAppointmentEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MineAppointmentEntity>> result) {
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        // Index 1 marks the appointment slot list for the listener.
                        loadedListener.onSuccess(1, result.getData());
                    } else {
                        // A server-side failure is only shown as a toast with the server's
                        // message, and the listener is not notified.
                        ToastUtils.showShortToast(context, result.getMessage());
                    }
                } else {
                    ToastUtils.showShortToast(context, "获取预约列表失败");
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(context, "获取预约列表失败");
            }



            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(context, "获取预约列表失败");
            }
        });
    }

    @Override
    public void goAppointment(final String requestTag, String scheduleId) {
        // Booking needs only the schedule id of the chosen slot, built through the one-argument
        // RequestYYEntity constructor.
        HttpClient builder = new HttpClient.Builder()
                .tag(requestTag)
                .url("api/center/appointment/booking/add")
                .params("data", GsonUtils.getJson(new RequestYYEntity(scheduleId)))
                .bodyType(3, new TypeToken<BaseResultEntity<MineAppointmentResultEntity>>() {
                }.getType()).build();
        builder.post(context, new OnResultListener<BaseResultEntity<MineAppointmentResultEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MineAppointmentResultEntity> result) {
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {
                        // Index 2 carries the booking result entity.
                        loadedListener.onSuccess(2, result.getData());
                    } else {
                        ToastUtils.showShortToast(context, result.getMessage());
                    }
                } else {
                    // Null body, transport error and failure all show the same fixed
                    // booking-failed toast.
                    ToastUtils.showShortToast(context, "预约失败");
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToast(context, "预约失败");
            }


            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(context, "预约失败");
            }
        });
    }
}
