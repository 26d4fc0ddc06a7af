/*
 * Loads a user's prize history list and reports it to a BaseMultiLoadedListener. getHistory sends
 * the user id as JSON under "data" to the history endpoint and echoes the caller's event_tag on
 * success. Rejected codes forward the server's message, and other failures use fixed localized
 * strings.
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
import com.pelrolio.minecomponent.entity.MinePrizeHistoryEntity;
import com.pelrolio.minecomponent.entity.MineRequestPrizeDrawEntity;
import com.pelrolio.minecomponent.interactor.MinePrizeHistoryInteractor;
import com.pelrolio.minecomponent.view.MinePrizeHistoryView;

import java.util.ArrayList;

public class MinePrizeHistoryInteractorImpl implements MinePrizeHistoryInteractor {
    private Context context;
    private MinePrizeHistoryView historyView;
    /**
     * Shared by both outcomes of getHistory; success carries the caller's event_tag, errors carry
     * only a message.
     */
    private BaseMultiLoadedListener<ArrayList<MinePrizeHistoryEntity>> listener;

    public MinePrizeHistoryInteractorImpl(Context context, MinePrizeHistoryView historyView, BaseMultiLoadedListener<ArrayList<MinePrizeHistoryEntity>> listener) {
        this.context = context;
        this.historyView = historyView;
        this.listener = listener;
    }

    @Override
    public void getHistory(String requestTag, final int event_tag, String userId) {
        MineRequestPrizeDrawEntity entity = new MineRequestPrizeDrawEntity();
        entity.setUserId(userId);
        // The builder gets no tag, so requestTag is not attached to this request.
        new HttpClient.Builder()
                .url("api/center/myPraise/MY_27")
                .params("data", GsonUtils.getJson(entity))
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<MinePrizeHistoryEntity>>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<ArrayList<MinePrizeHistoryEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<MinePrizeHistoryEntity>> result) {
                        if (result != null) {
                            // Only the exact code "1" is success; the list is forwarded even if
                            // null.
                            if ("1".equals(result.getCode())) {
                                listener.onSuccess(event_tag, result.getData());
                            } else {
                                // Other codes pass the server's message straight through.
                                listener.onError(result.getMessage());
                            }
                        } else {
                            // A null parsed result is reported as empty data.
                            listener.onError(context.getString(R.string.common_empty_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure and error callbacks both report the same friendly message and
                        // discard the code.
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String message) {
                        listener.onError(context.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
