/*
 * Loads a teacher list and then, in a second chained request, a web-info record, combining both
 * into one TeacherListAndWebEntity for the listener. The second request starts only after the
 * first returns code "1", and it carries the same tag and the already parsed teacher list. The
 * teacher list is required: any failure of the first request ends in onError. The web info is
 * optional: every outcome of the second request ends in onSuccess with code 0, with the web info
 * left null when it could not be loaded.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.ChangeTeacherEntity;
import com.pelrolio.app.entity.WebInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.TeacherListAndWebEntity;
import com.pelrolio.judicial.interactor.SelectTeacherInteractor;
import com.pelrolio.judicial.view.SelectTeacherView;

import java.util.ArrayList;

/**
 * 课程选择老师
 */

public class SelectTeacherInteractorImpl implements SelectTeacherInteractor {
    private SelectTeacherView preparationsView;
    private Context context;
    /**
     * Only code 0 is ever passed to its onSuccess from this class, and only after both requests
     * have finished.
     */
    private BaseMultiLoadedListener<TeacherListAndWebEntity> loadedListener = null;

    public SelectTeacherInteractorImpl(Context context, SelectTeacherView preparationsView, BaseMultiLoadedListener<TeacherListAndWebEntity> loadedListener) {
        this.context = context;
        this.preparationsView = preparationsView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getData(final String requestTag) {
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/common/teacher/anon/get/list")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ChangeTeacherEntity>>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<ChangeTeacherEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ChangeTeacherEntity>> result) {
                        if (result != null) {
                            // Success here is an exact match on the code string "1"; any other
                            // code forwards the server's own message to onError, while a null
                            // result or a transport error gets the generic friendly message.
                            if ("1".equals(result.getCode())) {
                                loadWebInfo(requestTag, result.getData());
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    /**
     * data is final so the anonymous callbacks can capture it; it is passed through untouched into
     * the combined entity.
     */
    private void loadWebInfo(String requestTag, final ArrayList<ChangeTeacherEntity> data) {
        new HttpClient.Builder()
                .tag(requestTag)
                .url("api/sp/product/spProduct/anon/getBroadcast")
                .params("type", "1")
                .bodyType(3, new TypeToken<BaseResultEntity<WebInfoEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<WebInfoEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<WebInfoEntity> result) {
                        // A null result or a code other than "1" becomes a null web info instead
                        // of an error, so the teacher list still reaches the listener.
                        WebInfoEntity webInfo = (result != null && "1".equals(result.getCode())) ? result.getData() : null;
                        TeacherListAndWebEntity entity = new TeacherListAndWebEntity(data, webInfo);
                        loadedListener.onSuccess(0, entity);
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        // Network errors and failures likewise keep the teacher list and drop only
                        // the web info.
                        TeacherListAndWebEntity entity = new TeacherListAndWebEntity(data, null);
                        loadedListener.onSuccess(0, entity);
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        TeacherListAndWebEntity entity = new TeacherListAndWebEntity(data, null);
                        loadedListener.onSuccess(0, entity);
                    }
                });
    }
}
