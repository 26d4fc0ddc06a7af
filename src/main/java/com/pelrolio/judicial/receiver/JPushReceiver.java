/*
 * Dispatches JPush broadcasts by their action string. Registration, rich-push, connection and
 * unknown actions only go to JPushHelper.log. Custom messages and notifications carry a JSON
 * payload in the "cn.jpush.android.EXTRA" extra, which is parsed into PushMessageEntity and
 * branched on its type string. Custom messages can force a logout, show an activity dialog or post
 * an EventBus event, and received notifications set red-dot flags in preferences. Opened
 * notifications are routed through JPushHelper according to whether the app is in the foreground,
 * in the background or not running, and each of these three payload branches wraps its parsing in
 * try/catch.
 */
package com.pelrolio.judicial.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.LogOutUtils;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.judicial.entity.PushMessageEntity;
import com.pelrolio.judicial.utils.JPushHelper;
import com.pelrolio.judicial.utils.LoginSingleUtils;
import com.pelrolio.judicial.utils.ToastUtils;
import com.pelrolio.library.entity.LiveRecommendEntity;
import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义消息\通知\点击通知
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        JPushHelper.log("onReceive - " + intent.getAction() + ", extras: " + JPushHelper.printBundle(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            JPushHelper.log("JPush_regId:" + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            try {
                PushMessageEntity entity = (PushMessageEntity) GsonUtils.getResultObject(bundle.getString("cn.jpush.android.EXTRA"), PushMessageEntity.class);
                if (entity != null) {
                    // Type "2" compares the device id in the payload with the one saved under
                    // LoginSingleUtils.DEVICEID. If either id is empty nothing happens, and only a
                    // mismatch logs the user out.
                    if (TextUtils.equals(entity.getType(), "2")) {
                        String login_deviceId = entity.getLoginDeviceId();
                        String deviceId = SharePreferencesUtil.getPreferences(LoginSingleUtils.DEVICEID, "", context);
                        if (!TextUtils.isEmpty(login_deviceId) && !TextUtils.isEmpty(deviceId)) {
                            if (!login_deviceId.equals(deviceId)) {
                                // An empty content falls back to the built-in notice text, so the
                                // user always sees a toast before being logged out.
                                if (TextUtils.isEmpty(entity.getContent())) {
                                    ToastUtils.showToast("检测到账号在另一台设备登录\n此设备账号自动退出");
                                } else {
                                    ToastUtils.showToast(entity.getContent());
                                }
                                // Logout runs before MainActivity starts. CLEAR_TOP closes any
                                // activities above an existing MainActivity, and NEW_TASK is
                                // required because a receiver context is not an Activity.
                                LogOutUtils.logOut(context, true);
                                Intent intent1 = new Intent(context, MainActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent1);
                            }
                        }
                    } else if (TextUtils.equals(entity.getType(), "9")) {
                        final String activityType = entity.getActivityType();
                        final String activityImg = entity.getActivityImg();
                        final String activityLink = entity.getActivityLink();
                        if (!TextUtils.isEmpty(activityType) && !TextUtils.isEmpty(activityImg) && !TextUtils.isEmpty(activityLink)) {//有参数才显示
                            // The dialog appears only if the app is in the foreground;
                            // JPushHelper.showActivityDialog applies that check itself.
                            JPushHelper.showActivityDialog(context, activityType, activityImg, activityLink);
                        }
                    } else if (TextUtils.equals(entity.getType(), "10")) {
                        String productId = entity.getProductId();
                        String duration = entity.getDuration();
                        // Integer.parseInt throws NumberFormatException for a null or non-numeric
                        // duration such as "90s", and the catch below swallows it, so no event is
                        // posted. With productId "12" and duration "90", the event carries that
                        // entity serialized to JSON, with 90 as an int.
                        EventBus.getDefault().post(new EventCenter(473, GsonUtils.getJson(new LiveRecommendEntity(productId, Integer.parseInt(duration)))));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JPushHelper.log("接收到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            try {
                PushMessageEntity entity = (PushMessageEntity) GsonUtils.getResultObject(bundle.getString("cn.jpush.android.EXTRA"), PushMessageEntity.class);
                // If parsing yields null, getType throws and the catch leaves both flags unset.
                // Types "1" and "3" each set their own dot flag, and any other type changes
                // nothing.
                if (TextUtils.equals(entity.getType(), "1")) {
                    SharePreferencesUtil.putPreferences("notification_show_dot", true, context);
                } else if (TextUtils.equals(entity.getType(), "3")) {
                    SharePreferencesUtil.putPreferences("notice_show_dot", true, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JPushHelper.log("接收到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // Read before the try so that the catch can still fall back on it: 1 is foreground, 2
            // is background and 3 is not running.
            int appStatus = JPushHelper.getAppStatus(context, context.getPackageName());
            try {
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                PushMessageEntity entity = (PushMessageEntity) GsonUtils.getResultObject(extra, PushMessageEntity.class);
                //点击了通知
                if (null != entity) {
                    if (appStatus == 1) {//如果在前台，直接跳转
                        // The listener is null, so a type "4" notification opens nothing from
                        // here.
                        JPushHelper.pushIntent(context, extra, null);
                    } else if (appStatus == 2) {//在后台，切回前台后跳转
                        JPushHelper.setTopApp(context);
                        JPushHelper.pushIntent(context, extra, null);
                    } else {//未运行，跳转到启动页
                        // The raw JSON rides along to the launch alias so that it can be handled
                        // after startup.
                        JPushHelper.goSplash(context, extra);
                    }
                } else {
                    // With no usable entity there is nothing to open. A background app is brought
                    // to the front, a stopped app gets a bare launch, and a foreground app is left
                    // as it is.
                    if (appStatus == 2) {//在后台，切回前台
                        JPushHelper.setTopApp(context);
                    } else if (appStatus == 3) {//未运行，跳转到启动页
                        JPushHelper.goSplash(context, null);
                    }
                }
            } catch (Exception e) {
                // Parsing errors get the same fallback as a null entity.
                if (appStatus == 2) {//在后台，切回前台
                    JPushHelper.setTopApp(context);
                } else if (appStatus == 3) {//未运行，跳转到启动页
                    JPushHelper.goSplash(context, null);
                }
            }
            JPushHelper.log("用户点击打开了通知");
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            JPushHelper.log("用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            JPushHelper.log("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            JPushHelper.log("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
