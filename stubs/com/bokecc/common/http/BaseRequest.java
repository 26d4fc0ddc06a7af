// A plain stand-in for the CC live SDK's common module (com.bokecc.common), written from its
// callers: one HTTP request. onGet/onPost run it with OkHttp on a worker thread; the reply body
// goes through parserTask there, then finishTask reports to the listener on the main thread.
// A failed call reports onRequestFailed(-1 or the HTTP status, message).
package com.bokecc.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bokecc.common.http.listener.RequestListener;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each instance holds one listener, one call and one reply state, so starting a second request on
 * it replaces the listener that the pending one reports to. A cancelled call reports
 * onRequestCancel, not a failure. An HTTP error status is reported as that status, and an
 * exception thrown while parsing is reported as -1. An exception from finishTask on the main
 * thread is also reported as -1.
 */
public abstract class BaseRequest {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    protected static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected Context context;
    protected RequestListener requestListener;
    /** The last reply's headers. */
    protected Map<String, String> responseHeaders = new HashMap<>();
    /** The last reply's HTTP status; 0 when no reply came. */
    protected int httpCode;
    private Call call;
    private int timeoutMillis;

    public BaseRequest() {
    }

    public BaseRequest(Context context) {
        this.context = context;
    }

    /** The whole call's time limit in ms; 0 keeps the 10 s connect and read limits. */
    public void setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public Map<String, String> getRequestHeaders() {
        return new HashMap<>();
    }

    /** GET url with params as its query. */
    public void onGet(String url, Map params, RequestListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            requestListener = listener;
            fail(-1, "bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                builder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        execute(new Request.Builder().url(builder.build()).get(), listener);
    }

    /** POST to url with params as its query and formData as a form body. */
    public void onPost(String url, Map params, Map formData, RequestListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            requestListener = listener;
            fail(-1, "bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                builder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        FormBody.Builder form = new FormBody.Builder();
        if (formData != null) {
            for (Object entry : formData.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        execute(new Request.Builder().url(builder.build()).post(form.build()), listener);
    }

    /** Sends the request with getRequestHeaders() added and reports to the listener. */
    protected void execute(Request.Builder request, RequestListener listener) {
        requestListener = listener;
        Map<String, String> headers = getRequestHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    request.header(e.getKey(), e.getValue());
                }
            }
        }
        // A positive timeout adds a whole-call limit on a copy of the shared client, and the copy
        // keeps that client's connection pool. The 10 s connect and read limits still apply.
        OkHttpClient c = timeoutMillis > 0
                ? client.newBuilder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build() : client;
        call = c.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                httpCode = 0;
                if (c.isCanceled()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (requestListener != null) {
                                requestListener.onRequestCancel();
                            }
                        }
                    });
                } else {
                    fail(-1, String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // Only the last value of a repeated header is kept, since
                    // response.header(name) returns the last one.
                    Map<String, String> received = new HashMap<>();
                    for (String name : response.headers().names()) {
                        received.put(name, response.header(name));
                    }
                    responseHeaders = received;
                    httpCode = response.code();
                    if (!response.isSuccessful()) {
                        fail(response.code(), response.message());
                        return;
                    }
                    final Object result = parserTask(response.body() == null ? "" : response.body().string());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                finishTask(result);
                            } catch (Exception e) {
                                if (requestListener != null) {
                                    requestListener.onRequestFailed(-1, String.valueOf(e.getMessage()));
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    fail(-1, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancleRequest() {
        if (call != null) {
            call.cancel();
        }
    }

    /** Reads the reply; by default the listener parses it as a JSON object. */
    public Object parserTask(String responseStr) throws Exception {
        return requestListener == null ? null : requestListener.onParserBody(new JSONObject(responseStr));
    }

    public void finishTask(Object result) throws Exception {
        if (requestListener != null) {
            requestListener.onRequestSuccess(result);
        }
    }

    private void fail(final int code, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (requestListener != null) {
                    requestListener.onRequestFailed(code, message);
                }
            }
        });
    }
}
