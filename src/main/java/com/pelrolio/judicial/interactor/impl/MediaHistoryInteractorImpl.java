/*
 * Loads one page of media play history. loadData builds a paging request, POSTs it with the data
 * serialized as JSON, and passes the parsed MediaHistoryEntity2024 to the listener with tag 0. The
 * page size is fixed, so callers choose only pageNum. A null response, a non-success code, an HTTP
 * error or a failure all report the same friendly error string.
 */
package com.pelrolio.judicial.interactor.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.R;
import com.pelrolio.judicial.entity.MediaHistoryEntity2024;
import com.pelrolio.judicial.entity.RequestMessageEntity;
import com.pelrolio.judicial.interactor.MediaHistoryInteractor;
import com.pelrolio.library.utils.CommonUtils;

public class MediaHistoryInteractorImpl implements MediaHistoryInteractor {
    private Context mContext = null;
    private BaseMultiLoadedListener<MediaHistoryEntity2024> loadedListener;

    public MediaHistoryInteractorImpl(Context context, BaseMultiLoadedListener<MediaHistoryEntity2024> loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void loadData(final String requestTag, int pageNum) {
        RequestMessageEntity entity = new RequestMessageEntity();
        // The page size is fixed at 10, and pageNum is sent exactly as the caller gives it. For
        // example, pageNum 3 asks the server for page 3 at 10 records per page.
        entity.setPageSize(10);
        entity.setPageNum(pageNum);
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.url("api/other/freeclassvideo/pc/personal/center/playrecord/v2").
                tag(requestTag).
                params("data", GsonUtils.getJson(entity)).
                bodyType(3, new TypeToken<BaseResultEntity<MediaHistoryEntity2024>>() {
                }.getType());
        HttpClient httpClient = builder.build();
        httpClient.post(mContext, new OnResultListener<BaseResultEntity<MediaHistoryEntity2024>>() {
            @Override
            public void onSuccess(BaseResultEntity<MediaHistoryEntity2024> result) {
                if (result != null && CommonUtils.isSuccess(result.getCode())) {
                    // Every page, first or later, arrives with tag 0, and the tag does not
                    // identify the page. The listener must rely on the pageNum it requested to
                    // decide where the data belongs. The data itself is not null-checked.
                    loadedListener.onSuccess(0, result.getData());
                } else {
                    loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                }
            }

            @Override
            public void onError(int code, String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }

            @Override
            public void onFailure(String message) {
                loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
            }
        });
    }
}
