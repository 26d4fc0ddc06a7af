// A plain stand-in for the CC (bokecc) live-class SDK, written from its callers: asks for the
// practice (quiz) on now. The practice service can't be reached here, so it answers with a failure.
package com.bokecc.sdk.mobile.live.request;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.http.request.RequestCallback2;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;

public class PracticeInfoRequest {
    public PracticeInfoRequest(String key, String practiceId, final RequestCallback2<PracticeInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ErrorCode.NETWORK_ERROR.getCode(), "the practice service is not available");
            }
        });
    }
}
