package com.pelrolio.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelrolio.library.utils.ToastUtils;

/**
 * Hands over to WeChat: a mini program (by its id and page path) or a customer-service chat (by
 * the company id and the service address). Without WeChat a toast says so.
 */
public class WeChatUtil {

    public static void Applet(Context context, String appletId, String path) {
        String uri = "weixin://dl/business/?appid=" + appletId;
        if (!TextUtils.isEmpty(path)) {
            uri += "&path=" + Uri.encode(path);
        }
        open(context, uri);
    }

    public static void CustomerService(Context context, String corpId, String kfUrl) {
        open(context, "weixin://dl/business/?t=" + Uri.encode(corpId) + "&url=" + Uri.encode(kfUrl));
    }

    private static void open(Context context, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(context, "请先安装微信");
        }
    }
}
