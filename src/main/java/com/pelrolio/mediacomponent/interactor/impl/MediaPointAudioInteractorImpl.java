/*
 * Issues three independent requests, for a subject's free-class details, a page of video comments
 * and a newly posted comment, all reporting to one shared listener. Because the listener is
 * shared, each success carries a distinct key, 1 for subject details, 2 for a comment page and 3
 * for a posted comment, which the receiver must use to tell results apart. Failures also differ:
 * subject details go to onError, while both comment requests report through onException.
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
import com.pelrolio.mediacomponent.entity.MediaPointCommentEntity;
import com.pelrolio.mediacomponent.entity.MediaPointEntity;
import com.pelrolio.mediacomponent.entity.MediaPointReviewEntity;
import com.pelrolio.mediacomponent.entity.MediaRequestCommentEntity;
import com.pelrolio.mediacomponent.entity.MediaRequestCommentListEntity;
import com.pelrolio.mediacomponent.entity.MediaRequestPointEntity;
import com.pelrolio.mediacomponent.interactor.MediaPointAudioInteractor;

public class MediaPointAudioInteractorImpl implements MediaPointAudioInteractor {
    /**
     * Shared by all three requests; calls may interleave if requests overlap, so the keys passed
     * to onSuccess are what separates them.
     */
    BaseMultiLoadedListener listener;
    Context context;

    public MediaPointAudioInteractorImpl(BaseMultiLoadedListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Each method takes its own Context, and the anonymous callbacks capture that parameter rather
     * than the constructor's field, so string lookups use whatever context the caller passes in.
     */
    @Override
    public void requestAudio(final Context context, String year, String subjectCategory, String courseType) {
        // year, subjectCategory and courseType are copied into one request entity that GsonUtils
        // serializes into the "data" parameter.
        MediaRequestPointEntity mediaRequestPointEntity = new MediaRequestPointEntity();
        mediaRequestPointEntity.setSubjectCategory(subjectCategory);
        mediaRequestPointEntity.setYear(year);
        mediaRequestPointEntity.setCourseType(courseType);
        HttpClient.Builder builder = new HttpClient.Builder();
        HttpClient client = builder.url("api/other/freeclassvideo/anon/subject/get/details")
                .params("data", GsonUtils.getJson(mediaRequestPointEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaPointEntity>>() {
                }.getType())
                .build();
        client.post(context, new OnResultListener<BaseResultEntity<MediaPointEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MediaPointEntity> object) {
                if (object != null) {
                    // Success requires both code "1" and non-null data; a success code with null
                    // data falls to the same empty-data error, so onSuccess(1, null) never occurs.
                    if ("1".equals(object.getCode()) && object.getData() != null) {
                        listener.onSuccess(1, object.getData());
                    } else {
                        listener.onError(context.getString(R.string.common_empty_msg));
                    }
                } else {
                    listener.onError(context.getString(R.string.common_empty_msg));
                }
            }

            // Every failure path of this request, including transport errors, reports the
            // empty-data string rather than the friendly error used elsewhere.
            @Override
            public void onFailure(String msg) {
                listener.onError(context.getString(R.string.common_empty_msg));
            }

            @Override
            public void onError(int errorCode, String msg) {
                listener.onError(context.getString(R.string.common_empty_msg));
            }
        });

    }

    @Override
    public void requestCommentList(final Context context, String videoId, int pageNum) {
        MediaRequestCommentListEntity requestCommentListEntity = new MediaRequestCommentListEntity();
        requestCommentListEntity.setPageNum(pageNum);
        requestCommentListEntity.setVideoId(videoId);
        // Page size is fixed at 10; only pageNum varies between calls.
        requestCommentListEntity.setPageSize(10);
        HttpClient.Builder builder = new HttpClient.Builder();
        HttpClient client = builder.url("api/other/freeclasscomment/anon/get/comments")
                .params("data", GsonUtils.getJson(requestCommentListEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaPointCommentEntity>>() {
                }.getType())
                .build();
        client.post(context, new OnResultListener<BaseResultEntity<MediaPointCommentEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MediaPointCommentEntity> object) {
                if (object != null) {
                    if ("1".equals(object.getCode())) {
                        // Data is forwarded without a null check, so the listener must accept
                        // onSuccess(2, null) on a success code.
                        listener.onSuccess(2, object.getData());
                    } else {
                        // Every comment-list failure, including a non-success code, uses the
                        // friendly error string and drops the server message.
                        listener.onException(context.getString(R.string.common_error_friendly_msg));
                    }
                } else {
                    listener.onException(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String msg) {
                listener.onException(context.getString(R.string.common_error_friendly_msg));

            }

            @Override
            public void onError(int errorCode, String msg) {
                listener.onException(context.getString(R.string.common_error_friendly_msg));

            }
        });

    }

    /**
     * Posts a new comment; type, videoId, commentWay and content are copied into a
     * MediaRequestCommentEntity and sent as JSON in the "data" parameter.
     */
    @Override
    public void requestComment(final Context context, String type, String videoId, String commentWay, String content) {
        MediaRequestCommentEntity requestCommentListEntity = new MediaRequestCommentEntity();
        requestCommentListEntity.setType(type);
        requestCommentListEntity.setVideoId(videoId);
        requestCommentListEntity.setCommentWay(commentWay);
        requestCommentListEntity.setContent(content);
        HttpClient.Builder builder = new HttpClient.Builder();
        HttpClient client = builder.url("api/other/freeclasscomment/add/comment")
                .params("data", GsonUtils.getJson(requestCommentListEntity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaPointReviewEntity>>() {
                }.getType())
                .build();
        client.post(context, new OnResultListener<BaseResultEntity<MediaPointReviewEntity>>() {
            @Override
            public void onSuccess(BaseResultEntity<MediaPointReviewEntity> object) {
                if (object != null) {
                    if ("1".equals(object.getCode())) {
                        // On success the listener receives a fixed confirmation string under key
                        // 3; the parsed MediaPointReviewEntity is not passed on.
                        listener.onSuccess(3, "评论成功");
                    } else {
                        // A rejected comment surfaces the server's own message, unlike a failed
                        // comment-list load.
                        listener.onException(object.getMessage());
                    }
                } else {
                    listener.onException(context.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onFailure(String msg) {
                listener.onException(context.getString(R.string.common_error_friendly_msg));

            }

            @Override
            public void onError(int errorCode, String msg) {
                listener.onException(context.getString(R.string.common_error_friendly_msg));

            }
        });

    }

}
