// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: a request whose
// subclass parses the reply and answers the callback; retryCount counts its retries.
package com.bokecc.interact.common;

import com.bokecc.common.http.BaseRequest;

public abstract class InteractBaseRequest extends BaseRequest {
    protected final String requestTag;
    protected InteractRequestCallback callback;
    protected int retryCount;

    public InteractBaseRequest(String requestTag, InteractRequestCallback callback) {
        this.requestTag = requestTag;
        this.callback = callback;
    }

    @Override
    public void finishTask(Object result) throws Exception {
        super.finishTask(result);
    }
}
