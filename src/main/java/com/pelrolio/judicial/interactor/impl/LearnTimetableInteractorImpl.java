/*
 * Loads the timetable for a class in two requests that share one listener: a month-level calendar
 * and the course list for a single date. Both methods fill a RequestLearnTimetableEntity,
 * serialize it to JSON as the data field, and POST it. The calendar result is delivered with tag 0
 * and the day result with tag 1, so the listener must dispatch on the tag. Every non-success path
 * in either call reports the same friendly error string, so the listener cannot tell from the
 * message which request failed.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnTimetableCalendarEntity;
import com.pelrolio.judicial.entity.LearnTimetableEntity;
import com.pelrolio.judicial.entity.RequestLearnTimetableEntity;
import com.pelrolio.judicial.interactor.LearnTimetableInteractor;
import com.pelrolio.library.utils.CommonUtils;

public class LearnTimetableInteractorImpl implements LearnTimetableInteractor {
    private Context mContext = null;
    private BaseMultiLoadedListener loadedListener = null;

    public LearnTimetableInteractorImpl(Context context, BaseMultiLoadedListener listener) {
        this.mContext = context;
        this.loadedListener = listener;
    }

    /**
     * Sets only classId and month on the request entity, leaving date unset. The response is
     * parsed into a LearnTimetableCalendarEntity.
     */
    @Override
    public void loadCalendarData(final String requestTag, String classId, String month) {
        RequestLearnTimetableEntity requestLearnTimetableEntity = new RequestLearnTimetableEntity();
        requestLearnTimetableEntity.setClassId(classId);
        requestLearnTimetableEntity.setMonth(month);

        HttpClient.Builder builder = new HttpClient.Builder();
        builder.url("/api/center/online/myOnline/v202401/getMyKbDate").
                tag(requestTag).
                params("data", GsonUtils.getJson(requestLearnTimetableEntity)).
                bodyType(3, new TypeToken<BaseResultEntity<LearnTimetableCalendarEntity>>() {
                }.getType());
        HttpClient httpClient = builder.build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<LearnTimetableCalendarEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<LearnTimetableCalendarEntity> result) {
                // Data is not checked here, so a success response with null data is delivered as
                // null with tag 0.
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onSuccess(0, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    /**
     * Uses the same request class as the calendar load but sets date instead of month. The two
     * requests therefore differ both in endpoint and in which field is filled, and this result
     * arrives with tag 1.
     */
    @Override
    public void loadTimetableData(final String requestTag, String classId, String date) {
        RequestLearnTimetableEntity requestLearnTimetableEntity = new RequestLearnTimetableEntity();
        requestLearnTimetableEntity.setClassId(classId);
        requestLearnTimetableEntity.setDate(date);

        HttpClient.Builder builder = new HttpClient.Builder();
        builder.url("/api/center/myOnlineCourse/getLearnCourse").
                tag(requestTag).
                params("data", GsonUtils.getJson(requestLearnTimetableEntity)).
                bodyType(3, new TypeToken<BaseResultEntity<LearnTimetableEntity>>() {
                }.getType());
        HttpClient httpClient = builder.build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<LearnTimetableEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<LearnTimetableEntity> result) {
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    // Tag 1 is the only thing that separates the day's courses from the calendar
                    // result at the shared listener. Reusing 0 here would make the two results
                    // indistinguishable.
                    loadedListener.onSuccess(1, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
