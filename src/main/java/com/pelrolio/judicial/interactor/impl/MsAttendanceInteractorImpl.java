/*
 * Fetches attendance data from the server at two levels: a month query that returns a list of
 * strings and a day query that returns a list of MsAttendanceItemEntity. Each method builds a
 * RequestLearnTimetableEntity with one field set, serializes it to JSON under the "data"
 * parameter, posts it through HttpClient and sends the parsed BaseResultEntity to the shared
 * BaseMultiLoadedListener. The first onSuccess argument tells the two results apart. Every failure
 * path reports the same localized friendly message, so server detail never reaches the caller.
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
import com.pelrolio.judicial.entity.MsAttendanceItemEntity;
import com.pelrolio.judicial.entity.RequestLearnTimetableEntity;
import com.pelrolio.judicial.interactor.MsAttendanceInteractor;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Description：名师考勤数据处理
 */

public class MsAttendanceInteractorImpl implements MsAttendanceInteractor {

    /**
     * Shared by both requests. It receives data with code 0 for the month list and code 1 for the
     * day list, or a message string on any failure.
     */
    private BaseMultiLoadedListener loadedListener;
    /**
     * Serves as the context for the HTTP post and also resolves the friendly error string
     * resource.
     */
    private Context mContext;


    /**
     * Constructor
     *
     * @param context:        上下文
     * @param loadedListener: 数据加载监听接口
     */
    public MsAttendanceInteractorImpl(Context context, BaseMultiLoadedListener loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadCalendarData(String tag, String month) {
        // Only the month is set and the day field keeps the entity's default, so this query
        // carries the month alone.
        RequestLearnTimetableEntity entity = new RequestLearnTimetableEntity();
        entity.setMonth(month);
        new HttpClient.Builder().tag(tag).url("/api/center/spartaclockdetail/month")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<String>>>() {
                }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<ArrayList<String>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<String>> result) {
                // A response counts as success only when it parsed to non-null and CommonUtils
                // accepts its code. A parsed response with a failing code is reported exactly like
                // a network failure.
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onSuccess(0, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String tag) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int what, String errorMsg) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }

    @Override
    public void loadDataByDay(String tag, String day) {
        // Works like loadCalendarData, but it sets only the day, expects a list of attendance
        // items and delivers them with code 1 instead of 0.
        RequestLearnTimetableEntity entity = new RequestLearnTimetableEntity();
        entity.setDay(day);
        new HttpClient.Builder().tag(tag).url("/api/center/spartaclockdetail/day")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3,
                        new TypeToken<BaseResultEntity<ArrayList<MsAttendanceItemEntity>>>() {
                        }.getType()).build().post(mContext, new OnResultListener<BaseResultEntity<ArrayList<MsAttendanceItemEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<MsAttendanceItemEntity>> result) {
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    loadedListener.onSuccess(1, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String tag) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onError(int what, String errorMsg) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
