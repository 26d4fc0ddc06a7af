/*
 * Reports one advertisement click to the server by its id. The request is queued asynchronously
 * through the shared Retrofit service, so the method returns at once and the reply arrives later
 * on a Retrofit callback.
 */
package com.pelrolio.communitycomponent.util;

import android.content.Context;

import com.pelrolio.communitycomponent.base.TkBaseResultEntity;
import com.pelrolio.communitycomponent.net.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvertisementClickUtils {
    /**
     * 上报广告点击
     *
     * @param context
     * @param id
     */
    public static void postAdvertisementNum(final Context context, String id) {
        Call<TkBaseResultEntity<String>> call = RetrofitService.getInstance(context)
                .postSplashAdvertisementNum(id);
        // enqueue runs the call off the caller's thread; nothing is returned or rethrown, so
        // callers get no signal of success or failure.
        call.enqueue(new Callback<TkBaseResultEntity<String>>() {
            @Override
            public void onResponse(Call<TkBaseResultEntity<String>> call, Response<TkBaseResultEntity<String>> response) {
                if (response.body() != null) {
                    String resultMsg = response.body().getResultMsg();
                }
            }

            @Override
            public void onFailure(Call<TkBaseResultEntity<String>> call, Throwable t) {
                String throwableMessage = t.getMessage();
            }
        });
    }
}
