// A plain stand-in for the CC live SDK's common module (com.bokecc.common), written from its
// callers: what a BaseRequest reports back, on the main thread.
package com.bokecc.common.http.listener;

import org.json.JSONObject;

public interface RequestListener {
    /** Turns the reply's JSON body into the result object. Runs on the request thread. */
    Object onParserBody(JSONObject body) throws Exception;

    /** true when the listener has handled the reply itself; success/failure are then skipped. */
    boolean onHandleCode(int code, String message, Object rawBody);

    void onRequestSuccess(Object result);

    void onRequestFailed(int code, String message);

    void onRequestCancel();
}
