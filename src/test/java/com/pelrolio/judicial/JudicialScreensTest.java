package com.pelrolio.judicial;

import static com.pelrolio.testing.Screens.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens of the home and learn jobs, each opened by its DDComp://app/... route with the
 * extras its callers pass; no server answers, yet each shows its own content.
 */
@RunWith(RobolectricTestRunner.class)
public class JudicialScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        assertTrue(UIRouter.getInstance().registerUI("app"));
    }

    @Test
    public void openLivesTakeTheTitleTheyArePassed() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "法考直播");
        assertShows(open("openLiveClass", bundle), "法考直播");
    }

    @Test
    public void studyReportShowsItsThreeParts() {
        Activity report = open("LearningReportsActivity", null);
        assertShows(report, "学习报告");
        assertShows(report, "听课");
        assertShows(report, "考试");
    }

    @Test
    public void materialsShowTheClassAndTheDownloadAction() {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", "42");
        bundle.putString("parentId", "7");
        bundle.putString("class_name", "民法资料");
        Activity materials = open("learnMaterial", bundle);
        assertShows(materials, "民法资料");
        assertShows(materials, "下载");
    }

    @Test
    public void notesShowObjectiveAndSubjectivePages() {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", "42");
        Activity notes = open("learnNote", bundle);
        assertShows(notes, "笔记本");
        assertShows(notes, "客观题");
        assertShows(notes, "主观题");
    }

    @Test
    public void spartaServicesOpen() {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", "42");
        assertShows(open("attendanceStudent", bundle), "考勤管理");
        Activity leave = open("leaveStudent", bundle);
        assertShows(leave, "请假");
        assertShows(leave, "历史记录");
        Activity record = open("fractionRecordStudent", bundle);
        assertShows(record, "奖惩记录");
        assertShows(record, "奖励");
    }

    @Test
    public void freeTrialClassHasItsDefaultTitle() {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", "42");
        assertShows(open("freeClass", bundle), "精选试听");
    }

    @Test
    public void webPageLoadsItsUrlWithTheJsBridge() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://example.com/vip.html");
        bundle.putString("title", "会员");
        Activity page = open("MyWebViewActivity", bundle);
        assertShows(page, "会员");
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        assertEquals("https://example.com/vip.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
    }

    @Test
    public void studyHistoryOpens() {
        assertShows(open("mediaHistory2024", null), "学习记录");
    }

    private Activity open(String path, Bundle bundle) {
        assertTrue(path, UIRouter.getInstance().openUri(app, "DDComp://app/" + path, bundle));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Screens.open(intent);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
