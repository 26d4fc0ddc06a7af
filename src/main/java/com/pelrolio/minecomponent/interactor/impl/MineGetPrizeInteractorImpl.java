/*
 * Requests the current prize-draw item for a given user and reports it to a
 * BaseMultiLoadedListener. getPrizeDraw wraps the user id in a request entity, posts it as JSON
 * under "data" to the prize endpoint and maps the parsed result onto one listener call. Success
 * always uses event tag 0.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MinePrizeDrawItemEntity;
import com.pelrolio.minecomponent.entity.MineRequestPrizeDrawEntity;
import com.pelrolio.minecomponent.interactor.MineGetPrizeInteractor;
import com.pelrolio.minecomponent.view.MineGetPrizeView;

public class MineGetPrizeInteractorImpl implements MineGetPrizeInteractor {
    private Context context;
    private MineGetPrizeView mineGetPrizeView;
    /**
     * Receives the single MinePrizeDrawItemEntity or an error message; no other state is kept
     * between calls.
     */
    private BaseMultiLoadedListener<MinePrizeDrawItemEntity> loadedListener;

    public MineGetPrizeInteractorImpl(Context context, MineGetPrizeView mineGetPrizeView, BaseMultiLoadedListener<MinePrizeDrawItemEntity> loadedListener) {
        this.context = context;
        this.mineGetPrizeView = mineGetPrizeView;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getPrizeDraw(String requestTag, String userId) {

        MineRequestPrizeDrawEntity entity = new MineRequestPrizeDrawEntity();
        // userId is set without validation, so a null or empty id is sent to the server as given.
        entity.setUserId(userId);

        // Shares its request entity with the prize-draw and prize-history interactors; only the
        // endpoint path differs between them.
        new HttpClient.Builder()
                .url("api/center/myPraise/MY_26")
                .tag(requestTag)
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MinePrizeDrawItemEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MinePrizeDrawItemEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MinePrizeDrawItemEntity> result) {
                        if (result != null) {
                            // Only the exact string "1" counts as success; a null code or any
                            // other value falls to the else branch.
                            if ("1".equals(result.getCode())) {
                                    // getData() is passed on without a null check, so a successful
                                    // response with no body delivers null under tag 0.
                                    loadedListener.onSuccess(0, result.getData());
                            } else {
                                // The server's message is forwarded verbatim for rejected
                                // requests.
                                loadedListener.onError(result.getMessage());
                            }
                        } else {
                            loadedListener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Network failures and error callbacks both map to the same friendly
                        // string, discarding the original code and message.
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadedListener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
