/*
 * Loads the cloze exercise questions for a course and posts a record of the exercise. Both calls
 * POST a "data" parameter that holds the JSON form of RequestBean, which carries only courseId.
 * getQuestions reports to its listener either the entity list or an error message. postResult
 * sends the record without handling the outcome.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.communitycomponent.entity.RememberBookDetailEntity;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class MsClozeUtil {
    /**
     * Gson turns this into a JSON object whose only field is courseId.
     */
    static class RequestBean {
        private String courseId;

        public RequestBean(String courseId) {
            this.courseId = courseId;
        }
    }

    public interface QuestionListener {
        void getQuestions(ArrayList<RememberBookDetailEntity> list);

        void error(String msg);
    }

    public static void getQuestions(Context mContext, String courseId, QuestionListener listener) {
        // The type token carries the full generic type, so the response parses into a result that
        // wraps a list of entities.
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/khlx/tkt/list")
                .params("data", GsonUtils.getJson(new RequestBean(courseId)))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<RememberBookDetailEntity>>>() {
                }.getType())
                .build();
        client.post(mContext, new OnResultListener<BaseResultEntity<ArrayList<RememberBookDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResultEntity<ArrayList<RememberBookDetailEntity>> result) {
                // A null result or a failing code sends a fixed no-data message instead of a list.
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    listener.getQuestions(result.getData());
                } else
                    listener.error("暂无数据");
            }

            @Override
            public void onFailure(String desc) {
                // Failure and error both pass the description straight through, and the status
                // code is dropped.
                listener.error(desc);
            }

            @Override
            public void onError(int statusCode, String desc) {
                listener.error(desc);
            }
        });
    }

    // Posts a record of the cloze exercise
    public static void postResult(final Context mContext, String courseId) {
        HttpClient client = new HttpClient.Builder()
                .url("/api/center/khlx/tktRecord/add")
                .params("data", GsonUtils.getJson(new RequestBean(courseId)))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType()).build();
        // Every callback is empty, so success and failure look the same to the caller.
        client.post(mContext, new OnResultListener<BaseResultEntity<String>>() {

            @Override
            public void onSuccess(BaseResultEntity<String> result) {
                if (result != null) {
                    if (CommonUtils.isSuccess(result.getCode())) {

                    }
                }

            }

            @Override
            public void onError(int statusCode, String desc) {

            }

            @Override
            public void onFailure(String desc) {

            }
        });
    }
}
