/*
 * Fetches a user's lottery state and reports it to a BaseMultiLoadedListener. getPrizeDraw posts
 * the user id as JSON under "data" and maps the parsed result to onSuccess with tag 0 or to
 * onError. Code "1" with data succeeds; "1" without data reports the empty message; code 1009 also
 * shows a toast; every other outcome reports the generic friendly message. Unlike the history
 * interactor, the server's own message is never passed on.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.ToastUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineLotteryEntity;
import com.pelrolio.minecomponent.entity.MineRequestPrizeDrawEntity;
import com.pelrolio.minecomponent.interactor.MinePrizeDrawInteractor;
import com.pelrolio.minecomponent.view.MinePrizeDrawView;

public class MinePrizeDrawInteractorImpl implements MinePrizeDrawInteractor {
    private Context mContext;
    private MinePrizeDrawView minePrizeDrawView;
    /**
     * The null initializer is always overwritten by the constructor, so the field holds whatever
     * listener the caller passed in.
     */
    private BaseMultiLoadedListener<MineLotteryEntity> loadedListener = null;

    public MinePrizeDrawInteractorImpl(Context mContext, MinePrizeDrawView minePrizeDrawView, BaseMultiLoadedListener<MineLotteryEntity> loadedListener) {
        this.mContext = mContext;
        this.minePrizeDrawView = minePrizeDrawView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getPrizeDraw(String requestTag, String userId) {
        MineRequestPrizeDrawEntity entity = new MineRequestPrizeDrawEntity();
        entity.setUserId(userId);

        // requestTag is not set on the builder here, so this request carries no tag even though
        // the method receives one.
        new HttpClient.Builder()
                .url("api/center/myPraise/MY_28")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MineLotteryEntity>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<MineLotteryEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineLotteryEntity> result) {
                        if (result != null) {
                            if ("1".equals(result.getCode())) {
                                // A "1" response without data is treated as empty, not as success
                                // with null.
                                if (result.getData()!=null){
                                    MineLotteryEntity entity = result.getData();
                                    if (entity != null) {
                                        entity.setIntegrals(result.getData().getIntegrals());
                                        // The listener receives the parsed MineLotteryEntity
                                        // object itself under event tag 0.
                                        loadedListener.onSuccess(0, entity);
                                    } else {
                                        loadedListener.onError(mContext.getString(R.string.common_empty_msg));
                                    }
                                }else {
                                    loadedListener.onError(mContext.getString(R.string.common_empty_msg));
                                }
                            }  else if ("1009".equals(result.getCode())) {
                                // Code 1009 also shows a re-login toast. Any code other than "1"
                                // is reported to the listener as an error.
                                ToastUtils.showShortToast(mContext, "登录异常，请重新登录！");
                                // Apart from the toast, 1009 reaches the listener with the same
                                // friendly message as any other rejected code.
                                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                            } else {
                                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                            }
                        } else {
                            // A missing result uses the empty-data message rather than the error
                            // message.
                            loadedListener.onError(mContext.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Neither callback calls super here, unlike the overrides in
                        // MinePersonalInteractorImpl.
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String message) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
