/*
 * Links the signed-in user to JPush push delivery and reports the device to the server.
 * setLoginSuccess sets the push alias from the current user id, resolves a device id, saves it in
 * preferences under DEVICEID and posts it to the server. postCity looks up the public IP at most
 * once per seven days and asks the server for the matching city. It sets that city as the device's
 * only push tag through setJPushTag and saves the time, so a later call within the week returns
 * early. The other methods are thin wrappers over JPushInterface tag and alias calls.
 */
package com.pelrolio.judicial.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.BaseResultEntity;
import com.pelrolio.app.entity.IpEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.http.OnResultListener;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.judicial.entity.LoginJustentity;
import com.pelrolio.library.netstatus.NetUtils;
import com.pelrolio.library.utils.CommonUtils;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.utils.StrUtil;

import java.util.HashSet;
import java.util.Set;

public class LoginSingleUtils {
    /**
     * Preference key under which setLoginSuccess stores the device id; it is public and not final,
     * so other code can read the stored value with the same key.
     */
    public static String DEVICEID = "deviceId";

    public static void setLoginSuccess(final Context mContext) {
        // The alias is set before the request, so it is applied whatever the server later answers.
        addJpushAlias(mContext);
        String devicedId = Settings.Secure.getString(mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null or empty; the fallback is the current epoch milliseconds
        // as a decimal string, so the id is never empty.
        if (TextUtils.isEmpty(devicedId)) {
            devicedId = System.currentTimeMillis() + "";
        }
        // Saved before the request is sent, so the preference holds the id even if the post fails.
        SharePreferencesUtil.putPreferences(DEVICEID, devicedId, mContext);
        LoginJustentity loginJustentity = new LoginJustentity();
        loginJustentity.setDeviceId(devicedId);
        // Sends the id as JSON in the "data" form field; the TypeToken gives HttpClient the
        // generic type to parse the reply as BaseResultEntity<String>.
        new HttpClient.Builder()
                .tag("loginSuccess")
                .url("api/sys/login/sendDownlineMessage")
                .params("data", GsonUtils.getJson(loginJustentity))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(mContext, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> data) {
                        String codeHttp = data.getData();
                    }

                    @Override
                    public void onError(int error, String msg) {
                        // Errors and failures go only to OnResultListener's own handling;
                        // setLoginSuccess returns nothing to its caller.
                        super.onError(error, msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }

    /**
     * 设置JPUSH标签：标签可以对用户进行分组，然后可以按标签完成推送；
     * setTags 是设置（覆盖）标签；
     * addTags 是添加标签；
     * deleteTags 是删除标签；
     *
     * @param mContext 上下文；
     * @param tagsArrard 设置的标签集合；
     */
    public static void setJPushTag(Context mContext, Set<String> tagsArrard) {
        // setTags replaces every tag on the device with this set; sequence 0 is the id JPush
        // reports back for this operation.
        JPushInterface.setTags(mContext, 0, tagsArrard);
    }

    public static void addJPushTag(Context mContext, Set<String> tagsArrard) {
        JPushInterface.addTags(mContext, 0, tagsArrard);
    }

    public static void deleteJPushTag(Context mContext, Set<String> tagsArrard) {
        JPushInterface.deleteTags(mContext, 0, tagsArrard);
    }

    /**
     * 清除已经设置的标签；
     *
     * @param mContext 上下文；
     * @param sequence 标签操作序号；setTag 里为 0；
     */
    public static void clearJPushTag(Context mContext, int sequence) {
        JPushInterface.cleanTags(mContext, sequence);
    }

    /**
     * 设置极光推送别名，方便根据别名推送；
     *
     * @param mContext 上下文；
     */
    public static void addJpushAlias(Context mContext) {
        // The alias is the current user id from AppApplication; set and delete both use sequence
        // 3, which keeps them apart from the tag calls' 0.
        JPushInterface.setAlias(mContext, 3, AppApplication.getInstance().getUserId_2());
    }

    public static void clearJpushAlias(Context mContext) {
        JPushInterface.deleteAlias(mContext, 3);
    }

    public static void postCity(final Context context) {
        // 0 comes back when no city tag has been saved yet.
        long ti = SharePreferencesUtil.getPreferences("sp_jpush_get_time", 0l, context);
        // Goes on when nothing is saved or more than 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms have
        // passed; e.g. if the time was saved at T, a call at T + 3 days returns here and a call at
        // T + 8 days fetches again.
        if (!(ti == 0 || System.currentTimeMillis() > (ti + 7l * 24 * 60 * 60 * 1000))) {
            return;
        }
        NetUtils.getExternalIP(new NetUtils.OnExternalIPListener() {
            @Override
            public void onExternalIPReceived(String IP) {
                // The IP goes through StrUtil.isEmptyResultString before use; a failed IP lookup
                // still asks the server for a city, with an empty IP.
                getCity(context, StrUtil.isEmptyResultString(IP));
            }

            @Override
            public void onExternalIPFailed(String error) {
                getCity(context, "");
            }
        });
    }

    private static void getCity(final Context context, String ip) {
        final IpEntity e;
        // An empty ip sends an empty "data" string instead of IpEntity JSON.
        if (TextUtils.isEmpty(ip)) {
            e = null;
        } else {
            e = new IpEntity(ip);
        }
        new HttpClient.Builder()
                .tag("getCity")
                .url("/api/other/carouselimg/home/anon/ip/address")
                .params("data", e == null ? "" : GsonUtils.getJson(e))
                .bodyType(3, new TypeToken<BaseResultEntity<String>>() {
                }.getType())
                .build()
                .post(context, new OnResultListener<BaseResultEntity<String>>() {
                    @Override
                    public void onSuccess(BaseResultEntity<String> result) {
                        if (result != null && CommonUtils.isSuccess(result.getCode())) {
                            String city = result.getData();
                            // The tag and the timestamp are written only for a non-empty city, so
                            // any failure leaves the saved time unchanged and the next postCity
                            // call tries again.
                            if (!TextUtils.isEmpty(city)) {
                                // A one-element set passed to setTags replaces all earlier tags,
                                // including a city saved in an earlier week.
                                Set<String> jpusc = new HashSet<String>();
                                jpusc.add(city);
                                setJPushTag(context, jpusc);
                                SharePreferencesUtil.putPreferences("sp_jpush_get_time",
                                        System.currentTimeMillis(), context);
                            }
                        }
                    }

                    @Override
                    public void onError(int error, String msg) {
                        super.onError(error, msg);
                        StrUtil.isEmptyResultString(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        StrUtil.isEmptyResultString(msg);
                    }
                });
    }
}
