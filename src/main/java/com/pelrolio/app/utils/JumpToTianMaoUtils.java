/*
 * Opens a product page or a shop in an installed store app, and falls back to the in-app
 * BaseWebActivity when that app is missing. checkPackage picks the branch by querying
 * PackageManager for the package. The app branch sends an ACTION_VIEW intent; the fallback passes
 * a web URL and two bar flags as extras. Each launch sits in a try, so a failing startActivity is
 * only printed and is not thrown to the caller.
 */
package com.pelrolio.app.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.base.BaseWebActivity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;

/**
 * 淘宝跳转
 */

public class JumpToTianMaoUtils {
    // 淘宝
    private static String mTaoBao = "com.taobao.taobao";
    // 淘宝跳转详情
    private static String taobaoAppStr_goods = "taobao://item.taobao.com/item.htm?id=";
    private static String taobaoWebStr_goods = "https://item.taobao.com/item.htm?id=";

    // 淘宝跳转店铺

    private static String taobaoAppStr_shop = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=";
    /**
     * Web form of the shop link: openHdShop appends HdShopId here for the fallback page, as it
     * appends the same id to the app-scheme prefix above.
     */
    private static String taobaoWebStr_shop = "https://shop.m.taobao.com/shop/shop_index.htm?shop_id=";

    private static String HdShopId = "110189106";

    private static String mJDMall = "com.jingdong.app.mall";

    /**
     * 跳转到天猫
     *
     * @param commodityId
     * @param url
     */
    public static void totaoBao(Context context, String commodityId, String url) {
        try {
            // The same url feeds both branches, so it must be a link that both the store app's
            // detail activity and the web page can open.
            if (checkPackage(context, mTaoBao)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                // The intent names an explicit activity inside the store package; if that activity
                // cannot be started, the exception lands in the catch below and no fallback is
                // tried.
                ComponentName cn = new ComponentName(mTaoBao,
                        "com.taobao.tao.detail.activity.DetailActivity");
                intent.setComponent(cn);
                context.startActivity(intent);
                // The toast appears only after startActivity has returned without throwing.
                Toast.makeText(context, "即将为您跳转到天猫", Toast.LENGTH_SHORT).show();
            } else {
                // Fallback page: the URL and both bar flags travel as extras, and both bars are
                // set to hidden.
                Bundle bundle = new Bundle();
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                bundle.putBoolean("BUNDLE_KEY_SHOW_TOP_BAR", false);
                bundle.putString("BUNDLE_KEY_URL",
                        url);
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到天猫小店
     */
    public static void openHdShop(Context context) {
        try {
            if (checkPackage(context, mTaoBao)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                //跳转到天猫商场小店
                Uri uri = Uri.parse(taobaoAppStr_shop + HdShopId);
                // Unlike totaoBao, no component is set, so Android resolves the custom-scheme URI
                // to whichever activity handles it.
                intent.setData(uri);
                context.startActivity(intent);

                Toast.makeText(context, "即将为您跳转到天猫", Toast.LENGTH_SHORT).show();
            } else {

                Bundle bundle = new Bundle();
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", false);
                bundle.putBoolean("BUNDLE_KEY_SHOW_TOP_BAR", false);
                bundle.putString("BUNDLE_KEY_URL", taobaoWebStr_shop + HdShopId);
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     * @return
     */
    private static boolean checkPackage(Context context, String packageName) {
        // A null or empty package name returns false without a lookup, which sends callers down
        // the web fallback.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, and that is
            // what produces the false result; reaching the next line means the package was found.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*<p>天猫跳转统计</p>*/
    private static void statisticsNum(Context mContext, final String commodityId) {
        // Posts commodityId as productId to the jump-record endpoint, with the reply parsed as
        // BaseResultEntity<String>; errors and failures go only to the base listener's handlers.
        new HttpClient.Builder()
                .tag("jumpToTianmao")
                .url("api/sp/product/spJumpRecord/anon/save")
                .params("productId", commodityId)
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {

                    @Override
                    public void onSuccess(BaseResultEntity<String> response) {
                        String reponseStr = response.getMessage() + " id = " + commodityId;
                    }

                    @Override
                    public void onError(int status, String message) {
                        super.onError(status, message);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }


}
