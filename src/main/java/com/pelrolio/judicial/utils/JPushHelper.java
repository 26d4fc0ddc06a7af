/*
 * Turns JPush payloads into navigation and inspects the app's run state for JPushReceiver.
 * pushIntent parses the JSON into PushMessageEntity and, by its type string, starts one of several
 * activities with FLAG_ACTIVITY_NEW_TASK, since callers pass receiver contexts. getAppStatus
 * classifies the app as foreground, background or not running, and callers then choose between
 * setTopApp, goSplash and pushIntent based on that result. showActivityDialog either shows a
 * dialog over MainActivity or stores its data in preferences. pushIntent, goSplash and
 * showActivityDialog catch any exception and print it instead of throwing.
 */
package com.pelrolio.judicial.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.store.YzWebViewActivity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.app.utils.RecommendAdUtil;
import com.pelrolio.judicial.activity.JsWebViewActivity;
import com.pelrolio.judicial.activity.LearnCourseDetailActivity2;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.judicial.activity.SystemDetailActivity;
import com.pelrolio.judicial.activity.SystemMessageActivity;
import com.pelrolio.judicial.entity.PushMessageEntity;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushHelper {
    public static final String TAG = "JPushReceiver";
    /**
     * Key under which goSplash puts the raw payload JSON into the launch intent.
     */
    public static String PUSH_EXTRA = "j_push_extra";

    /**
     * Types missing their required ids, and unknown types, start nothing. Type "4" is only
     * forwarded to the listener with its messageId, so a null listener, as JPushReceiver passes,
     * drops it. Bad JSON or a null entity ends in the catch with nothing started.
     */
    public static void pushIntent(Context context, String json, final PushIntentListener listerner) {
        PushMessageEntity entity;
        try {
            entity = (PushMessageEntity) GsonUtils.getResultObject(json, PushMessageEntity.class);

            if (TextUtils.equals(entity.getType(), "1")) {//系统消息
                Bundle bundle = new Bundle();
                if (TextUtils.isEmpty(entity.getActivityLink())) {//如果activityLink没有值，那么直接进入系统通知纯原生的栏目
                    if (TextUtils.isEmpty(entity.getMessageId())) {//没有消息id，进入系统消息列表（原生）
                        Intent intent = new Intent(context, SystemMessageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {//有消息id，查看消息详情（原生）
                        Intent intent = new Intent(context, SystemDetailActivity.class);
                        bundle.putString("SYSTEM_BUNDLE_ID", entity.getMessageId());
                        intent.putExtras(bundle);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else {//如果activityLink有值，那么打开网页
                    // A link wins over messageId, so a type "1" payload carrying both opens the
                    // web page, not the native detail screen.
                    Intent intent = new Intent(context, JsWebViewActivity.class);
                    bundle.putString(JsWebViewActivity.URL, entity.getActivityLink());
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if ("3".equals(entity.getType())) {//通知公告
                if (!TextUtils.isEmpty(entity.getMessageId())) {
                    Intent intent = new Intent(context, JsWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The message id is appended straight onto Constants.H5_NOTICE_DETAIL; for
                    // example, id "55" becomes the URL's final characters "55".
                    bundle.putString(JsWebViewActivity.URL, Constants.H5_NOTICE_DETAIL + entity.getMessageId());
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (TextUtils.equals(entity.getType(), "4")) {// 比如直播回放
                if (listerner != null && !TextUtils.isEmpty(entity.getMessageId())) {
                    listerner.live(entity.getMessageId());
                }
            } else if (TextUtils.equals(entity.getType(), "5")) {// 课程详情
                if (!TextUtils.isEmpty(entity.getClassId())) {
                    Intent intent = new Intent(context, LearnCourseDetailActivity2.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("class_id", entity.getClassId());
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (TextUtils.equals(entity.getType(), "6")) {// qa
                if (!TextUtils.isEmpty(entity.getQuestionId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("questionId", entity.getQuestionId());
                    Intent intent = new Intent();
                    // The target is named by a class-name string under this app's package, so it
                    // resolves only if that class is declared in the app. Otherwise startActivity
                    // throws and the catch swallows it.
                    intent.setComponent(new ComponentName(context.getPackageName(), "com.pelrolio.minecomponent.activity.MineQaDetailsStudentActivity"));
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (TextUtils.equals(entity.getType(), "7")) {// 主观题批改
                // Both ids are required, and menuId is passed under the key "package_id".
                if (!TextUtils.isEmpty(entity.getMenuId()) && !TextUtils.isEmpty(entity.getClassId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_id", entity.getMenuId());
                    bundle.putString("class_id", entity.getClassId());
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(context.getPackageName(), "com.pelrolio.minecomponent.activity.MineSubjectiveCorrect2023Activity"));
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (TextUtils.equals(entity.getType(), "8")) {// 广告投放事中的推送
                if (!TextUtils.isEmpty(entity.getActivityLink())) {
                    // The link is reported to RecommendAdUtil before the page opens, and both use
                    // the same activityLink.
                    RecommendAdUtil.postInterestedGoods(context, RecommendAdUtil.APP_01, entity.getActivityLink());
                    Bundle bundle = new Bundle();
                    bundle.putString("url_1020", entity.getActivityLink());
                    bundle.putString("title_1021", "示例商城");
                    Intent intent = new Intent(context, YzWebViewActivity.class);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a multi-line debug string of the extras, so bundle must be non-null. NOTIFICATION_ID
     * is read as an int and CONNECTION_CHANGE as a boolean. Other keys go through getString, which
     * gives null for non-string values. EXTRA is expanded into one line per JSON key; for example,
     * {"type":"1","messageId":"7"} adds "[type - 1]" and "[messageId - 7]". An empty EXTRA is
     * skipped, and an EXTRA that is not valid JSON adds nothing.
     */
    public static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    //    判断app进程的状态：1 前台，2 后台，3 未运行
    public static int getAppStatus(Context context, String packageName) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTask = am.getRunningTasks(20);//一个app运行的时候可能会有多个task正在运行
            if (CollectionUtils.isEmpty(runningTask)) {//取不到任务列表，视为未运行
                return 3;
            }
            if (runningTask.get(0).topActivity.getPackageName().equals(packageName)) {//应用位于最顶层的任务
                return 1;
            }
            for (ActivityManager.RunningTaskInfo taskInfo : runningTask) {
                if (taskInfo.topActivity.getPackageName().equals(packageName)) {//应用的任务在后台
                    return 2;
                }
            }
        } catch (SecurityException securityException) {
            return 3;
        }
        return 3;
    }

    /**
     * True only when some entry has this process's pid and a process name exactly equal to
     * packageName. Any other process of the app gets false.
     */
    public static boolean isUIProcess(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            if (appProcess.pid == myPid && packageName.equals(appProcess.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the first of up to 100 tasks whose top activity belongs to this app to the front, then
     * stops after that single move. If no task matches, nothing happens. A SecurityException is
     * printed and ignored, which leaves the app where it was.
     */
    public static void setTopApp(Context context) {
        try {
            ActivityManager activtyManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activtyManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
                String s = runningTaskInfo.topActivity.getPackageName();
                JPushHelper.log("进程Task：" + s);
                if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    activtyManager.moveTaskToFront(runningTaskInfo.id, 0);
                    return;
                }
            }
        } catch (SecurityException securityexception) {//无权访问任务列表时
            securityexception.printStackTrace();
        }
    }

    /**
     * Starts the launcher component for the icon in sp_use_icon, e.g. "DEFAULT" gives
     * "com.pelrolio.judicial.launchDEFAULT". This relies on IconManager keeping that preference in
     * step with the enabled component. The payload rides along under PUSH_EXTRA only when
     * non-empty.
     */
    public static void goSplash(Context context, String json) {
        // If no activity is declared under the built component name, startActivity throws and the
        // catch swallows it, so nothing launches.
        try {
            String useIcon = SharePreferencesUtil.getPreferences("sp_use_icon", "DEFAULT", context);

            Intent launchIntent = new Intent();
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);// 如果这个Activity在栈中存在，则使这个Activity上面的其他Activity全部关闭；关闭自身，并重启
            launchIntent.setComponent(new ComponentName(context.getPackageName(), "com.pelrolio.judicial.launch" + useIcon));

            if (!TextUtils.isEmpty(json)) {
                Bundle mBundle = new Bundle();
                mBundle.putString(PUSH_EXTRA, json);
                launchIntent.putExtras(mBundle);
            }
            context.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when getAppStatus returns 1; in the background or when not running, the call is
     * dropped. Over MainActivity it shows Dialog.showActiveDialog with img, and confirm passes
     * type and params to AdvertIntentUtils with that activity. Over any other activity the three
     * values are saved as PushMessageEntity JSON under "sp_jpush_activity", and nothing is shown.
     */
    public static void showActivityDialog(Context context, final String type, final String img,
                                          final String params) {
        try {
            if (getAppStatus(context, context.getPackageName()) == 1) {//如果不在前台,不跳转
                // Declared final so the dialog listener can still use it after this method
                // returns.
                final Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity instanceof MainActivity) {
                    Dialog.showActiveDialog(topActivity, img, new Dialog.DialogListener() {
                        @Override
                        public void confirm() {
                            AdvertIntentUtils.intent(topActivity, type, params);
                        }

                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                } else {
                    PushMessageEntity mPushMessageEntity = new PushMessageEntity();
                    mPushMessageEntity.setActivityType(type);
                    mPushMessageEntity.setActivityImg(img);
                    mPushMessageEntity.setActivityLink(params);
                    SharePreferencesUtil.putPreferences("sp_jpush_activity", GsonUtils.getJson(mPushMessageEntity), context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void log(String msg) {
    }

    /**
     * Receives type "4" message ids from pushIntent; the implementer decides what to open.
     */
    public interface PushIntentListener {
        void live(String messageId);
    }
}
