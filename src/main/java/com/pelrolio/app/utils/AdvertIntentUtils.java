/*
 * Routes a banner or advert action, given as a code string plus a payload string, to its target.
 * intent() compares intentId with the static codes one after another. Depending on the match it
 * opens a browser, routes to a page through UIRouter with a Bundle, starts the store web activity,
 * or passes the payload to the JumpToTianMaoUtils or WeChatUtil helpers. Most codes take a plain
 * URL or id as payload. JSXQ and XCXTZ take a JSON object, and WXKF takes two comma-separated
 * values.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.entity.BannerInsideEntity;
import com.pelrolio.app.entity.WxEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.store.YzWebViewActivity;
import com.luojilab.component.componentlib.router.ui.UIRouter;

public class AdvertIntentUtils {

    public static String STORE = "TABSC"; //商城tab
    //--------内部跳转-------
    public static  String JSXQ = "JSXQ";//	教师详情		持久化  BannerInsideEntity （courseType，teacherId）
    public static  String TSXQ = "TSXQ";//	题库详情		持久化  productId
    public static  String WKXQ = "WKXQ";//	网课详情		持久化  productId
    //-------外部打开-------
    public static  String WBTZ = "WBTZ";//  外部浏览器		String
    public static  String NBTZ = "NBTZ";//  应用内浏览器		String
    public static  String TMSY = "TMSY"; //  天猫商城		----
    public static  String TMXQ = "TMXQ";//  天猫详情		String
    public static  String XCXTZ = "XCXTZ";//小程序跳转	    持久化	Entity WxEntity（appletId，appletLink）
    public static  String WXKF = "WXKF"; //微信客服		逗号分隔的两个参数
    public static  String MFK = "MFK";  //  免费课		----------
    //------直播---------------
    public static  String ZB = "ZB";// 直播
    //------商城H5------------------
    public static  String YZXQ = "YZXQ";//商城H5页面	String（Url）
    public static  String YZKF = "YZKF";//商城H5页面	String（Url）

    /**
     * Does nothing if either argument is empty or if intentId matches no branch. Exceptions thrown
     * inside a branch are caught and printed, so they do not reach the caller.
     */
    public static   void intent(Context mContext, String intentId, String intentContent) {
        try {
            if (TextUtils.isEmpty(intentId) || TextUtils.isEmpty(intentContent)) {
                return;
            }
            if (TextUtils.equals(WBTZ, intentId)) {
                JumpToBrowserUtils.Jump(mContext, intentContent);
            } else if (TextUtils.equals(NBTZ, intentId)) {
                String outUrl ;
                // Relative paths are joined to the base URL: "/h5/page" becomes
                // HttpClient.BASE_URL + "/h5/page". Any value starting with "http", https
                // included, is used unchanged.
                if (!intentContent.startsWith("http")) {
                    outUrl = HttpClient.BASE_URL + intentContent;
                } else {
                    outUrl = intentContent;
                }
                final Bundle bundle = new Bundle();
                bundle.putString("url", outUrl);
                UIRouter.getInstance().openUri(mContext, "DDComp://app/MyWebViewActivity", bundle);
            } else if (TextUtils.equals(TMSY ,intentId)) {
                JumpToTianMaoUtils.openHdShop(mContext);
            } else if (TextUtils.equals(TMXQ,intentId)) {
                JumpToTianMaoUtils.totaoBao(mContext, "-1", intentContent);
            } else if (TextUtils.equals(WKXQ,intentId)) {
                final Bundle bundle = new Bundle();
                // WKXQ and TSXQ open the same details route and differ only in productType: "3"
                // here and "1" for TSXQ.
                bundle.putString("productType", "3");
                bundle.putString("productId", intentContent);
                UIRouter.getInstance().openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);
            } else if (TextUtils.equals(TSXQ ,intentId)) {
                final Bundle bundle = new Bundle();
                bundle.putString("productType", "1");
                bundle.putString("productId", intentContent);
                UIRouter.getInstance().openUri(mContext, "DDComp://store/StoreDetailsWebViewActivity", bundle);
            } else if (TextUtils.equals(JSXQ ,intentId)) {
                // The JSON payload is parsed into BannerInsideEntity, and its courseType and
                // teacherId are forwarded to the media list route.
                BannerInsideEntity bean = GsonUtils.getResultObject(intentContent, BannerInsideEntity.class);
                // 打开指定tab
                final Bundle bundle = new Bundle();
                bundle.putString("courseType", bean.getCourseType());
                bundle.putString("teacherId", bean.getTeacherId());
                UIRouter.getInstance().openUri(mContext, "DDComp://media/mediaList", bundle);
            } else if (TextUtils.equals(YZXQ , intentId) || TextUtils.equals(YZKF , intentId)) {
                final Bundle bundle = new Bundle();
                // YZXQ and YZKF share this branch: the payload URL goes under key url_1020 with a
                // fixed title, and ActivityUtils starts the activity without using mContext.
                bundle.putString("title_1021", "示例商城");
                bundle.putString("url_1020", intentContent);
                ActivityUtils.startActivity(bundle, YzWebViewActivity.class);
            } else if (TextUtils.equals(XCXTZ , intentId)) {
                WxEntity bean = GsonUtils.getResultObject(intentContent, WxEntity.class);
                // Only appletId is checked, and the jump is skipped when it is empty; appletLink
                // is passed on as parsed.
                if (!TextUtils.isEmpty(bean.getAppletId())) {
                    WeChatUtil.Applet(mContext, bean.getAppletId(), bean.getAppletLink());
                }
            } else if (TextUtils.equals(WXKF , intentId)) {
                // A payload "a,b" passes a and b. In "a,b,c" the c is ignored, and a payload with
                // no comma throws into the catch below.
                String [] comma = intentContent.split(",");
                WeChatUtil.CustomerService(mContext, comma[0], comma[1]);
            } else if (TextUtils.equals(MFK,intentId)) {
                final Bundle bundle = new Bundle();
                // Only the payload's non-emptiness matters here: MFK always opens the fixed
                // Constants.H5_360_FREE_LIST page.
                bundle.putString("url", Constants.H5_360_FREE_LIST);
                UIRouter.getInstance().openUri(mContext, "DDComp://app/MyWebViewActivity", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
