// Stand-in for OkGo (com.lzy.okgo), written from this project's callers; requests run on OkHttp 3.
package com.lzy.okgo.request;

import okhttp3.Request;

/** An HTTP GET of one URL, turned into an OkHttp request when it runs. */
public class GetRequest<T> {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Request.Builder newRequestBuilder() {
        return new Request.Builder().url(url).get();
    }
}
