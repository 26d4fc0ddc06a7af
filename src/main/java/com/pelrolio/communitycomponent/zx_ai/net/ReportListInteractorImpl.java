/*
 * Fetches one page of subjective-question report records for a volume by posting to the records
 * endpoint, and hands the parsed list to the BaseMultiLoadedListener given at construction. Each
 * of the three HTTP callbacks ends in one listener call: onSuccess with the data, or onError with
 * the same localized message.
 */
package com.pelrolio.communitycomponent.zx_ai.net;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.listener.BaseMultiLoadedListener;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.zx_ai.ReportListEntity;
import com.pelrolio.library.utils.CommonUtils;

import java.util.ArrayList;

public class ReportListInteractorImpl implements ReportListInteractor {

    private Context mContext;
    private BaseMultiLoadedListener<ArrayList<ReportListEntity>> loadedListener;

    public ReportListInteractorImpl(Context context, BaseMultiLoadedListener<ArrayList<ReportListEntity>> loadedListener) {
        this.mContext = context;
        this.loadedListener = loadedListener;
    }

    /**
     * The caller only picks the volume and page number. The page size is fixed at 100 rows per
     * request.
     */
    @Override
    public void loadData(String logTag, String volumnId, int pageNum) {
        new HttpClient.Builder()
                .tag(logTag)
                .url("/api/center/subjectiveRecords/records")
                .params("volumnId", volumnId)
                .params("pageNum", String.valueOf(pageNum))
                .params("pageSize", "100")
                .bodyType(3, new TypeToken<BaseResultEntity<ArrayList<ReportListEntity>>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<ReportListEntity>>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<ReportListEntity>> result) {
                        // A response counts as success only when it is non-null and
                        // CommonUtils.isSuccess accepts its code. The data itself may still be
                        // null and is forwarded as is, always with tag 0.
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            loadedListener.onSuccess(0, result.getData());
                        } else {
                            // The server's own code and message are dropped here, as in onFailure
                            // and onError below, so the view always gets one friendly string.
                            loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }

                    @Override
                    public void onError(int code, String error) {
                        loadedListener.onError(mContext.getString(R.string.common_error_friendly_msg));
                    }
                });
    }
}
