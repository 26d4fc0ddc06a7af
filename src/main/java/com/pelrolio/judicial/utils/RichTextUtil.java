/*
 * Fetches a text body for a given id from the server and hands it to a caller-supplied listener.
 */
package com.pelrolio.judicial.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.judicial.R;
import com.pelrolio.library.utils.CommonUtils;

public class RichTextUtil {


    /**
     * Posts the id as a form parameter and expects a string payload. Every failure is reported
     * with the same localized common_empty_msg text: a null response, an unsuccessful code,
     * onFailure or onError. Server and transport messages therefore never reach the listener. The
     * context must still be able to resolve resources when the response arrives.
     */
    public static void getLearnReview(Context context, String id, RequestListener listener) {
        new HttpClient.Builder()
                .url("api/center/online/myOnline/anon/getReview")
                .params("id", id)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result == null || !CommonUtils.isSuccess(result.getCode())) {
                            listener.onError(context.getString(R.string.common_empty_msg));
                        } else {
                            listener.onSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        listener.onError(context.getString(R.string.common_empty_msg));
                    }

                    @Override
                    public void onError(int errNo, String result) {
                        listener.onError(context.getString(R.string.common_empty_msg));
                    }
                });
    }

    public interface RequestListener {
        void onSuccess(String content);

        void onError(String msg);
    }
}
