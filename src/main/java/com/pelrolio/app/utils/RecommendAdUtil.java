/*
 * Shows server-configured promotional pop-ups and reports ad events to the server.
 * showRecommendDialog finds the first enabled page config for a placement code among the pages
 * held by AppApplication and counts the open. If the page asks to be shown, it fetches the page's
 * content at once or after a delay on a shared Timer. The first returned item becomes a dialog,
 * and its confirm reports the link and then navigates. savePages and getPages keep a JSON copy of
 * the page list in shared preferences. The report methods send fire-and-forget posts whose outcome
 * is ignored.
 */
package com.pelrolio.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.user_recommend.PostYzEntity;
import com.pelrolio.app.entity.user_recommend.RecommendAdPageEntity;
import com.pelrolio.app.entity.user_recommend.RecommendDialogEntity;
import com.pelrolio.app.entity.user_recommend.SpPageEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RecommendAdUtil {

    /**
     * Placement codes. showRecommendDialog compares its code argument with each page's Android
     * code, so a code leads to a dialog only if some enabled page carries the same value.
     */
    public static String APP_01 = "app01";  // 安卓题库单选选项下
    public static String APP_02 = "app02";  // 安卓-试吃卖场右下角
    public static String APP_03 = "app03";  // 安卓-课程首页
    public static String IDX_01 = "idx01";  // 安卓-考试日历
    public static String IDX_02 = "idx02";  // 安卓-公告列表
    public static String IDX_03 = "idx03";  // 安卓-最新成绩
    public static String IDX_04 = "idx04";  // 安卓-上课提醒
    public static String IDX_05 = "idx05";  // 安卓-头条
    public static String IDX_06 = "idx06";  // 安卓-底部背书
    public static String IDX_07 = "idx07";  // 安卓-专属通知弹窗
    public static String IDX_08 = "idx08";  // 安卓-问答弹幕
    public static String IDX_09 = "idx09";  // 安卓-试吃商品推荐
    public static String IDX_10 = "idx10";  // 安卓首页插页
    public static String IDX_11 = "idx11";  // 金融网弹窗
    public static String IDX_12 = "idx12";  // 金融网弹窗
    public static String IDX_13 = "idx13";  // 美女弹窗
    public static String IDX_14 = "idx14";  // 美女弹窗
    public static String IDX_15 = "idx15";  // 毕业证窗
    public static String ATK_01 = "atk001";  // 安卓专属辅讲悬浮窗
    public static String ATK_02 = "atk002";  // 安卓物理第一节授课界面横幅
    public static String ATK_03 = "atk003";  // 辅讲页面第一节单机页面弹窗
    public static String ATK_04 = "atk004";  // 辅讲页面第二节试吃页面弹窗
    public static String ATK_05 = "atk005";  // 辅讲页面第二节试吃页面单机插页广告
    public static String ATK_06 = "atk006";  //安卓化工第一节学习界面横幅
    public static String ATK_07 = "atk007";  //安卓-化工第二节试吃课程标题上方卡片
    public static String ATK_08 = "atk008";  //暗室弹屏广告 强制跳转
    public static String STU_01 = "stu01";  // 第一节学有余力横幅
    public static String MY_01 = "my_01";  // 安卓-我的页面顶部广告
    public static String MY_02 = "my_02";  // 安卓-我的页面中部广告 1
    public static String MY_03 = "my_03";  // 安卓-签到页面顶部广告
    public static String MY_04 = "my_04";  // 安卓-签到页面底部广告
    public static String MALL_01 = "mall01";  // 安卓-商城横幅
    public static String MALL_02 = "mall02";  // 安卓-商城弹窗 1
    public static String MALL_03 = "mall03";  // 安卓-商城弹窗 2
    public static String FREE_01 = "free01";  // 安卓-免费好课横幅
    public static String FREE_02 = "free02";  // 安卓-免费好课试吃横幅
    public static String FREE_03 = "free03";  // 安卓-免费好课科目卡片点击
    public static String FREE_04 = "free04";  // 安卓-免费好课科目播放按钮点击
    public static String FREE_05 = "free05";  // 安卓-免费好课科目试听课程播放
    public static String FREE_06 = "free06";  // 安卓-课程页面中部广告 1

    /**
     * 用户感兴趣的商品事件
     *
     * @param code 编码
     * @param yz   有赞链接
     */
    public static void postInterestedGoods(Context mContext, String code, String yz) {
        // Nothing is sent unless the code and the link are both non-empty and a user id is
        // present.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(yz)) {
            return;
        }
        if (TextUtils.isEmpty(AppApplication.getInstance().getUserId_2())) {
            return;
        }
        // A plain substring test: a link containing "detail" or "alias" anywhere passes, while a
        // link with neither returns without sending a request.
        if (!yz.contains("detail") && !yz.contains("alias")) { //只有上报商品页和专辑页
            return;
        }
        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        new HttpClient.Builder()
                .url("/api/sys/d/youzan")
                .params("data", GsonUtils.getJson(new PostYzEntity(code, yz)))
                .bodyType(3, type)
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            String message = "上传成功" + code + "--" + yz;
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
    }

    public static void savePages(Context mContext, ArrayList<RecommendAdPageEntity> pages) {
        // Replaces the previously stored list under one fixed key. The list is wrapped in
        // SpPageEntity so that getPages can parse it back as a single object.
        SharePreferencesUtil.putPreferences("sp_recommend_ad_pages", GsonUtils.getJson(new SpPageEntity(pages)), mContext);
    }

    public static ArrayList<RecommendAdPageEntity> getPages(Context mContext) {
        ArrayList<RecommendAdPageEntity> result = null;
        try {
            // Any exception while reading or parsing, including calling getPages() on a null parse
            // result, is printed, and the method returns null.
            SpPageEntity spPageEntity = (SpPageEntity) GsonUtils.getResultObject(SharePreferencesUtil.getPreferences("sp_recommend_ad_pages", "", mContext), SpPageEntity.class);
            result = spPageEntity.getPages();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void showRecommendDialog(Context mContext, String code) {
        // Uses the page list held in AppApplication, not the preference copy that getPages reads.
        ArrayList<RecommendAdPageEntity> pages = AppApplication.getInstance().getRecommendPages();
        if (CollectionUtils.isEmpty(pages)) {
            return;
        }
        RecommendAdPageEntity page = null;
        for (RecommendAdPageEntity item : pages) {
            // Only a page whose androidUseable is exactly "1" and whose androidCode equals code
            // qualifies. The first match wins, and later duplicates are ignored.
            if (TextUtils.equals(item.getAndroidUseable(), "1") && TextUtils.equals(item.getAndroidCode(), code)) {
                page = item;
                break;
            }
        }
        if (page == null) {
            //未找到对应配置
            return;
        }
        // The open count is raised on the shared page object before needShow runs, so the check
        // sees this open included. Nothing here saves the new count.
        page.addOpenNum();
        if (page.needShow()) {
            // The interval is taken as seconds, since startTimer multiplies it by 1000. Zero or a
            // negative value fetches at once.
            if (page.getInterval() > 0) {
                startTimer(mContext, page.getInterval(), page.getId());
            } else {
                getAdContent(mContext, page.getId());
            }
        }
    }

    /**
     * Shared by every delayed fetch and guarded by the synchronized startTimer and cancelTimer, so
     * at most one Timer and one pending task exist at a time.
     */
    private static Timer timer;
    private static TimerTask timerTask;

    private static synchronized void startTimer(Context mContext, int delay, String id) {
        try {
            // A new Timer is made after cancelTimer has cleared the old one, because a cancelled
            // Timer cannot schedule again.
            if (timer == null) {
                timer = new Timer();
            }
            // If a task is already pending, it is reused. Scheduling it again throws
            // IllegalStateException, which is caught below, so the second call's page id is never
            // fetched and the first delay keeps running.
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        getAdContent(mContext, id);
                        // After the fetch, cancelTimer stops the timer and clears both fields, so
                        // the next startTimer builds a fresh Timer and task.
                        cancelTimer();
                    }
                };
            }
            // Example: an interval of 5 schedules the fetch after 5000 ms. A delay above 2147483
            // overflows the int product to a negative value. schedule then rejects it, and the
            // exception is printed.
            timer.schedule(timerTask, delay * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the content path with the page id appended. On the delayed path this runs on the
     * Timer thread.
     */
    private static void getAdContent(Context mContext, String pageId) {
        Type type = new TypeToken<BaseResultEntity<ArrayList<RecommendDialogEntity>>>() {
        }.getType();
        new HttpClient.Builder()
                .url("/api/sys/rs/app_page/" + pageId)
                .bodyType(3, type)
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<ArrayList<RecommendDialogEntity>>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<ArrayList<RecommendDialogEntity>> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            // Only a success code leads on to showDialog. Any other result, error
                            // or failure shows nothing.
                            showDialog(mContext, result.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                });
    }

    private static void showDialog(Context mContext, ArrayList<RecommendDialogEntity> contents) {
        if (CollectionUtils.isEmpty(contents)) {
            return;
        }
        // Only the first content item is shown, and the rest are ignored.
        RecommendDialogEntity content = contents.get(0);
        // No dialog is shown when the context's activity is finishing.
        if (!ActivityUtils.getActivityByContext(mContext).isFinishing()) {
            Dialog.showActiveDialog(ActivityUtils.getActivityByContext(mContext), content.getShowLink(), new Dialog.DialogListener() {
                @Override
                public void confirm() {
                    // The click is reported under code "diypop" before navigating, so
                    // postInterestedGoods' filters apply. A link without "detail" or "alias", or a
                    // missing user id, sends nothing.
                    postUserEvent(mContext, content.getJumpLink());
                    AdvertIntentUtils.intent(mContext, content.getJumpType(), content.getJumpLink());
                }

                @Override
                public void cancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    private static void postUserEvent(Context mContext, String jumpLink) {
        RecommendAdUtil.postInterestedGoods(mContext, "diypop", jumpLink);
    }

    /**
     * Does nothing when nothing is pending. After a call, a pending delayed fetch will not run.
     */
    public static synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    //上报页面的弹窗
    public static void postMsWs(Context mContext, String msOrWs) {
        String s;
        // Only "1" selects the ms path. Any other value, null included, selects the ws path.
        if (TextUtils.equals(msOrWs, "1")) {
            s = "/api/sys/d/ms@idx/0";
        } else {
            s = "/api/sys/d/ws@idx/0";
        }
        Type type = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        new HttpClient.Builder()
                .url(s)
                .bodyType(3, type)
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
    }

    //上报首页弹窗
    public static void postHomeAdClick(Context mContext, String code, String type, String clickType) {
        //0：弹窗1：横幅广告
        Type type1 = new TypeToken<BaseResultEntity<String>>() {
        }.getType();
        // Code, type and click state go as separate params rather than as one JSON data param. The
        // response TypeToken is named type1 because the String parameter already uses the name
        // type.
        new HttpClient.Builder()
                .url("/api/sys/d/pop")
                .params("code", code)
                .params("type", type)
                .params("state", clickType)
                .bodyType(3, type1)
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result != null) {
                            if (CommonUtils.isSuccess(result.getCode())) {
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
    }
}
