package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.assertShows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens of the mine jobs, each opened by its DDComp://mine/... route; no server answers,
 * yet each shows its own title and tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        assertTrue(UIRouter.getInstance().registerUI("mine"));
    }

    @Test
    public void feedbackOpensFromSettings() {
        assertShows(open("MineFeedbackActivity"), "问题反馈");
    }

    @Test
    public void errorBookAndCollectionsOfferExport() {
        Activity ctb = open("MineCtb");
        assertShows(ctb, "导出");
        assertShows(ctb, "学霸模式");
        Activity collect = open("MineCollect");
        assertShows(collect, "客观题");
        assertShows(collect, "主观题");
    }

    @Test
    public void spartaTeacherToolsOpen() {
        assertShows(open("StudentManagerActivity"), "学员管理");
        Activity attendance = open("AttendanceManagerActivity");
        assertShows(attendance, "考勤管理");
        assertShows(attendance, "周一");
        assertShows(open("LeaveManagerActivity"), "请假管理");
    }

    @Test
    public void bigImageOpens() {
        assertShows(open("BigImageSingle"), "详情");
    }

    @Test
    public void pdfOpensWithTheLocalPathItIsPassed() {
        Bundle bundle = new Bundle();
        bundle.putString("path", "/sdcard/none.pdf");
        assertShows(open("ReadPdf", bundle), "详情");
    }

    private Activity open(String path) {
        return open(path, new Bundle());
    }

    private Activity open(String path, Bundle bundle) {
        assertTrue(path, UIRouter.getInstance().openUri(app, "DDComp://mine/" + path, bundle));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Screens.open(intent);
    }
}
