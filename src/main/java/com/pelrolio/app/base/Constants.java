package com.pelrolio.app.base;

import android.Manifest;

import com.pelrolio.app.http.HttpClient;

/**
 * Shared keys and addresses: the app's web pages (under the main server's
 * site/hd/resources/app/), the Youzan shop pages, permission groups and SharedPreferences keys.
 */
public class Constants {

    /**
     * The folder of the app's web pages; relative page names are appended to it.
     */
    public static final String BASE_URL_H5 = HttpClient.BASE_URL + "site/hd/resources/app/";

    public static final String USER_AGREEMENT = BASE_URL_H5 + "userAgreement.html";
    public static final String USER_AGREEMENT_POLICY = BASE_URL_H5 + "privacyPolicy.html";
    public static final String H5_NOTICE_DETAIL = BASE_URL_H5 + "noticeDetail.html?id=";
    public static final String H5_ADD_GROUP = BASE_URL_H5 + "addGroup.html";
    public static final String H5_PLAN = BASE_URL_H5 + "plan.html";
    public static final String H5_COMMON_PROBLEM = BASE_URL_H5 + "commonProblem.html";
    public static final String H5_FAKAO_INTORDUCE = BASE_URL_H5 + "fakaoIntroduce.html";
    public static final String H5_360_KBAP = BASE_URL_H5 + "360kbap.html";
    public static final String H5_360_REPORT = BASE_URL_H5 + "360report.html";
    public static final String H5_360_FREE_LIST = BASE_URL_H5 + "360freeList.html";
    public static final String H5_360_ADD_GROUP = BASE_URL_H5 + "360addGroup.html";
    /**
     * A page name relative to BASE_URL_H5.
     */
    public static final String BASE_CLASS_LIST = "classList.html";

    private static final String YZ_SHOP = "https://shop.example/";
    public static final String YZ_TK_VIP = YZ_SHOP + "tkVip";
    public static final String YZ_XXB = YZ_SHOP + "xxb";
    public static final String YZ_HOME_ZXWS = YZ_SHOP + "zxws";
    public static final String YZ_ORDER_ALL = YZ_SHOP + "order/all";
    public static final String YZ_COUPON = YZ_SHOP + "coupon";

    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_AUDIO = {Manifest.permission.RECORD_AUDIO};

    public static final String SP_HOME_SIGN_IN_DOT = "sp_home_sign_in_dot";
    public static final String SP_DAILY_QUESTION = "sp_daily_question";
    public static final String HD_COIN = "hd_coin";

    /**
     * The live-class (CC) account's viewer id placeholder; the account's own id is not part of
     * this source.
     */
    private static final String CC_USER_ID = "CC_USER_ID_PLACEHOLDER";

    public static String getCCUserId() {
        return CC_USER_ID;
    }
}
