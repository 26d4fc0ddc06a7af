/*
 * Lets the launcher icon be switched by enabling a different launcher alias component and
 * disabling the current one. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, so events only arrive while it exists. Event 470 with false data triggers changeIcon,
 * and event 471 finishes the activity. changeIcon compares the requested icon suffix
 * (sp_active_icon) with the one in use (sp_use_icon). If the requested suffix differs and is in
 * icons, it records it as in use and swaps components.
 */
package com.pelrolio.judicial.activity;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pelrolio.library.eventbus.EventCenter;
import com.pelrolio.library.utils.SharePreferencesUtil;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:
 *
 * 更换图标后启动的能够结束的Activity
 */

public class BaseSplashActivity extends AppCompatActivity {

    /**
     * Launcher alias names are built as this prefix + ".launch" + suffix, e.g.
     * "com.pelrolio.judicial.launchNHJ".
     */
    private String packageName = "com.pelrolio.judicial";

    /**
     * This is the fallback suffix when neither preference has been stored yet.
     */
    private String ICON_DEFAULT = "DEFAULT";

    //可切换的启动图标后缀
    private String[] icons = {
            "DEFAULT",
            "NHJ",
            "GERJ",
            "XXJ",
            "CCJ",
            "L618",
            "ZGJL",
            "SAJ",
            "SSY",
            "SSER",
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅消息的回调
     * Title: onEventMainThread
     *
     * @param eventCenter 消息
     */
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            if (eventCenter.getEventCode() == 470) {
                //更换图标
                boolean openPresence = (boolean) eventCenter.getData();
                if (!openPresence){
                    changeIcon();
                }
            }else if (eventCenter.getEventCode() == 471){
                finish();
            }
        }
    }

    public void changeIcon(){
        String active_icon = SharePreferencesUtil.getPreferences("sp_active_icon",
                ICON_DEFAULT,this);
        String use_icon = SharePreferencesUtil.getPreferences("sp_use_icon",
                ICON_DEFAULT,this);
        // If both preferences already match, nothing happens, which stops a repeated event from
        // toggling components again.
        if (!TextUtils.equals(active_icon,use_icon)){
            // A suffix that is not in icons is ignored and leaves sp_use_icon unchanged.
            if (Arrays.asList(icons).contains(active_icon)){
                SharePreferencesUtil.putPreferences("sp_use_icon",active_icon,this);
                // For example, an active suffix of "NHJ" enables
                // "com.pelrolio.judicial.launchNHJ".
                change(packageName+".launch"+active_icon);
            }

        }

    }

    public void change(String activityPath) {
        PackageManager pm = getPackageManager();
        // Disables the component that launched this activity, then enables the target alias.
        // DONT_KILL_APP keeps the process running while the change takes effect.
        pm.setComponentEnabledSetting(this.getComponentName(),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(new ComponentName(this, activityPath),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }
}
