/*
 * Fetches a booking count for a class and passes the server's string data to the listener.
 * RequestBean carries only classId and is serialized into the "data" parameter. The listener is
 * called only on a success code, and failures and errors are ignored, so callers should show a
 * default until a count arrives.
 */
package com.pelrolio.judicial.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.CommonUtils;

public class LearnYyCountUtil {

    public static void getCount(Context mContext, String classId,
                                final GetCountListener listener) {
        new HttpClient.Builder()
                .url("/api/center/booking/count")
                .params("data", GsonUtils.getJson(new RequestBean(classId)))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        // A null result or a non-success code leaves the listener uncalled, the
                        // same as a network failure.
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            listener.getCount(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * Carries classId for the JSON built by GsonUtils.getJson. It has no getters, only the
     * constructor-set field.
     */
    static class RequestBean {
        private String classId;

        public RequestBean(String classId) {
            this.classId = classId;
        }
    }

    public interface GetCountListener {
        void getCount(String count);
    }
}
