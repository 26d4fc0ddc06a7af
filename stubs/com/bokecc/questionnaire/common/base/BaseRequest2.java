// A plain stand-in for the CC (bokecc) questionnaire SDK, written from its callers: a questionnaire
// service request. The subclass gives the url, the method (0 GET with params as the query,
// otherwise POST with params as a JSON object), extra headers and the result type; execute() sends
// it with the app token as "interactive-token", reads the reply into getType() with Gson, and
// answers handleSuccess/handleFailure on the main thread.
package com.bokecc.questionnaire.common.base;

import com.bokecc.common.http.BaseRequest;
import com.bokecc.common.http.listener.RequestListener;
import com.bokecc.interact.common.InteractRequestCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class BaseRequest2<T> extends BaseRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected final String appToken;
    protected InteractRequestCallback<T> callback;

    public BaseRequest2(String appToken, InteractRequestCallback<T> callback) {
        this.appToken = appToken;
        this.callback = callback;
    }

    public abstract String getUrl();

    public abstract int getMethod();

    public abstract HashMap<String, Object> getParams();

    public abstract HashMap<String, Object> getHeaders();

    public abstract Type getType();

    /** Runs before the request is sent. */
    public abstract void onStart();

    public abstract void handleSuccess(T response);

    public abstract void handleFailure(int code, String error);

    public void execute() {
        onStart();
        HttpUrl url = HttpUrl.parse(getUrl());
        if (url == null) {
            handleFailure(-1, "bad url: " + getUrl());
            return;
        }
        HashMap<String, Object> params = getParams();
        Request.Builder request;
        if (getMethod() == 0) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            request = new Request.Builder().url(urlBuilder.build());
        } else {
            String json = params == null ? "{}" : new JSONObject(params).toString();
            request = new Request.Builder().url(url).post(RequestBody.create(JSON, json));
        }
        execute(request, new RequestListener() {
            @Override
            public Object onParserBody(JSONObject body) {
                return new Gson().fromJson(body.toString(), getType());
            }

            @Override
            public boolean onHandleCode(int code, String message, Object rawBody) {
                return false;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onRequestSuccess(Object result) {
                handleSuccess((T) result);
            }

            @Override
            public void onRequestFailed(int code, String message) {
                handleFailure(code, message);
            }

            @Override
            public void onRequestCancel() {
            }
        });
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        Map<String, String> headers = super.getRequestHeaders();
        if (appToken != null) {
            headers.put("interactive-token", appToken);
        }
        HashMap<String, Object> extra = getHeaders();
        if (extra != null) {
            for (Map.Entry<String, Object> e : extra.entrySet()) {
                headers.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return headers;
    }
}
