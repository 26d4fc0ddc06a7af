// A plain stand-in for the Youzan shop SDK, written from its callers. The shop's service can't
// be reached here; the shop pages are plain WebViews (see YouzanBrowser), so logging the shop
// user out clears the cookies those pages were given.
package com.youzan.androidsdk;

import android.content.Context;
import android.webkit.CookieManager;

public class YouzanSDK {

    public static void userLogout(Context context) {
        CookieManager cookies = CookieManager.getInstance();
        cookies.removeAllCookies(null);
        cookies.flush();
    }
}
