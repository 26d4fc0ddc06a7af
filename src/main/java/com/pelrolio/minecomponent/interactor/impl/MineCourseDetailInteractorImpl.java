/*
 * Loads the stage and law entries that belong to a parent id. loadStageLaw wraps parentId in a
 * RequestCourseListEntity and sends it as JSON in the data param to a fixed endpoint. The reply
 * callback reports through the listener the constructor stored. Each reply results in exactly one
 * listener call: onSuccess with id 0 and the parsed list, or onError with either the server
 * message or a shared string resource.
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
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineCourseStageLawEntity;
import com.pelrolio.minecomponent.interactor.MineCourseDetailInteractor;
import com.pelrolio.minecomponent.view.MineCourseDetailView;

import java.util.ArrayList;

/**
 * 系列课列表中课程的法律和阶段
 */
public class MineCourseDetailInteractorImpl implements MineCourseDetailInteractor {
    private Context context;
    private MineCourseDetailView mineCourseDetailView;
    private BaseMultiLoadedListener<ArrayList<MineCourseStageLawEntity>> loadedListener;

    /**
     * Both references are kept for the lifetime of this object, and the reply callback reads
     * context and loadedListener from these fields.
     */
    public MineCourseDetailInteractorImpl(Context context, MineCourseDetailView mineCourseDetailView,
                                          BaseMultiLoadedListener<ArrayList<MineCourseStageLawEntity>> loadedListener) {
        this.context = context;
        this.mineCourseDetailView = mineCourseDetailView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadStageLaw(String url, String parentId) {
        // Only parentId is set, and it travels inside the JSON body rather than as its own param.
        RequestCourseListEntity listEntity = new RequestCourseListEntity(parentId);
        // The url argument is only the request tag; the endpoint path never changes.
        new HttpClient.Builder()
                .tag(url)
                .url("api/center/myOnlineStage/anon/v202306/getStageAndLaw")
                .params("data", GsonUtils.getJson(listEntity)).
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineCourseStageLawEntity>>>() {
                }.getType()).build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<MineCourseStageLawEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MineCourseStageLawEntity>> result) {
                        if (result != null) {
                            // CommonUtils.isSuccess decides success from the code. Otherwise the
                            // server's message is forwarded unchanged.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                // The list may be null or empty, and it is forwarded without
                                // checks.
                                ArrayList<MineCourseStageLawEntity> arrayList = result.getData();
                                loadedListener.onSuccess(0,arrayList);
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null parsed body reports the empty-message string, not the
                            // friendly error.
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
