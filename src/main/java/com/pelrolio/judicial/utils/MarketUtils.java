package com.pelrolio.judicial.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.pelrolio.app.update.UpdateService2;
import com.pelrolio.judicial.entity.UpgradeEntity;
import com.pelrolio.library.utils.ToastUtils;

public class MarketUtils {
    /**
     * Shared instance, created by the first getTools call and reused after that; the class keeps
     * no other instance state.
     */
    private static MarketUtils tools;
    private static final String schemaUrl = "market://details?id=";

    /**
     * 初始化实例
     */
    public static MarketUtils getTools() {
        if (null == tools) {
            tools = new MarketUtils();
        }
        return tools;
    }

    /**
     * 启动本机品牌对应的应用市场，失败时直接下载
     *
     * @param mContext   上下文
     * @param entity 已经获取到的升级信息
     */
    public void startMarket(Context mContext, UpgradeEntity entity) {
        // false means no store matched or its flag was off. A store that failed to launch has
        // already started the download inside openMarket and still returns true, so the download
        // is not started twice.
        if (!startMarket(mContext, mContext.getPackageName(), entity)) {
            goDownload(mContext, entity);
            return;
        }

    }

    /**
     * 按手机品牌启动对应的应用市场
     *
     * @param mContext   上下文
     * @param pkgName    APP包名
     * @param upgradeEntity    已经获取到的升级信息
     * @return 反馈结果：true/false
     */
    public boolean startMarket(Context mContext, String pkgName, UpgradeEntity upgradeEntity) {
        try {
            // Upper-cased so it matches the all-capital BRAND constants whatever case the device
            // reports.
            String mobile_name = getDeviceBrand().toUpperCase();
            if (TextUtils.isEmpty(mobile_name)) {
                return false;
            }

            // Several brands share one store: BRAND.HONOR_BRAND resolves to
            // PACKAGE_NAME.HUAWEI_PACKAGE_NAME and so depends on isHuaweiSuccess(). An unmatched
            // brand gives "" and returns false.
            String brndPkgName = getBrandName(mobile_name);
            if (null == brndPkgName || "".equals(brndPkgName)) {
                return false;
            }

            boolean res = false;
            // Only these five store packages are ever opened. A brand mapped to any other store,
            // such as PACKAGE_NAME.GOOGLE_PACKAGE_NAME, leaves res false, so the caller downloads
            // instead.
            if (TextUtils.equals(brndPkgName, PACKAGE_NAME.HUAWEI_PACKAGE_NAME)) {
                if (upgradeEntity.isHuaweiSuccess()) {
                    openMarket(mContext, pkgName, brndPkgName, upgradeEntity);
                    res = true;
                }
            } else if (TextUtils.equals(brndPkgName, PACKAGE_NAME.XIAOMI_PACKAGE_NAME)) {
                if (upgradeEntity.isXiaomiSuccess()) {
                    openMarket(mContext, pkgName, brndPkgName, upgradeEntity);
                    res = true;
                }
            } else if (TextUtils.equals(brndPkgName, PACKAGE_NAME.OPPO_PACKAGE_NAME)) {
                if (upgradeEntity.isOppoSuccess()) {
                    openMarket(mContext, pkgName, brndPkgName, upgradeEntity);
                    res = true;
                }
            } else if (TextUtils.equals(brndPkgName, PACKAGE_NAME.VIVO_PACKAGE_NAME)) {
                if (upgradeEntity.isVivoSuccess()) {
                    openMarket(mContext, pkgName, brndPkgName, upgradeEntity);
                    res = true;
                }
            } else if (TextUtils.equals(brndPkgName, PACKAGE_NAME.MEIZU_PACKAGE_NAME)) {
                if (upgradeEntity.isMeizuSuccess()) {
                    openMarket(mContext, pkgName, brndPkgName, upgradeEntity);
                    res = true;
                }
            }

            // true once openMarket was called, even if that call fell back to a download.
            return res;
        } catch (ActivityNotFoundException notFoundException) {
        } catch (Exception exception) {
            String s_error_message = "其他错误：" + exception.getMessage();
        }

        // Reached when an exception is thrown above, such as from a null upgradeEntity; the caller
        // then treats it as if no store were found.
        return false;
    }

    /**
     * 启动指定的应用市场
     *
     * @param mContext    上下文
     * @param pkgName     APP包名
     * @param marketPkgName 应用市场包名
     */
    public void startMarket(Context mContext, String pkgName, String marketPkgName) {
        try {
            // Passes a null entity, so if the store cannot be opened goDownload only shows the
            // bad-link toast.
            openMarket(mContext, pkgName, marketPkgName, null);
        } catch (ActivityNotFoundException notFoundException) {
        } catch (Exception exception) {
            String s_error_message = "其他错误：" + exception.getMessage();
        }
    }

    /**
     * @param mContext     上下文
     * @param pkgName      APP包名
     * @param marketPkgName  打开服务商包名
     * @param upgradeEntity    已经获取到的升级信息，打开失败时用于下载
     */
    private void openMarket(Context mContext, String pkgName, String marketPkgName, UpgradeEntity upgradeEntity) {
        try {
            Uri uri = Uri.parse(schemaUrl + pkgName);
            Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Limits the intent to that store app. If no activity in that store app can handle the
            // link, startActivity throws ActivityNotFoundException and the download starts; no
            // chooser is shown.
            localIntent.setPackage(marketPkgName);
            // Needed because mContext may not be an Activity, and starting an activity from such a
            // context without a new task throws.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(localIntent);
        } catch (ActivityNotFoundException notFoundException) {
            goDownload(mContext, upgradeEntity);
        } catch (Exception exception) {
            String s_error_message = "其他错误：" + exception.getMessage();
            goDownload(mContext, upgradeEntity);
        }
    }

    /**
     * @param mContext 上下文
     * @param entity 已经获取到的升级信息（含下载地址）
     */
    private void goDownload(Context mContext, UpgradeEntity entity) {
        // Needs a non-null entity and a file URL beginning with "http", which also lets https
        // through; anything else shows a toast and starts nothing.
        if (null == entity || TextUtils.isEmpty(entity.getFile()) || !entity.getFile().startsWith("http")) {
            ToastUtils.showShortToast(mContext,"下载链接异常，请联系示例工作人员");
            return;
        }
        String appName = AppUtils.getAppName();
        // The version is appended with no separator, e.g. app name "App" and version "2.1" give
        // "App2.1".
        appName = appName + entity.getVersion();

        Intent i_getMCoin = new Intent(mContext, UpdateService2.class);
        i_getMCoin.putExtra("Key_App_Name", appName);
        i_getMCoin.putExtra("Key_Down_Url", entity.getFile());
        // The download is left to UpdateService2, which gets the URL and the name under these two
        // extra keys.
        mContext.startService(i_getMCoin);
    }

    /**
     * 判断应用是否已经安装
     *
     * @param mContext   上下文
     * @param pkgName 包名
     * @return true:已安装 false:未安装
     */
    private boolean isCheckBaiduOrYYB(Context mContext, String pkgName) {
        // Gives the same answer as isInstalled for the given package.
        return isInstalled(pkgName, mContext);
    }

    /**
     * These values are compared with the upper-cased Build.BRAND, so each must stay in capitals to
     * match.
     */
    public static class BRAND {
        // 品牌(索引)
        public static final String XIAOMI_BRAND = "XIAOMI";// 小米
        public static final String HUAWEI_BRAND = "HUAWEI";// 华为
        public static final String NIUBIA_BRAND = "NUBIA";// 努比亚
        public static final String QH360_BRAND = "360";// 360
        public static final String LENOVO_BRAND = "LENOVO";// 联想
        public static final String MEIZU_BRAND = "MEIZU";// 魅族
        public static final String OPPO_BRAND = "OPPO";// OPPO
        public static final String ONE_PLUS_BRAND = "ONEPLUS";// 一加
        public static final String GOOGLE_BRAND = "GOOGLE";// 谷歌
        public static final String VIVO_BRAND = "VIVO";// VIVO
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";// 小辣椒
        public static final String SONY_BRAND = "SONY";// 索尼
        public static final String ZTE_BRAND = "ZTE";// 中兴
        public static final String HTC_BRAND = "HTC";// HTC
        public static final String ZUK_BRAND = "ZUK";// ZUK
        public static final String HONOR_BRAND = "HONOR";// 华为 荣耀
        public static final String MEITU_BRAND = "MEITU";// 美图

    }

    private boolean isInstalled(@NonNull String packageName, Context context) {
        // An empty name returns false without asking PackageManager.
        if (!"".equals(packageName) && packageName.length() > 0) {
            PackageInfo localPackageInfo = null;
            try {
                // Flags 0 asks for basic info only; an unknown package throws
                // NameNotFoundException, which leaves the value null and the result false.
                localPackageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            return localPackageInfo != null;
        }
        return false;
    }

    /**
     * Exact, case-sensitive match on the already upper-cased brand; the first equal constant wins.
     */
    private String getBrandName(String mobile_name) {
        if (BRAND.HUAWEI_BRAND.equals(mobile_name)) {
            //华为
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.OPPO_BRAND.equals(mobile_name)) {
            //OPPO
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.VIVO_BRAND.equals(mobile_name)) {
            //VIVO
            return PACKAGE_NAME.VIVO_PACKAGE_NAME;
        } else if (BRAND.XIAOMI_BRAND.equals(mobile_name)) {
            //小米
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (BRAND.LENOVO_BRAND.equals(mobile_name)) {
            //联想
            return PACKAGE_NAME.LIANXIANG_PACKAGE_NAME;
        } else if (BRAND.QH360_BRAND.equals(mobile_name)) {
            //360
            return PACKAGE_NAME.QH360_PACKAGE_NAME;
        } else if (BRAND.MEIZU_BRAND.equals(mobile_name)) {
            //魅族
            return PACKAGE_NAME.MEIZU_PACKAGE_NAME;
        } else if (BRAND.HONOR_BRAND.equals(mobile_name)) {
            //华为 荣耀
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.XIAOLAJIAO_BRAND.equals(mobile_name)) {
            //小辣椒
            return PACKAGE_NAME.ZHUOYI_PACKAGE_NAME;
        } else if (BRAND.ZTE_BRAND.equals(mobile_name)) {
            //中兴
            return PACKAGE_NAME.ZTE_PACKAGE_NAME;
        } else if (BRAND.NIUBIA_BRAND.equals(mobile_name)) {
            //努比亚
            return PACKAGE_NAME.NIUBIA_PACKAGE_NAME;
        } else if (BRAND.ONE_PLUS_BRAND.equals(mobile_name)) {
            //一加
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.MEITU_BRAND.equals(mobile_name)) {
            //美图
            return PACKAGE_NAME.MEITU_PACKAGE_NAME;
        } else if (BRAND.SONY_BRAND.equals(mobile_name)) {
            //索尼
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        } else if (BRAND.GOOGLE_BRAND.equals(mobile_name)) {
            //谷歌
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        }
        // No known brand; callers treat "" as no store.
        return "";
    }

    private String getDeviceBrand() {
        // The raw brand string reported by the device; its case is not changed here.
        return Build.BRAND;
    }

    public static class PACKAGE_NAME {
        // 包名
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";              // 华为
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";                   // 小米
        public static final String OPPO_PACKAGE_NAME = "com.oppo.market";                         // OPPO
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";                        // VIVO
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";  // 联想
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";// 360
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";// 魅族
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";// 卓易
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";// 努比亚
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";// 中兴
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";// 美图
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";// 谷歌
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";// 百度多酷
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";// 应用宝
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";// 豌豆荚
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";// pp助手
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";// 安智

    }

    /**
     * 启动应用商店
     *
     * @param context    上下文
     * @param appPkg     APP包名
     * @param marketPkg  商店包名 不传打开系统商店选择面板
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            // An empty app package returns with no feedback.
            if (TextUtils.isEmpty(appPkg)) {
                return;
            }
            Uri uri = Uri.parse(schemaUrl + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Without a store package the intent is not limited, so the system picks a handler or
            // offers a choice among the apps that can open the link.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Every failure, including no matching activity, is only printed; unlike openMarket
            // there is no download fallback.
            e.printStackTrace();
        }
    }
}
