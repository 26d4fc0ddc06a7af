/*
 * Loads what a course detail screen needs: the stage and law filter options, and a combined bundle
 * of class info, menu permissions and timetable. loadCourseScreen is a single request reported
 * under event code 0. loadCourseData runs up to three requests one after another, each started
 * from the previous one's success callback, and fills one LearnCourseDetailEntity that is reported
 * once under event code 1. A bad server code in a step stores null for that part and the chain
 * goes on. A transport failure in any step stops the chain, and only the friendly error is
 * reported.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.LearnCourseDetailDataEntity;
import com.pelrolio.judicial.entity.LearnCourseDetailEntity;
import com.pelrolio.judicial.entity.LearnTimetableEntity;
import com.pelrolio.judicial.entity.RequestLearnCourseDetailEntity;
import com.pelrolio.judicial.interactor.LearnCourseDetailInteractor;
import com.pelrolio.library.entity.LearnCourseDetailScreenEntity;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class LearnCourseDetailInteractorImpl implements LearnCourseDetailInteractor {

    private Context mContext;
    /**
     * Declared without a type argument so the same listener can receive the filter entity under
     * code 0 and the combined detail entity under code 1; the receiver has to interpret the
     * payload by code.
     */
    private BaseMultiLoadedListener loadedListener;

    public LearnCourseDetailInteractorImpl(Context context, BaseMultiLoadedListener listener) {
        this.mContext = context;
        this.loadedListener = listener;
    }

    @Override
    public void loadCourseScreen(String requestTag, String classId) {

        RequestLearnCourseDetailEntity requestEntity = new RequestLearnCourseDetailEntity();
        requestEntity.setClassId(classId);
        new HttpClient.Builder()
                .tag(requestTag)
                .url("/api/center/online/myOnline/getXxStageAndLawList")
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<LearnCourseDetailScreenEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<LearnCourseDetailScreenEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<LearnCourseDetailScreenEntity> result) {
                        // On any failure the listener receives only the friendly string; neither
                        // the server message nor the transport detail is passed on.
                        if (result != null
                                && CommonUtils.isSuccess(result.getCode())) {
                            loadedListener.onSuccess(0,result.getData());
                        } else {
                            String debugMsg = "loadCourseScreen: " + (result != null ? result.getMessage() : null);
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        String debugMsg = "onFailure: " + e;
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        String debugMsg = "onError: " + msg;
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    @Override
    public void loadCourseData(final String requestTag, boolean justList, final String classId,
                               final String stageIds, final String lawIds) {
        // A new holder per call, captured by the callbacks, so two overlapping calls fill separate
        // entities rather than one shared object.
        final LearnCourseDetailEntity resultEntity = new LearnCourseDetailEntity();
        // With justList true only the timetable is fetched, and the listener receives an entity
        // whose detail and permission fields this call never set.
        if (justList) {
            loadCourseList(requestTag, classId, stageIds, lawIds, resultEntity);
        } else {

            RequestLearnCourseDetailEntity requestEntity = new RequestLearnCourseDetailEntity();
            requestEntity.setClassId(classId);
            new HttpClient.Builder()
                    .tag(requestTag)
                    .url("/api/center/online/myOnline/getClassInfo")
                    .params("data", GsonUtils.getJson(requestEntity))
                    .bodyType(3, new TypeToken<BaseResultEntity<LearnCourseDetailDataEntity>>() {
                    }.getType())
                    .build()
                    .post(mContext, new OnResultListener<BaseResultEntity<LearnCourseDetailDataEntity>>() {
                        @Override
                        public void onSuccess(BaseResultEntity<LearnCourseDetailDataEntity> result) {
                            // A bad business code clears the detail to null but still moves on to
                            // permissions, so the listener later gets a partial bundle rather than
                            // an error.
                            if (result != null && CommonUtils.isSuccess(result.getCode())) {
                                resultEntity.setDetailEntity(result.getData());
                            } else {
                                resultEntity.setDetailEntity(null);
                                String debugMsg = "loadCourseData:" + (result != null ? result.getMessage() : null);
                            }
                            // Starting the next step inside this callback keeps the order fixed:
                            // class info, then permissions, then timetable.
                            loadCoursePermissions(requestTag, classId, stageIds, lawIds, resultEntity);
                        }

                        @Override
                        public void onFailure(String msg) {
                            // A transport failure here ends the chain, so no permissions or
                            // timetable request is made and onSuccess is never called.
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }

                        @Override
                        public void onError(int code, String msg) {
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    });
        }
    }

    /**
     * Second step of the full load. It writes the menu permission list into the shared holder and,
     * after any decoded response, always goes on to loadCourseList.
     */
    private void loadCoursePermissions(final String requestTag, final String classId,
                                       final String stageIds, final String lawIds,
                                       LearnCourseDetailEntity resultEntity) {
        RequestLearnCourseDetailEntity requestEntity = new RequestLearnCourseDetailEntity();
        requestEntity.setClassId(classId);
        new HttpClient.Builder()
                .tag(requestTag)
                .url("/api/center/menu/myMenu/getLearnMenuList")
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<PublicPermissionEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<PublicPermissionEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<PublicPermissionEntity>> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            resultEntity.setPermissionList(result.getData());
                        } else {
                            resultEntity.setPermissionList(null);
                            String debugMsg = "loadCoursePermissions: " + (result != null ? result.getMessage() : null);
                        }

                        // Reached whether permissions loaded or were set to null; only a transport
                        // failure prevents the timetable request.
                        loadCourseList(requestTag, classId, stageIds, lawIds, resultEntity);
                    }

                    @Override
                    public void onFailure(String e) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    /**
     * Last step of the full load and the whole job when justList is true; it is the only place
     * loadCourseData reports success.
     */
    private void loadCourseList(String requestTag, String classId,
                                String stageIds, String lawIds,
                                final LearnCourseDetailEntity resultEntity) {
        RequestLearnCourseDetailEntity requestEntity = new RequestLearnCourseDetailEntity();
        requestEntity.setClassId(classId);
        // The filter ids go into the request exactly as the caller passed them to loadCourseData.
        requestEntity.setStageId(stageIds);
        requestEntity.setLawId(lawIds);
        new HttpClient.Builder()
                .tag(requestTag)
                .url("/api/center/myOnlineCourse/getLearnCourse")
                .params("data", GsonUtils.getJson(requestEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<LearnTimetableEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<LearnTimetableEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<LearnTimetableEntity> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            resultEntity.setTimetableEntity(result.getData());
                        } else {
                            // Even with a failed timetable code, success is still reported below
                            // with a null timetable, so code 1 does not mean every part loaded.
                            resultEntity.setTimetableEntity(null);
                        }
                        // Event code 1 marks the combined detail entity, distinct from code 0 used
                        // by loadCourseScreen.
                        loadedListener.onSuccess(1, resultEntity);
                    }

                    @Override
                    public void onFailure(String e) {
                        // Unlike a bad code, a transport failure discards the parts already
                        // gathered and reports only the error.
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
