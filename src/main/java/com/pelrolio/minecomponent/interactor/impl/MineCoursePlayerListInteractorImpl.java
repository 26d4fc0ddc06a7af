/*
 * Loads the playable entries of one course and hands them to the listener. loadCourseList puts the
 * id into a MineRequestCourseListEntity as its courseId, serializes it to JSON in the data param,
 * and posts it to a fixed endpoint. The reply callback uses the context and listener stored by the
 * constructor. Each reply ends in one listener call: onSuccess with id 0 and the list, or onError
 * with a message.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.live.MineCoursePlayerEntity;
import com.pelrolio.app.entity.live.MineRequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.interactor.MineCoursePlayerListInteractor;

import java.util.ArrayList;

/**
 * Holds only a context and a listener, and has no view reference.
 */
public class MineCoursePlayerListInteractorImpl implements MineCoursePlayerListInteractor {
    private Context context;
    private BaseMultiLoadedListener<ArrayList<MineCoursePlayerEntity>> loadedListener;

    /**
     * Both arguments are stored for the reply callback, which reads them when the reply arrives.
     */
    public MineCoursePlayerListInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<MineCoursePlayerEntity>> loadedListener) {
        this.context = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadCourseList(String url, String id) {
        // Only courseId is set. The catalogue request uses the same entity class with classId,
        // stageId and lawId instead.
        MineRequestCourseListEntity listEntity = new MineRequestCourseListEntity();
        listEntity.setCourseId(id);
        // The url argument only tags the request; the endpoint path is fixed.
        new HttpClient.Builder()
                .tag(url)
                .url("api/center/myOnlineCourse/v2/myCourseLive")
                .params("data", GsonUtils.getJson(listEntity)).
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineCoursePlayerEntity>>>() {
                }.getType()).build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<MineCoursePlayerEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MineCoursePlayerEntity>> result) {
                        if (result != null) {
                            // CommonUtils.isSuccess decides success; a failing code forwards the
                            // server's message.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                // Null or empty data is forwarded unchanged.
                                ArrayList<MineCoursePlayerEntity> arrayList = result.getData();
                                loadedListener.onSuccess(0, arrayList);
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null parsed body reports the shared empty-message string.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The transport msg is dropped in favour of the friendly error text.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Same handling as onFailure; the code is not used.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
