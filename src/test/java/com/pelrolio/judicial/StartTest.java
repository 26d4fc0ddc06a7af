package com.pelrolio.judicial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.base.Constants;
import com.pelrolio.app.service.AppUseTimeService;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.judicial.splash.SplashActivity;
import com.pelrolio.judicial.utils.JPushHelper;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The start, on the stand-in server (stubs/server/data, reached through the app's base-URL setting):
 * the launcher alias opens the splash, which shows the server's splash picture and goes on to the
 * main screen (handing on a push payload); each of the five tabs then shows its page with what the
 * server holds. What the start's own answers do: the day's sign and its coins, the activity pop-up,
 * the launcher icon and the public settings. Screenshots of the splash and of each tab go to
 * target/screenshots.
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
        StubServer server = Server.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER entry", launch);
        ActivityInfo info = app.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        assertEquals(SplashActivity.class.getName(), info.targetActivity);

        launch.putExtra(JPushHelper.PUSH_EXTRA, "{\"type\":\"0\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // the first picture of the server's splash list
        Server.await("the splash picture", () -> (server.baseUrl() + "files/home/splash.png")
                .equals(Screens.picture(splash.findViewById(R.id.iv_splash))));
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
            Screens.tap(tabViews.getChildAt(i));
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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop(); // below the main screen
        // the start's own answer names the icon that the operator has chosen
        Server.await("the chosen icon", () -> "NHJ".equals(SharePreferencesUtil.getPreferences("sp_active_icon", "", app)));
        PackageManager pm = app.getPackageManager();
        ComponentName nhj = new ComponentName(app, "com.pelrolio.judicial.launchNHJ");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(nhj));

        main.pause().stop();

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(nhj));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(launch.getComponent()));
        assertEquals("NHJ", SharePreferencesUtil.getPreferences("sp_use_icon", "DEFAULT", app));
    }

    @Test
    public void aSignedInStartSignsTheDayOnceAndKeepsTheCoins() {
        StubServer server = Server.start();
        Context app = RuntimeEnvironment.getApplication();
        Server.signIn("13800000001", "123456");
        MainActivity main = mainScreen();
        // the day's sign, and the coins after it (130 held and its 5) kept to compare the next start's with
        Server.await("the start's sign", () -> SharePreferencesUtil.getPreferences(Constants.HD_COIN, 0L, app) == 135L);

        // The offer to bind WeChat (100 ms after a signed-in start) closes with its close button.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog offer = shownDialog(R.id.bing_wx_clos);
        assertNotNull("no offer to bind WeChat", offer);
        Screens.assertReadable(offer.findViewById(R.id.bing_wx_just_bind));
        Screens.tap(offer.findViewById(R.id.bing_wx_clos));
        assertFalse(offer.isShowing());

        // The 签到 page the same day, from the home tab: signed already, the coins as they are.
        Screens.tap(main.findViewById(R.id.fl_home_sign_in));
        Activity page = Screens.open(shadowOf(main).getNextStartedActivity());
        HomeLearnJobsTest.awaitShows(page.getWindow().getDecorView(), "135", "已完成");
        Server.await("streak", () -> HomeLearnJobsTest.shown(page, R.id.tv_successive_num).equals("1"));
        assertEquals(1, server.records.where("home.signs", "userId", "1001").size());
        assertEquals(1, server.records.where("coins", "taskId", "day_sign").size());
    }

    @Test
    public void aStartOnASessionThatTheServerNoLongerKnowsSignsTheAppOut() throws Exception {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.reset(); // the server was started again: the app's session names none of its own
        MainActivity main = mainScreen();
        Server.await("signed out", () -> AppApplication.getInstance().getUserId_2().isEmpty());
        tapTab(main, 4);
        Server.await("我的 offering 登录", () -> Screens.shows(main.getWindow().getDecorView(), "登录"));
    }

    @Test
    public void aSignedInStartShowsTheActivityPopUpAndKeepsItsCoinsAndSplash() {
        StubServer server = Server.start();
        Context app = RuntimeEnvironment.getApplication();
        Server.signIn("13800000001", "123456");
        MainActivity main = mainScreen();
        Server.await("the pop-up", () -> popUp() != null);
        // its poster is fetched from the server and shown with a size, not only 关闭
        assertEquals(server.baseUrl() + "files/home/pop.png", Screens.picture(popUp()));
        Server.await("the poster", () -> popUp().getDrawable() != null);
        Screens.assertReadable(popUp());
        // kept: the start-up picture, and the coins that binding WeChat gives, which the offer to
        // bind (100 ms after a signed-in start) shows
        assertTrue(SharePreferencesUtil.getPreferences("sp_splash_data_2025", "", app)
                .contains(server.baseUrl() + "files/home/splash.png"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("20", ((TextView) shownDialog(R.id.bing_wx_gold).findViewById(R.id.bing_wx_gold)).getText().toString());

        // its tap: the activity's jump, here the 商城 tab
        Screens.tap(popUp());
        assertEquals(2, ((XViewPager) main.findViewById(R.id.home_container)).getCurrentItem());
    }

    @Test
    public void theStartsPublicSettingsShowMyStudyGroupAndTheRecommendSwitchWhoseTapIsKept() {
        Server.start();
        Context app = RuntimeEnvironment.getApplication();
        Server.signIn("13800000001", "123456");
        MainActivity main = mainScreen();
        Server.await("the public settings", () -> !SharePreferencesUtil.getPreferences("SP_C_IS_SHOW_RECOMMEND", "", app).isEmpty());
        tapTab(main, 4);
        Server.await("我的 study group", () -> Screens.shows(main.getWindow().getDecorView(), "加入学习群"));

        main.findViewById(R.id.mine_new_setting).performClick();
        Activity settings = Screens.open(shadowOf(main).getNextStartedActivity());
        Switch recommend = settings.findViewById(R.id.sc_recommend);
        assertTrue(recommend.isShown() && recommend.isChecked());
        recommend.performClick();
        settings.finish();
        main.findViewById(R.id.mine_new_setting).performClick();
        assertFalse(((Switch) Screens.open(shadowOf(main).getNextStartedActivity()).findViewById(R.id.sc_recommend)).isChecked());
    }

    /** The main screen as the splash opens it; the system binds its use-time service. */
    private static MainActivity mainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppUseTimeService.class),
                Robolectric.setupService(AppUseTimeService.class).onBind(null));
        UIRouter.getInstance().openUri(app, "DDComp://app/mainActivity", new Bundle());
        return (MainActivity) Screens.open(shadowOf(app).getNextStartedActivity());
    }

    private static void tapTab(MainActivity main, int i) {
        Screens.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_bottom)).getChildAt(0)).getChildAt(i));
    }

    /** The shown dialog that holds the view, or null. */
    private static Dialog shownDialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** The shown activity pop-up's picture (an alert that holds only a picture), or null. */
    private static ImageView popUp() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && shadowOf((AlertDialog) d).getView() instanceof ImageView) {
                return (ImageView) shadowOf((AlertDialog) d).getView();
            }
        }
        return null;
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
