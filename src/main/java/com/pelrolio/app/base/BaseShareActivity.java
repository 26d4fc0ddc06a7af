package com.pelrolio.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.Dialog;

import java.util.Locale;

/**
 * Base of the screens that share a web page (through the "/share" screen, ShareActivity) and
 * play media (time formatting, the navigation bar's height).
 */
public abstract class BaseShareActivity extends BaseActivity {

    private static final String SHARE_URI = "DDComp://app/share";

    /**
     * The status bar's height in pixels.
     */
    protected int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Resources resources = getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        if (setNavigationBarBlack()) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * True paints the navigation bar black (the players do).
     */
    public boolean setNavigationBarBlack() {
        return false;
    }

    /**
     * Dims the window behind a popup (1 is fully bright).
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Shares a link on the platform ("WX", "WXPYQ", "QQ" or "WB") with the app's icon.
     */
    protected void shareH5ForPlatform(String platform, String url, String title, String description) {
        share(platform, url, title, description, false);
    }

    /**
     * Shares a link on the platform with the 360 course's icon.
     */
    protected void shareH5ForPlatform360(String platform, String url, String title, String description) {
        share(platform, url, title, description, true);
    }

    /**
     * Shares an image by its url on the platform (the share screen's shareType "2").
     */
    protected void shareImgUrlPlatform(String platform, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("shareType", "2");
        bundle.putString("type", platform);
        bundle.putString("url", url);
        UIRouter.getInstance().openUri(this, SHARE_URI, bundle);
    }

    private void share(String platform, String url, String title, String description, boolean is360) {
        Bundle bundle = new Bundle();
        bundle.putString("shareType", "1");
        bundle.putString("type", platform);
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putBoolean("is360", is360);
        UIRouter.getInstance().openUri(this, SHARE_URI, bundle);
    }

    /**
     * Asks (at most twice, counted under "backend_permission") to let the app run in the
     * background, so playback goes on with the screen off: opens the battery optimisation
     * settings on confirm.
     */
    protected void requestBackendPer() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (powerManager == null || powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
            return;
        }
        int time = SharePreferencesUtil.getPreferences("backend_permission", 0, mContext);
        if (time >= 2) {
            return;
        }
        SharePreferencesUtil.putPreferences("backend_permission", time + 1, mContext);
        Dialog.showSelectDialog(this, "为了让您在后台继续播放，需要您允许应用在后台运行", new Dialog.DialogClickListener() {
            @Override
            public void confirm() {
                startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * The height of the navigation bar in pixels (0 when the system has none).
     */
    protected int getVirtualBarHeigh(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    protected String formatSeconds(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
