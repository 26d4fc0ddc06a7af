/*
 * Loads one page of comments for a course by posting a JSON request, and reports the list or an
 * error to a BaseMultiLoadedListener. The caller's integer tag is carried into the success
 * callback unchanged, so one listener can tell apart the results of different calls. Page numbers
 * are sent as strings with a fixed page size of ten.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.mediacomponent.R;
import com.pelrolio.mediacomponent.entity.MediaCommentEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaCommentsEntity;
import com.pelrolio.mediacomponent.interactor.MediaCommentInteractor;
import com.pelrolio.mediacomponent.view.MediaCommentView;

import java.util.ArrayList;

public class MediaCommentInteractorImpl implements MediaCommentInteractor {
    private Context context;
    private MediaCommentView mediaCommentView;
    private BaseMultiLoadedListener<ArrayList<MediaCommentEntity>> loadedListener;

    public MediaCommentInteractorImpl(Context context, MediaCommentView mediaCommentView, BaseMultiLoadedListener<ArrayList<MediaCommentEntity>> listener) {
        this.context = context;
        this.mediaCommentView = mediaCommentView;
        this.loadedListener = listener;
    }

    @Override
    public void loadData(String event_tag, String courseId, final int event_tag_int, String courseName, int pageNum) {
        // pageNum is turned into a decimal string, so 3 becomes "3", and the page size is always
        // "10".
        RequestMediaCommentsEntity entity = new RequestMediaCommentsEntity(courseId, pageNum + "", "10");
        new HttpClient.Builder()
                .url("api/other/freeclasscomment/anon/get/comments")
                .tag(event_tag)
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MediaCommentEntity>>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<MediaCommentEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MediaCommentEntity>> result) {
                        if (result != null) {
                            // Putting the constant first means a null code fails the check instead
                            // of throwing. Only the exact string "1" counts as success, and the
                            // data list may still be null or empty.
                            if (("1").equals(result.getCode())) {
                                // event_tag_int is echoed as the first argument, instead of a
                                // fixed 0, so the caller can match the page to its request.
                                loadedListener.onSuccess(event_tag_int, result.getData());
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Network failures and HTTP errors both map to the same friendly message,
                        // dropping the details.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });

    }
}
