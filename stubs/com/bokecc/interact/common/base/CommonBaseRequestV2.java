// A plain stand-in for the CC (bokecc) interaction SDK, written from its callers: a JSON request.
// The subclass gives the url, the method (0 GET with params as the query, otherwise POST with
// body() as a JSON object), the headers and the result type; execute() sends it, the reply is read
// into type() with Gson, and onResponse/onError/onCancel answer on the main thread.
package com.bokecc.interact.common.base;

import com.bokecc.common.http.BaseRequest;
import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.interact.common.InteractRequestCallbackV2;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class CommonBaseRequestV2<T> extends BaseRequest implements RequestListener {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected InteractRequestCallbackV2<T> callback;
    protected int retryCount;

    public CommonBaseRequestV2(InteractRequestCallbackV2<T> callback) {
        this.callback = callback;
    }

    public abstract String url();

    public abstract int method();

    public abstract HashMap<String, Object> header();

    public abstract HashMap<String, Object> params();

    public abstract HashMap<String, Object> body();

    public abstract Type type();

    public abstract void onResponse(T result);

    public abstract void onError(ErrorBean errorBean);

    public abstract void onCancel();

    public void execute() {
        HttpUrl url = HttpUrl.parse(url());
        if (url == null) {
            onRequestFailed(-1, "bad url: " + url());
            return;
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        HashMap<String, Object> params = params();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        if (method() != 0) {
            HashMap<String, Object> body = body();
            String json = body == null ? "{}" : new JSONObject(body).toString();
            request.post(RequestBody.create(JSON, json));
        }
        execute(request, this);
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        Map<String, String> headers = super.getRequestHeaders();
        HashMap<String, Object> extra = header();
        if (extra != null) {
            for (Map.Entry<String, Object> e : extra.entrySet()) {
                headers.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return headers;
    }

    @Override
    public Object onParserBody(JSONObject body) throws Exception {
        return new Gson().fromJson(body.toString(), type());
    }

    @Override
    public boolean onHandleCode(int code, String message, Object rawBody) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRequestSuccess(Object result) {
        onResponse((T) result);
    }

    @Override
    public void onRequestFailed(int code, String message) {
        onError(new ErrorBean(code, message));
    }

    @Override
    public void onRequestCancel() {
        onCancel();
    }
}
