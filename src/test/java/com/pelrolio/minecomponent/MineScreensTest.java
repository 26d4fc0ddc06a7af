package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.assertShows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.minecomponent.fragment.MineCollectObjectFragment;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;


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
    public void errorBookGroupsMyWrongQuestionsByLawAndExportsAPdf() throws Exception {
        Server.start();
        Server.signIn("13800000001", "123456");
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setCode(PermissionIntent.CT);
        menu.setName("错题本");
        PermissionIntent.intent(app, menu);
        FragmentActivity ctb = (FragmentActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        ((ViewPager2) ctb.findViewById(R.id.ctb_vp2)).setCurrentItem(1, false);
        Server.await("laws of the error book", () -> {
            layout(ctb);
            View book = book(ctb);
            return book != null && ((RecyclerView) book.findViewById(R.id.fragment_recyclerView)).getAdapter().getItemCount() == 2;
        });

        ctb.findViewById(R.id.ib_rightTxt).performClick();
        book(ctb).findViewById(R.id.collect_allIn).performClick();
        book(ctb).findViewById(R.id.collect_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        Server.await("pdf link", clipboard::hasPrimaryClip);
        String pdf;
        try (InputStream in = new URL(clipboard.getPrimaryClip().getItemAt(0).getText().toString()).openStream()) {
            pdf = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("下列属于民事法律事实中的事件的有"));
        assertTrue(pdf.contains("下列关于犯罪构成的说法，正确的是"));
    }

    private static View book(FragmentActivity ctb) {
        for (Fragment f : ctb.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCollectObjectFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void studentQaShowsItsTabs() {
        Activity qa = open("MineQaServiceActivity");
        assertShows(qa, "答疑");
        assertShows(qa, "精选问答");
        assertShows(qa, "待回复");
        assertShows(qa, "已回复");
        qa.findViewById(R.id.ib_rightTxt).performClick();
        assertShows(Screens.open(shadowOf(qa).getNextStartedActivity()), "精选问答");
        assertShows(open("MineNewQaActivity"), "提问");
        assertShows(open("QaDetailsStudent"), "详情");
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

    private Activity open(String path) {
        return open(path, new Bundle());
    }

    private Activity open(String path, Bundle bundle) {
        assertTrue(path, UIRouter.getInstance().openUri(app, "DDComp://mine/" + path, bundle));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Screens.open(intent);
    }
}
