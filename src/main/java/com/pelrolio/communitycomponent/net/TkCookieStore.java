/*
 * Copies cookies out of OkHttp cookie jars. addCookieToUrl replaces the WebView CookieManager's
 * cookies with those the RetrofitService jar holds for a fixed host and path. getCookies joins the
 * HttpClient jar's cookies for BASE_HOST into one string. Both methods catch every exception and
 * print its stack trace.
 */
package com.pelrolio.communitycomponent.net;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.pelrolio.app.http.HttpClient;

import java.util.List;

import okhttp3.Cookie;

public class TkCookieStore {

    private static CookieSyncManager cookieSyncManager;
    public static String result;

    public static void addCookieToUrl(Context mContext, String mUrl) {
        try {
            List<okhttp3.Cookie> cookies = RetrofitService.getInstance(mContext).getCookieJar().loadForHdRequest(false, "quiz-bank.example", "/hdapp");
            cookies.toString();
            // With no cookies, the WebView's existing cookies are left as they are.
            if (!cookies.isEmpty()) {
                if (cookieSyncManager == null) {
                    cookieSyncManager = CookieSyncManager.createInstance(mContext);
                }
                CookieManager manager = CookieManager.getInstance();
                manager.setAcceptCookie(true);
                // Clearing first leaves the WebView holding exactly the jar's cookies.
                manager.removeAllCookie();

                for (okhttp3.Cookie cookie : cookies) {
                    // Only name and value are copied, so path, expiry and other attributes are
                    // dropped.
                    manager.setCookie("quiz-bank.example", cookie.name() + "=" + cookie.value() + ";");
                }

                cookieSyncManager.sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Cookie.
     *
     * @return
     */
    public static String getCookies() {
        String cookieString = "";
        try {
            List<Cookie> cookies = HttpClient.getCookieJar().loadForHdRequest(false, HttpClient.BASE_HOST, "/");
            if (cookies != null && !cookies.isEmpty()) {
                for (Cookie cookie : cookies) {
                    // Cookies a=1 and b=2 give "a=1;b=2;", and a null or empty list returns an
                    // empty string.
                    cookieString += cookie.name() + "=" + cookie.value() + ";";
                }
            }
            String message = "cookieString:" + cookieString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cookieString;
    }
}
