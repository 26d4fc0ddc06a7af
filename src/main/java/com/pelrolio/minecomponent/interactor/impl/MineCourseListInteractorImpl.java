/*
 * Loads the course catalogue for a class, stage and law and reports it to the listener.
 * loadCourseCatalogue copies classId, stageId and lawId into a MineRequestCourseListEntity and
 * posts it as JSON in the data param. The reply callback reports through the listener set in the
 * constructor. Each reply ends in one listener call: onSuccess with id 0 and the list, or onError
 * with the server message or a shared string resource.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.live.MineCourseListEntity;
import com.pelrolio.app.entity.live.MineRequestCourseListEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.interactor.MineCourseListInteractor;
import com.pelrolio.minecomponent.view.MineCourseListView;

import java.util.ArrayList;

/**
 * 我的课程列表
 */
public class MineCourseListInteractorImpl implements MineCourseListInteractor {
    private Context context;
    private MineCourseListView mineCourseListView;
    private BaseMultiLoadedListener<ArrayList<MineCourseListEntity>> loadedListener;

    public MineCourseListInteractorImpl(Context context, MineCourseListView mineCourseListView, BaseMultiLoadedListener<ArrayList<MineCourseListEntity>> loadedListener) {
        this.context = context;
        this.mineCourseListView = mineCourseListView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadCourseCatalogue(String url, String classId, String stageId, String lawId, int page) {
        // Only these three setters are called, so any other field of the entity keeps its initial
        // value. The player list request uses the same entity class with only courseId set.
        MineRequestCourseListEntity listEntity = new MineRequestCourseListEntity();
        listEntity.setClassId(classId);
        listEntity.setStageId(stageId);
        listEntity.setLawId(lawId);
        // The url argument tags the request; the endpoint path is fixed.
        new HttpClient.Builder()
                .tag(url)
                .url("api/center/myOnlineCourse/v202306/myCourse")
                .params("data", GsonUtils.getJson(listEntity)).
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineCourseListEntity>>>() {
                }.getType()).build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<MineCourseListEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MineCourseListEntity>> result) {
                        if (result != null) {
                            // CommonUtils.isSuccess decides success from the code.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                // getData may be null or empty and is forwarded unchanged.
                                ArrayList<MineCourseListEntity> arrayList = result.getData();
                                loadedListener.onSuccess(0, arrayList);
                            } else {
                                // A failing code forwards the server's own message.
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null parsed body reports the shared empty-message string.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The transport msg is ignored, and the listener receives the friendly
                        // error text.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Same handling as onFailure; the numeric code is not passed on.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
