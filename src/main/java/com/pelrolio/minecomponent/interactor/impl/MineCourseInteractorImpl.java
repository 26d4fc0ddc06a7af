/*
 * Loads the course menu entries under a parent id and reports them to the listener. parentId is
 * posted as a plain params entry rather than inside a JSON data field. The reply callback uses the
 * listener stored by the constructor and makes one call per reply: onSuccess with id 0 and the
 * list, or onError with a message.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineCourseEntity;
import com.pelrolio.minecomponent.interactor.MineCourseInteractor;
import com.pelrolio.minecomponent.view.MineCourseView;

import java.util.ArrayList;

/**
 * 我的课程接口调用
 */
public class MineCourseInteractorImpl implements MineCourseInteractor {
    private Context context;
    private MineCourseView mineCourseView;
    private BaseMultiLoadedListener<ArrayList<MineCourseEntity>> loadedListener;

    public MineCourseInteractorImpl(Context context, MineCourseView mineCourseView, BaseMultiLoadedListener<ArrayList<MineCourseEntity>> loadedListener) {
        this.context = context;
        this.mineCourseView = mineCourseView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadClassList(String url, String parentId) {
        // The url argument is only the request tag; the endpoint path is fixed. The reply is
        // parsed into a BaseResultEntity holding an ArrayList of MineCourseEntity.
        new HttpClient.Builder()
                .tag(url)
                .url("api/center/menu/myMenu/v2/getMyMenuListByParentId")
                .params("parentId", parentId).
                bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MineCourseEntity>>>() {
                }.getType()).build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<MineCourseEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MineCourseEntity>> result) {
                        if (result != null) {
                            // CommonUtils.isSuccess decides success. A failing code forwards the
                            // server's message to the listener.
                            if (CommonUtils.isSuccess(result.getCode())) {
                                // Null or empty data is passed through as is, so the listener must
                                // handle both.
                                ArrayList<MineCourseEntity> arrayList = result.getData();
                                loadedListener.onSuccess(0, arrayList);
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null parsed body gets the shared empty-message string.
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The client's msg is discarded, and the listener receives the friendly
                        // error text instead.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Same handling as onFailure; the numeric code is dropped.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
