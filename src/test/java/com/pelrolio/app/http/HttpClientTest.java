package com.pelrolio.app.http;

import static org.junit.Assert.assertEquals;

import com.pelrolio.app.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The main server's calls as HttpClient makes them, checked before anything is sent: a form POST
 * of the params to the path under BASE_URL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class HttpClientTest {

    @Test
    public void postsTheParamsAsAFormUnderTheBaseUrl() {
        HttpClient client = new HttpClient.Builder().url("api/sys/time/add").build();
        Map<String, String> params = new HashMap<>();
        params.put("uid", "7");
        Request request = client.create(ApiService.class).executePost("api/sys/time/add", params).request();

        assertEquals("POST", request.method());
        assertEquals(HttpClient.BASE_URL + "api/sys/time/add", request.url().toString());
        FormBody body = (FormBody) request.body();
        assertEquals("uid", body.name(0));
        assertEquals("7", body.value(0));
    }
}
