/*
 * Runs three independent profile requests that share one raw listener and identify themselves by
 * event tag: 1 for user info, 2 for score, 3 for level and gold. The first two send the logged-in
 * user id, read from AppApplication at call time, as JSON under "data"; the third sends no
 * parameters. Each treats a null result, a code other than "1" or null data as failure and never
 * forwards the server's message. acquirePersonal reports failures through onException while the
 * other two use onError, so the listener must handle both. The calls can be made in any order, and
 * their results arrive under their own tags.
 */
package com.pelrolio.minecomponent.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.UserInfoEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.minecomponent.R;
import com.pelrolio.minecomponent.entity.MineRequestIdEntity;
import com.pelrolio.minecomponent.entity.MineScoreEntity;
import com.pelrolio.minecomponent.entity.MineUserLevelEntity;
import com.pelrolio.minecomponent.interactor.MinePersonalInteractor;

public class MinePersonalInteractorImpl implements MinePersonalInteractor {
    Context context;
    /**
     * Raw type, so onSuccess receives plain objects; the listener must switch on the tag to cast:
     * 1 gives UserInfoEntity, 2 MineScoreEntity, 3 MineUserLevelEntity.
     */
    BaseMultiLoadedListener listener;

    public MinePersonalInteractorImpl(Context context, BaseMultiLoadedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void acquirePersonal() {
        MineRequestIdEntity entity = new MineRequestIdEntity();
        // The user id is read each time the method runs, so it reflects whoever is logged in at
        // that moment.
        entity.setUserId(AppApplication.getInstance().getUserId_2());
        // No request tag is set on any of the three requests built here.
        new HttpClient.Builder()
                .url("api/center/sysUserPower/MY_19")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<UserInfoEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<UserInfoEntity> result) {
                        // One combined condition means a null result, a code other than "1" and
                        // missing data all take the same failure path.
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            // Tag 1 marks the user-info payload for the shared listener.
                            listener.onSuccess(1, result.getData());
                        } else {
                            // Failures here go to onException, not onError as in the other two
                            // methods.
                            listener.onException(context.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The base OnResultListener handling runs first, then the listener is
                        // notified with the friendly message.
                        super.onError(code, message);
                        listener.onException(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String message) {
                        // Same order as onError: superclass handling before the listener call.
                        super.onFailure(message);
                        listener.onException(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    @Override
    public void acquireScore() {
        MineRequestIdEntity entity = new MineRequestIdEntity();
        // Same user-id source as acquirePersonal, but sent to the score endpoint.
        entity.setUserId(AppApplication.getInstance().getUserId_2());
        new HttpClient.Builder()
                .url("api/center/sysUserPower/MY_1")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<MineScoreEntity>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MineScoreEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineScoreEntity> result) {
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            // Tag 2 marks the score payload.
                            listener.onSuccess(2, result.getData());
                        } else {
                            // Score failures are reported through onError with the generic
                            // message; the server's text is discarded.
                            listener.onError(context.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }

    @Override
    public void acquirelevelAndGold() {
        // No body parameters are sent, so this method puts nothing user-specific into the request.
        new HttpClient.Builder()
                .url("/api/sys/appUseCount/get")
                .bodyType(3, new TypeToken<BaseResultEntity<MineUserLevelEntity>>() {}.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<MineUserLevelEntity>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<MineUserLevelEntity> result) {
                        if (result != null && "1".equals(result.getCode()) && result.getData() != null) {
                            // Tag 3 marks the level-and-gold payload.
                            listener.onSuccess(3, result.getData());
                        } else {
                            listener.onError(context.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Superclass error handling runs before the listener is told.
                        super.onError(code, message);
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
