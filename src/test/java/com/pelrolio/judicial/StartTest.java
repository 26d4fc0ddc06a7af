package com.pelrolio.judicial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.judicial.splash.SplashActivity;
import com.pelrolio.judicial.utils.JPushHelper;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.testing.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The start, on the stand-in server (stubs/server/data, reached through the app's base-URL setting):
 * the launcher alias opens the splash, which goes on to the main screen (handing on a push payload);
 * each of the five tabs then shows its page with what the server holds. Screenshots of the splash
 * and of each tab go to target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** The page of each tab: 首页, 学习, 商城, 题库 and 我的 (the last three from component services). */
    private static final String[] TAB_PAGES = {
            "com.pelrolio.judicial.fragment.HomeFragment",
            "com.pelrolio.judicial.fragment.LearnHomeFragment",
            "com.pelrolio.storecomponent.fragment.StoreHomeFragment",
            "com.pelrolio.communitycomponent.fragment.TkNewHomeFragment",
            "com.pelrolio.minecomponent.fragment.MineHomeFragment"};

    @Test
    public void launcherOpensMainScreenWhoseTabsShowTheirPages() throws Exception {
        Server.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER entry", launch);
        ActivityInfo info = app.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        assertEquals(SplashActivity.class.getName(), info.targetActivity);

        launch.putExtra(JPushHelper.PUSH_EXTRA, "{\"type\":\"0\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shot(splash, "0-splash");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"type\":\"0\"}", next.getStringExtra(JPushHelper.PUSH_EXTRA));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tl_bottom);
        XViewPager pager = main.findViewById(R.id.home_container);
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < TAB_PAGES.length; i++) {
            tabViews.getChildAt(i).performClick();
            Server.settle(1500);
            assertEquals(i, pager.getCurrentItem());
            Fragment page = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getView() != null && isOnScreen(pager, f.getView()))
                    .findFirst().orElse(null);
            assertNotNull("tab " + i + " shows no page", page);
            assertEquals("tab " + i, TAB_PAGES[i], page.getClass().getName());
            shot(main, "tab" + (i + 1) + "-" + page.getClass().getSimpleName());
        }
    }

    @Test
    public void goingToTheBackgroundSwitchesToTheChosenLauncherIcon() throws Exception {
        Server.start();
        Context app = RuntimeEnvironment.getApplication();
        SharePreferencesUtil.putPreferences("sp_active_icon", "NHJ", app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class, launch).setup();
        PackageManager pm = app.getPackageManager();
        ComponentName nhj = new ComponentName(app, "com.pelrolio.judicial.launchNHJ");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(nhj));

        splash.pause().stop();

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(nhj));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(launch.getComponent()));
        assertEquals("NHJ", SharePreferencesUtil.getPreferences("sp_use_icon", "DEFAULT", app));
    }

    /** The page is a child of the pager lying over the pager's visible scroll position. */
    private static boolean isOnScreen(XViewPager pager, View page) {
        return page.getParent() == pager && page.isShown() && page.getWidth() > 0
                && page.getLeft() == pager.getScrollX();
    }

    private static void shot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
