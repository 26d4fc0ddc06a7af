package com.pelrolio.app.http;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The HTTP clients' persistent cookie jar, which also hands out the cookies of a host and path
 * for the web views (MyCookieStore, TkCookieStore).
 */
public class HdCookieJar extends PersistentCookieJar {

    public HdCookieJar(CookieCache cache, CookiePersistor persistor) {
        super(cache, persistor);
    }

    /**
     * The cookies a request to host and path would send (over https when https is true).
     */
    public List<Cookie> loadForHdRequest(boolean https, String host, String path) {
        HttpUrl url = new HttpUrl.Builder()
                .scheme(https ? "https" : "http")
                .host(host)
                .encodedPath(path)
                .build();
        return loadForRequest(url);
    }
}
