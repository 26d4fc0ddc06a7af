/*
 * Copies the cookies that the HTTP client's cookie jar holds for BASE_HOST at path "/" into one of
 * two places. addCookieToUrl writes them into the WebView CookieManager, and getCookies joins them
 * into one header string. Both load the cookies with the same loadForHdRequest(false, BASE_HOST,
 * "/") call. Each method catches every exception, prints it and carries on.
 */
package com.pelrolio.app.http;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.List;

import okhttp3.Cookie;

public class MyCookieStore {
    public static String result;
    /**
     * Created lazily on the first call that finds cookies, then reused by later calls; sync()
     * flushes the WebView cookie store.
     */
    private static CookieSyncManager cookieSyncManager;

    /**
     * 获取本地的cookie信息, 以便用来添加进 webbrowser upload
     *
     * @param url
     */
    public static void addCookieToUrl(Context context, String url) {
        try {
            List<Cookie> cookies = HttpClient.getCookieJar().loadForHdRequest(false, HttpClient.BASE_HOST, "/");
            cookies.toString();
            if (!cookies.isEmpty()) {
                if (null == cookieSyncManager) {
                    cookieSyncManager = CookieSyncManager.createInstance(context);
                }
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Clears the WebView cookies for every host before the jar's cookies are written.
                cookieManager.removeAllCookie();// 移除
                for (Cookie cookie : cookies) {
                    Cookie _cookie = cookie;
                    String cookieString = _cookie.name() + "=" + _cookie.value() + ";";
                    // Only name=value is copied, always under BASE_HOST whatever the url argument
                    // is; the path, expiry and flags of the jar cookie are dropped.
                    cookieManager.setCookie(HttpClient.BASE_HOST, cookieString);
                }
                cookieSyncManager.sync();
                // The read-back for url is only used to log whether anything was stored.
                String newCookie = cookieManager.getCookie(url);
                // 只输出是否已写入，不输出cookie内容
                System.out.println("getCookie:  -----------" + (newCookie != null));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives "" on a null or empty list or on an exception; for cookies a=1 and b=2 it gives
     * "a=1;b=2;".
     */
    public static String getCookies(){
        String cookieString = "";
        try {
            List<Cookie> cookies = HttpClient.getCookieJar().loadForHdRequest(false, HttpClient.BASE_HOST, "/");
            if (cookies != null && !cookies.isEmpty()) {
                for (Cookie cookie : cookies) {
                    Cookie _cookie = cookie;
                    cookieString = cookieString + _cookie.name() + "=" + _cookie.value() + ";";
                }
            }
            String log = "cookieString:" + cookieString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookieString;
    }
}
