package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.http.HttpClient;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.minecomponent.fragment.MineNoticeFragment;
import com.pelrolio.minecomponent.fragment.MinePackageDownloadFragment;
import com.pelrolio.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The class-service screens of the mine part (notices, class meeting, Q&A package), each opened
 * as the menu opens it, through PermissionIntent and the DDComp://mine routes; no server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MineClassScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        assertTrue(UIRouter.getInstance().registerUI("mine"));
    }

    @Test
    public void noticesOfACourseOpenItsNoticeList() {
        PermissionIntent.intent(app, entry(PermissionIntent.GG, "班级公告"), "42", "民法班");
        Activity notice = started();
        assertShows(notice, "班级公告");
        assertTrue(((FragmentActivity) notice).getSupportFragmentManager()
                .findFragmentById(R.id.fl_root) instanceof MineNoticeFragment);
    }

    @Test
    public void classMeetingOpensFromTheMenu() {
        PublicPermissionEntity entry = entry(PermissionIntent.BH, "班会");
        entry.setJumpUrl("42");
        PermissionIntent.intent(app, entry);
        assertShows(started(), "班会");
    }

    @Test
    public void ccWebPageLoadsTheUrlItIsPassed() {
        // the bundle CcLoginHelper.loginLine2 builds for a live lesson
        String url = HttpClient.BASE_URL + "live/view?roomId=7";
        Bundle bundle = new Bundle();
        bundle.putString("ccWebUrl", url);
        bundle.putString("title", "第一讲");
        assertTrue(UIRouter.getInstance().openUri(app, "DDComp://mine/MineCCWebViewActivity", bundle));
        Activity web = started();
        assertShows(web, "第一讲");
        WebView webView = web.findViewById(R.id.live_webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void packageOpensMaterialsFromTheMenuAndAnswersWithSearch() {
        PublicPermissionEntity entry = entry(PermissionIntent.ZL, "资料");
        entry.setType("3");
        PermissionIntent.intent(app, entry);
        assertTrue(((FragmentActivity) started()).getSupportFragmentManager()
                .findFragmentById(R.id.mine_fragment) instanceof MinePackageDownloadFragment);

        // the bundle the question pages' "ask" button passes
        Bundle bundle = new Bundle();
        bundle.putString("code", "DY");
        bundle.putString("package_id", "651");
        bundle.putString("package_type", "3");
        bundle.putString("law_id", "9");
        assertTrue(UIRouter.getInstance().openUri(app, "DDComp://mine/MinePackageActivity", bundle));
        Activity answers = started();
        assertShows(answers, "答疑服务");

        answers.findViewById(R.id.ib_rightbtn).performClick();
        Activity search = open(shadowOf(answers).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.et_search)).setText("物权");
        assertShows(search, "搜索");
    }

    private static PublicPermissionEntity entry(String code, String name) {
        PublicPermissionEntity entry = new PublicPermissionEntity();
        entry.setId("651");
        entry.setCode(code);
        entry.setName(name);
        return entry;
    }

    private Activity started() {
        return open(shadowOf(app).getNextStartedActivity());
    }

    private static Activity open(Intent intent) {
        return Screens.open(intent);
    }
}
