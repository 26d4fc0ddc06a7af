/*
 * getBottomBanner posts a fixed JSON body, the same on every call, to the slideshow endpoint and
 * expects a list of BottomBannerEntity. Whatever happens, the listener gets one getBanner call. It
 * receives the list only when the result is non-null and its code passes CommonUtils.isSuccess.
 * BottomBannerEntity is the shape each parsed item takes.
 */
package com.pelrolio.minecomponent.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Requests of my page.
 */
public class MineFragmentUtil {

    /**
     * The banner at the bottom of my page (the slideshow list for source page "2"; the sign-in page
     * is "1"). Any failure hands on null.
     */
    public static void getBottomBanner(Context context, final MineHomeListener listener) {
        new HttpClient.Builder()
                .url("/api/other/singslideshow/anon/list")
                .params("data", "{\"appType\":\"ANDROID\",\"sourcePage\":\"2\"}")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<BottomBannerEntity>>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<BottomBannerEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<BottomBannerEntity>> result) {
                        // A success code with null data also hands on null, so null does not prove
                        // that the request failed; an empty list passes through as it is.
                        listener.getBanner(result != null && CommonUtils.isSuccess(result.getCode()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(int code, String message) {
                        listener.getBanner(null);
                    }

                    @Override
                    public void onFailure(String message) {
                        listener.getBanner(null);
                    }
                });
    }

    public interface MineHomeListener {
        void getBanner(ArrayList<BottomBannerEntity> data);
    }

    /**
     * A banner: its image, and where a tap goes (an AdvertIntentUtils type and link).
     */
    public static class BottomBannerEntity {
        /**
         * The class has only getters, so these values come from parsing the response, not from
         * code in this file.
         */
        private String imgUrl;
        private String type;
        private String detailsLink;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getType() {
            return type;
        }

        public String getDetailsLink() {
            return detailsLink;
        }
    }
}
