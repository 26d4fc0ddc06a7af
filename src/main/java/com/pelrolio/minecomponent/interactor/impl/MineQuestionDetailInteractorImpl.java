/*
 * Sends three question-detail requests for the current user and reports each outcome to the
 * listener given at construction, with an integer tag that tells the caller which result arrived.
 * Each method builds a MineRequestAnswerDetailEntity, serializes it with GsonUtils into a single
 * "data" parameter, and posts it through HttpClient with a TypeToken so the reply parses into
 * BaseResultEntity. In all three the user id comes from AppApplication. Detail loading reports
 * problems through onException, while the question and collect calls use onError.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineQuestionDetailEntity;
import com.pelrolio.minecomponent.entity.MineRequestAnswerDetailEntity;
import com.pelrolio.minecomponent.interactor.MineQuestionDetailInteractor;

import java.lang.reflect.Type;

public class MineQuestionDetailInteractorImpl implements MineQuestionDetailInteractor {

    /**
     * Shared by all three callbacks, so every result and error of this interactor goes to one
     * listener and callers branch on the tag passed to onSuccess.
     */
    BaseMultiLoadedListener listener;
    /**
     * Set at construction, but each request method takes its own context argument, which shadows
     * this field inside that method and its callback.
     */
    Context context;


    public MineQuestionDetailInteractorImpl(Context context, BaseMultiLoadedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void requestListData(final Context context, String quetionid) {
        MineRequestAnswerDetailEntity answerDetailEntity = new MineRequestAnswerDetailEntity();
        answerDetailEntity.setQuestionId(quetionid);
        answerDetailEntity.setUserId(AppApplication.getInstance().getUserId_2());
        // The anonymous subclass keeps the generic argument at runtime, so the body parses as
        // BaseResultEntity<MineQuestionDetailEntity>.
        Type type = new TypeToken<BaseResultEntity<MineQuestionDetailEntity>>() {
        }.getType();
        new HttpClient.Builder()
                .url("api/center/myLibraryQuestion/MY_10")
                .params("data", GsonUtils.getJson(answerDetailEntity))
                .bodyType(3, type)
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MineQuestionDetailEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineQuestionDetailEntity> result) {
                        // A null envelope and null data both count as failure even when the code
                        // is a success, so an empty detail never reaches onSuccess.
                        if (result != null && result.getData() != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                                MineQuestionDetailEntity d = result.getData();
                                listener.onSuccess(7, d);
                            } else {
                                // A rejected code also maps to the generic empty message; the
                                // server's own message is not passed on here.
                                listener.onException(context.getString(R.string.common_empty_msg));
                            }
                        } else {
                            listener.onException(context.getString(R.string.common_empty_msg));
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // HTTP errors and failures report the same empty message, so the caller
                        // cannot tell them apart from missing data.
                        listener.onException(context.getString(R.string.common_empty_msg));
                    }

                    @Override
                    public void onFailure(String msg) {
                        listener.onException(context.getString(R.string.common_empty_msg));
                    }
                });
    }

    @Override
    public void requestQuestion(final Context context, String userId, String questionId, final String ifAppend, String content) {
        MineRequestAnswerDetailEntity answerDetailEntity = new MineRequestAnswerDetailEntity();
        answerDetailEntity.setUserId(AppApplication.getInstance().getUserId_2());
        answerDetailEntity.setQuestionId(questionId);
        answerDetailEntity.setIfAppend(ifAppend);
        answerDetailEntity.setContent(content);
        // Only the envelope matters here; the String payload is checked just for being non-null.
        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        new HttpClient.Builder()
                .url("api/center/myLibraryQuestion/MY_18")
                .params("data", GsonUtils.getJson(answerDetailEntity))
                .bodyType(3, type)
                .build()
                .post(context, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result != null && result.getData() != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                                if (TextUtils.isEmpty(ifAppend)) {
                                    listener.onSuccess(0, "");
                                } else if (ifAppend.endsWith("1")) {
                                    listener.onSuccess(1, "2");
                                } else {
                                    listener.onSuccess(2, "2");
                                }
                            } else {
                                // Unlike requestListData, a rejected code passes the server's
                                // message through to onError.
                                listener.onError(result.getMessage());
                            }
                        } else {
                            listener.onError(context.getString(R.string.common_error_friendly_msg));
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String msg) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    @Override
    public void requestCollect(final Context context, String userId, String questionId, String teacherId, final String ifCollect, final String satisfy) {
        MineRequestAnswerDetailEntity answerDetailEntity = new MineRequestAnswerDetailEntity();
        answerDetailEntity.setUserId(AppApplication.getInstance().getUserId_2());
        answerDetailEntity.setQuestionId(questionId);
        answerDetailEntity.setTeacherId(teacherId);
        answerDetailEntity.setIfCollect(ifCollect);
        answerDetailEntity.setSatisfy(satisfy);
        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        new HttpClient.Builder()
                .url("api/center/myLibraryQuestion/MY_9")
                .params("data", GsonUtils.getJson(answerDetailEntity))
                .bodyType(3, type)
                .build()
                .post(context, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result != null && result.getData() != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                                if (!TextUtils.isEmpty(ifCollect)) {
                                    if (ifCollect.endsWith("1")) {
                                        listener.onSuccess(3, "收藏成功");
                                    } else {
                                        listener.onSuccess(4, "取消成功");
                                    }
                                }
                                // If both ifCollect and satisfy are empty or null, a successful
                                // response calls no listener method at all.
                                if (!TextUtils.isEmpty(satisfy)) {
                                    if (satisfy.endsWith("1")) {
                                        listener.onSuccess(5, "");
                                    } else {
                                        listener.onSuccess(6, "");
                                    }
                                }
                            } else {
                                listener.onError(result.getMessage());
                            }
                        } else {
                            // A null envelope or null data, like HTTP errors and failures, gives
                            // the friendly error string rather than a server message.
                            listener.onError(context.getString(R.string.common_error_friendly_msg));
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String msg) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
