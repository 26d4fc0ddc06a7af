/*
 * Runs the sign-in screen's requests: a task list, a punch request chained to a banner request, a
 * share-data request and a signed daily-share request. loadData and loadBanner share one
 * SignInEntity2024 that the first request fills with its data and the second with banners, and
 * only the second notifies the listener, under code 1, so the caller gets one combined object per
 * loadData call. The chain never stops on failure: each missing part is set to null and the next
 * step still runs. Codes 0 and 2 mark the task list and share data; share sends its request
 * without calling the listener in any outcome.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.md5Util;
import com.pelrolio.judicial.entity.SignInBannerEntity;
import com.pelrolio.judicial.entity.SignInDataEntity;
import com.pelrolio.judicial.entity.SignInEntity2024;
import com.pelrolio.judicial.entity.SignInShareEntity;
import com.pelrolio.judicial.entity.SignInTaskEntity;
import com.pelrolio.judicial.interactor.SignInInteractor;
import com.pelrolio.library.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SignInInteractorImpl implements SignInInteractor {
    private Context mContext;
    /**
     * Shared by every request in this class; the integer code given to onSuccess tells the payload
     * types apart.
     */
    private BaseMultiLoadedListener loadedListener;

    public SignInInteractorImpl(Context context, BaseMultiLoadedListener loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadTask(final String requestTag) {
        new HttpClient.Builder()
                .tag(requestTag)
                .url("/api/sys/userTasks/list")
                .bodyType(3, new TypeToken<BaseResultEntity<SignInTaskEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<SignInTaskEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<SignInTaskEntity> result) {
                        // Only a parsed result with a success code reaches the listener; a null
                        // result, a failing code, onFailure and onError all end without a
                        // callback, so a caller waiting on code 0 receives nothing in those cases.
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                                loadedListener.onSuccess(0, result.getData());
                            } else {
                                String message = "loadCourseScreen: " + result.getMessage();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        String message = "onFailure: " + strMsg;
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        String message = "onError: " + strMsg;
                    }
                });
    }


    @Override
    public void loadData(final String requestTag) {
        // Created before the request so that both callbacks and the chained loadBanner fill the
        // same object; it is final so the anonymous listener can capture it.
        final SignInEntity2024 signInEntity2024 = new SignInEntity2024();
        new HttpClient.Builder()
                .tag(requestTag)
                .url("/api/sys/sysusersign/punchV3")
                .bodyType(3, new TypeToken<BaseResultEntity<SignInDataEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<SignInDataEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<SignInDataEntity> result) {
                        // A failing or missing result does not stop the chain: the data part is
                        // set to null and the banner request still runs.
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            signInEntity2024.setDataEntity(result.getData());
                        } else {
                            signInEntity2024.setDataEntity(null);
                        }
                        // loadBanner is the last call in every branch, which makes its callback
                        // the single point where this flow notifies the listener.
                        loadBanner(requestTag, signInEntity2024);
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        signInEntity2024.setDataEntity(null);
                        loadBanner(requestTag, signInEntity2024);
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        signInEntity2024.setDataEntity(null);
                        loadBanner(requestTag, signInEntity2024);
                    }
                });
    }

    /**
     * Second step of loadData; entity2024 already holds the punch result, or null, when this runs.
     */
    private void loadBanner(String requestTag, final SignInEntity2024 entity2024) {
        // The data parameter is a fixed JSON string rather than a serialized entity, so it is the
        // same on every call.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("/api/other/singslideshow/anon/list")
                .params("data", "{\"appType\":\"ANDROID\",\"sourcePage\":\"1\"}")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<SignInBannerEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<SignInBannerEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<SignInBannerEntity>> result) {
                        // As in loadData, any failure only nulls the banners; every branch ends in
                        // onSuccess(1, ...) with the shared object and never in onError.
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            entity2024.setBanners(result.getData());
                        } else {
                            entity2024.setBanners(null);
                        }
                        loadedListener.onSuccess(1, entity2024);
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        entity2024.setBanners(null);
                        loadedListener.onSuccess(1, entity2024);
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        entity2024.setBanners(null);
                        loadedListener.onSuccess(1, entity2024);
                    }
                });
    }

    @Override
    public void loadShareData(String requestTag) {
        new HttpClient.Builder()
                .tag(requestTag)
                .url("/api/sys/sysusersign/anon/study")
                .bodyType(3, new TypeToken<BaseResultEntity<SignInShareEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<SignInShareEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<SignInShareEntity> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            // A failing code, onFailure and onError all send null under code 2
                            // instead of calling onError, so the receiver has to treat a null
                            // payload as no share data.
                            loadedListener.onSuccess(2, result.getData());
                        } else {
                            loadedListener.onSuccess(2, null);
                        }
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        loadedListener.onSuccess(2, null);
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                        loadedListener.onSuccess(2, null);
                    }
                });
    }

    @Override
    public void share(String requestTag) {
        // The date is six digits, two each for year, month and day, taken in the device's default
        // time zone, so the signature changes at local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        String date = sdf.format(new Date());
        String uid = AppApplication.getInstance().getUserId_2();
        // Request signature: MD5 of user id, salt and current date
        String stringBuffer = md5Util.MD5(uid + "SHARE_SIGN_SALT_PLACEHOLDER" + date);
        // The hash is sent as parameter s; with a fixed salt the value depends only on the user id
        // and the day, so repeated shares on one day send the same signature.
        new HttpClient.Builder()
                .tag(requestTag)
                .url("/api/sys/usertasks/daily/day_share")
                .params("s", stringBuffer)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result != null) {
                            CommonUtils.isSuccess(result.getCode());
                        }
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {
                    }

                    @Override
                    public void onFailure(String strMsg) {
                    }
                });
    }
}
