/*
 * Posts a new comment, or a reply to a comment, on a course, and reports the created
 * MediaCommentEntity or an error to a BaseMultiLoadedListener. Whether the post is a reply is
 * decided only by replyId being null or empty. Every failure path except a non-success server code
 * yields the same fixed message asking the user to try again later.
 */
package com.pelrolio.mediacomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.mediacomponent.entity.MediaCommentEntity;
import com.pelrolio.mediacomponent.entity.RequestMediaCommentEntity;
import com.pelrolio.mediacomponent.interactor.MediaCommentUserInteractor;
import com.pelrolio.mediacomponent.view.MediaCommentUserView;

public class MediaCommentUserInteractorImpl implements MediaCommentUserInteractor {
    private Context context;
    private MediaCommentUserView mediaCommentUserView;
    private BaseMultiLoadedListener<MediaCommentEntity> loadedListener;

    public MediaCommentUserInteractorImpl(Context context, MediaCommentUserView mediaCommentUserView, BaseMultiLoadedListener<MediaCommentEntity> loadedListener) {
        this.context = context;
        this.mediaCommentUserView = mediaCommentUserView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void comment(String event_tag, String courseId, String content, String replyId) {
        RequestMediaCommentEntity entity = null;
        // A null or empty replyId sends type "1" with no reply id; any other value sends type "2"
        // with it. For example, replyId "57" yields ("2", courseId, "2", content, "57"). The
        // leading "2" is the same in both cases.
        if (TextUtils.isEmpty(replyId)) {
            entity = new RequestMediaCommentEntity("2", courseId, "1", content, null);
        } else {
            entity = new RequestMediaCommentEntity("2", courseId, "2", content, replyId);
        }
        new HttpClient.Builder()
                .tag(event_tag)
                .url("api/other/freeclasscomment/add/comment")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MediaCommentEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MediaCommentEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MediaCommentEntity> result) {
                        if (result != null) {
                            // Only the exact code "1" counts as success, and a null code fails
                            // safely. Otherwise the server's message is forwarded.
                            if (("1").equals(result.getCode())) {
                                loadedListener.onSuccess(0, result.getData());
                            } else {
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            // A null body is reported as a failed comment, because no created
                            // entity can be returned.
                            loadedListener.onError("评论失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        loadedListener.onError("评论失败，请稍后重试");
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadedListener.onError("评论失败，请稍后重试");
                    }
                });

    }
}
