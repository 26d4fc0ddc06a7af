package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.judicial.interactor.impl.HomeInteractorImpl;
import com.pelrolio.library.widgets.SignInCalendar;
import com.pelrolio.minecomponent.activity.MineCtbActivity;
import com.pelrolio.minecomponent.fragment.MineCollectObjectFragment;
import com.pelrolio.minecomponent.fragment.MineCtbXbFragment;
import com.pelrolio.minecomponent.viewmodel.AttendanceViewModule;
import com.pelrolio.minecomponent.fragment.SmallTestFragment;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Records;
import stubserver.Reply;
import stubserver.StubServer;


/**
 * The screens of the mine features, each opened by its DDComp://mine/... route; no server answers,
 * yet each shows its own title and tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registration is asserted, because every route launch below fails without the mine
        // routes.
        assertTrue(UIRouter.getInstance().registerUI("mine"));
    }

    @Test
    public void feedbackFromSettingsIsKeptWithTheAppVersion() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        // Index 4 of the home pager's fragments is the 我的 tab. It is hosted in a plain
        // FragmentActivity and committed at once, so its view exists for the taps.
        Fragment mine = new HomeInteractorImpl(app, null, null).getPagerFragments(app).get(4); // the 我的 tab
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        Screens.tap(mine.getView().findViewById(R.id.mine_new_setting));
        Activity settings = Screens.open(shadowOf(host).getNextStartedActivity());
        Screens.tap(settings.findViewById(R.id.mine_problem));
        Activity feedback = Screens.open(shadowOf(settings).getNextStartedActivity());
        assertShows(feedback, "问题反馈");
        // Submitting with no text is refused with a toast.
        Screens.tap(feedback.findViewById(R.id.mine_feedback_submit));
        assertEquals("请输入要反馈的内容！", ShadowToast.getTextOfLatestToast());

        EditText text = feedback.findViewById(R.id.mine_feedback_et);
        // The text has surrounding spaces, and the server's record checked below holds it without
        // them.
        text.setText(" 做题页的字号希望能再大一些 ");
        Screens.tap(feedback.findViewById(R.id.mine_feedback_submit));

        Server.await("the answer", () -> "您的反馈我们已收到，会尽快为您处理。".equals(ShadowToast.getTextOfLatestToast()));
        // On success the field is cleared. Exactly one feedback record exists, for user 1001, with
        // the app version sent alongside the content.
        assertEquals("", text.getText().toString());
        assertEquals(1, server.records.list("mine.feedback").size());
        JsonObject kept = server.records.first("mine.feedback", "userId", "1001");
        assertEquals("做题页的字号希望能再大一些", Records.str(kept, "content"));
        assertEquals("5.1.0", Records.str(kept, "appVersion"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void errorBookGroupsMyWrongQuestionsByLawAndExportsAPdf() throws Exception {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setCode(PermissionIntent.CT);
        menu.setName("错题本");
        // Code CT starts the error book activity from the application.
        PermissionIntent.intent(app, menu);
        FragmentActivity ctb = (FragmentActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        // 小测: the small tests' wrong questions by law, every law's row on the screen; a law opens its questions
        Server.await("laws of the small tests' wrong questions", () -> {
            layout(ctb);
            RecyclerView laws = smallTests(ctb);
            return laws != null && laws.getAdapter().getItemCount() == 2;
        });
        // The window is measured again at the device's display size, not the helper's fixed
        // 1080x1920, so the on-screen checks match the w360dp-h780dp configuration.
        View window = ctb.getWindow().getDecorView();
        android.util.DisplayMetrics phone = window.getResources().getDisplayMetrics();
        window.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, phone.widthPixels, phone.heightPixels);
        android.graphics.Rect list = new android.graphics.Rect();
        // The list's visible rectangle in window coordinates is clipped to the screen; every law's
        // row must then lie wholly inside it.
        assertTrue(smallTests(ctb).getGlobalVisibleRect(list));
        assertTrue(list.intersect(0, 0, phone.widthPixels, phone.heightPixels));
        for (String law : new String[]{"民法", "刑法"}) {
            View row = null;
            // Keeps the last child that shows the law's name; each row must also show 1题.
            for (int i = 0; i < smallTests(ctb).getChildCount(); i++) {
                if (Screens.shows(smallTests(ctb).getChildAt(i), law)) row = smallTests(ctb).getChildAt(i);
            }
            assertTrue(law + "'s row is shown", row != null && row.isShown() && Screens.shows(row, "1题"));
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue(law + "'s row lies on the screen", list.contains(new android.graphics.Rect(at[0], at[1], at[0] + row.getWidth(), at[1] + row.getHeight())));
        }
        Screens.tap(smallTests(ctb).getChildAt(0));
        Activity again = Screens.open(shadowOf(ctb).getNextStartedActivity());
        // The opened question page shows /1 as its total, the law's single wrong question.
        Server.await("the law's wrong question", () -> "/1".contentEquals(((TextView) again.findViewById(R.id.question_size)).getText()));
        // 导出 of 小测: nothing chosen is refused; the law chosen gives the address of its questions' PDF
        Screens.tap(ctb.findViewById(R.id.ib_rightTxt));
        // The title button shows the export panel as a fragment tagged error on the activity's
        // fragment manager.
        View export = ctb.getSupportFragmentManager().findFragmentByTag("error").getView();
        Screens.tap(export.findViewById(R.id.export_out));
        assertEquals("请先选择要导出的法", ShadowToast.getTextOfLatestToast());
        // Choosing the first law in the export list lets export proceed. The address then shown is
        // fetched, and its PDF text must contain that law's question.
        Screens.tap(((RecyclerView) export.findViewById(R.id.export_recyclerView)).getChildAt(0));
        Screens.tap(export.findViewById(R.id.export_out));
        TextView address = export.findViewById(R.id.success_url);
        Server.await("the small tests' pdf", () -> address.getText().length() > 0);
        assertEquals("错题本导出成功", ((TextView) export.findViewById(R.id.success_title)).getText().toString());
        assertTrue(Server.pdfText(address.getText().toString()).contains("下列属于民法基本原则的是"));
        Screens.tap(export.findViewById(R.id.export_exit));

        ((ViewPager2) ctb.findViewById(R.id.ctb_vp2)).setCurrentItem(1, false);
        Server.await("laws of the error book", () -> {
            layout(ctb);
            View book = book(ctb);
            return book != null && ((RecyclerView) book.findViewById(R.id.fragment_recyclerView)).getAdapter().getItemCount() == 2;
        });

        // With the book page shown, the same title button puts it into choosing. Select all,
        // export and the dialog's confirm follow in that order.
        Screens.tap(ctb.findViewById(R.id.ib_rightTxt));
        Screens.tap(book(ctb).findViewById(R.id.collect_allIn));
        Screens.tap(book(ctb).findViewById(R.id.collect_export));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // This export puts the PDF link on the clipboard instead of showing it on the panel.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        Server.await("pdf link", clipboard::hasPrimaryClip);
        String pdf = Server.pdfText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(pdf.contains("下列属于民事法律事实中的事件的有"));
        assertTrue(pdf.contains("下列关于犯罪构成的说法，正确的是"));

        // 学霸模式: the wrong questions by the day they went wrong
        ((ViewPager2) ctb.findViewById(R.id.ctb_vp2)).setCurrentItem(2, false);
        Server.await("days of wrong questions", () -> {
            layout(ctb);
            RecyclerView days = xbDays(ctb);
            return days != null && Screens.shows(days, "2026-12-02") && Screens.shows(days, "2026-11-28") && Screens.shows(days, "1题");
        });
        // a day opens its questions; handed in, the server scores them and takes the right one off the book
        RecyclerView days = xbDays(ctb);
        for (int i = 0; i < days.getChildCount(); i++) {
            if (Screens.shows(days.getChildAt(i), "2026-12-02")) Screens.tap(days.getChildAt(i));
        }
        // The day's page starts only after a server answer, so the test waits for a started
        // activity before opening it.
        Server.await("the day's questions", () -> shadowOf(ctb).peekNextStartedActivity() != null);
        FragmentActivity page = (FragmentActivity) Screens.open(shadowOf(ctb).getNextStartedActivity());
        Server.await("the day's question", () -> {
            layout(page);
            return "/1".contentEquals(((TextView) page.findViewById(R.id.question_size)).getText())
                    && Screens.shows(page.getWindow().getDecorView(), "犯罪构成是主客观要件的统一");
        });
        RecyclerView options = page.findViewById(R.id.question_options);
        // Each option's letter and text must not overlap each other, and the option must not
        // overlap the question's text.
        for (int i = 0; i < options.getChildCount(); i++) { // each option: its letter beside its text, below the question
            View option = options.getChildAt(i);
            assertApart(option.findViewById(R.id.item_question_xh), option.findViewById(R.id.item_question_content));
            assertApart(option, page.findViewById(R.id.question_content));
        }
        // Taps the option carrying the statement the day's question was checked for.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (Screens.shows(options.getChildAt(i), "犯罪构成是主客观要件的统一")) Screens.tap(options.getChildAt(i));
        }
        // The answer card holds the submit button; idling lets the card finish showing before it
        // is tapped.
        Screens.tap(page.findViewById(R.id.iv_question_card));
        ShadowLooper.idleMainLooper();
        Screens.tap(page.findViewById(R.id.card_submit_see));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Server.await("report", () -> shadowOf(page).peekNextStartedActivity() != null);
        Activity report = Screens.open(shadowOf(page).getNextStartedActivity());
        // The report's two round figures come from the server's scoring. The record for q441 must
        // then be gone from the wrong-question records.
        Server.await("the server's report", () -> "1".contentEquals(((TextView) report.findViewById(R.id.report_round_1_text)).getText()));
        assertEquals("0", ((TextView) report.findViewById(R.id.report_round_2_text)).getText().toString());
        assertNull(server.records.first("mine.errorQuestions", "qtId", "q441"));
    }

    @Test
    public void errorBookExportsFromItsShownPageAfterThePhoneTurns() {
        Server.start();
        Server.signIn("13800000001", "123456");
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setCode(PermissionIntent.CT);
        menu.setName("错题本");
        PermissionIntent.intent(app, menu);
        // Built through an ActivityController so the same activity can be recreated after the book
        // page has loaded.
        ActivityController<MineCtbActivity> turned =
                Robolectric.buildActivity(MineCtbActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ((ViewPager2) turned.get().findViewById(R.id.ctb_vp2)).setCurrentItem(1, false);
        Server.await("laws of the error book", () -> {
            layout(turned.get());
            View book = book(turned.get());
            return book != null && ((RecyclerView) book.findViewById(R.id.fragment_recyclerView)).getAdapter().getItemCount() == 2;
        });
        // Recreating rebuilds the activity and restores its fragments; the export button must
        // still act on the page that is shown.
        turned.recreate();
        FragmentActivity ctb = turned.get();
        layout(ctb);
        // 导出 puts the page that is shown into choosing
        Screens.tap(ctb.findViewById(R.id.ib_rightTxt));
        // The select-all control must be readable on the restored book page once choosing has
        // started.
        Screens.assertReadable(book(ctb).findViewById(R.id.collect_allIn));
    }

    /** The two views are laid out side by side or one above the other, not over each other. */
    private static void assertApart(View a, View b) {
        int[] p = new int[2], q = new int[2];
        a.getLocationInWindow(p);
        b.getLocationInWindow(q);
        // Rect.intersect both tests and shrinks ra, so it comes last. A view of zero size would
        // never overlap, hence the size check first.
        android.graphics.Rect ra = new android.graphics.Rect(p[0], p[1], p[0] + a.getWidth(), p[1] + a.getHeight());
        assertTrue(a.getWidth() > 0 && a.getHeight() > 0 && b.getWidth() > 0 && b.getHeight() > 0);
        assertFalse(ra.intersect(q[0], q[1], q[0] + b.getWidth(), q[1] + b.getHeight()));
    }

    /**
     * Each of these lookups returns null until a fragment of its type has a view, so callers poll
     * them inside Server.await.
     */
    private static RecyclerView xbDays(FragmentActivity ctb) {
        for (Fragment f : ctb.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCtbXbFragment && f.getView() != null) return f.getView().findViewById(R.id.mfcx_rv);
        }
        return null;
    }

    private static RecyclerView smallTests(FragmentActivity ctb) {
        for (Fragment f : ctb.getSupportFragmentManager().getFragments()) {
            if (f instanceof SmallTestFragment && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    private static View book(FragmentActivity ctb) {
        for (Fragment f : ctb.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineCollectObjectFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    /**
     * Lays the window out at a fixed 1080x1920 px whatever screen qualifiers are configured, so
     * views get sizes and children; the on-screen checks measure again at the real display size.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void teacherApprovesALeaveAndAddsToAStudentsScore() throws Exception {
        StubServer server = Server.start();
        // User 1002 teaches class 7 and 1001 belongs to it, so 1001 is the one row of the
        // teacher's roster.
        server.records.add("mine.roles", Reply.obj("userId", "1002", "role", "teacher"));
        server.records.add("myClasses", Reply.obj("userId", "1002", "classId", "7"));
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        Server.signIn("13800000002", "654321");
        Activity leaves = fromMyPage("请假审批");
        RecyclerView list = leaves.findViewById(R.id.recyclerView);
        Server.await("leave requests", () -> {
            layout(leaves);
            return list.getChildCount() == 2 && Screens.shows(list, "单位年终加班，无法参加晚自习");
        });
        // One of the two leave requests is already approved when the list loads.
        assertShows(leaves, "已通过");
        // Approves the first row and confirms the dialog; the server's leave record 901 must then
        // hold shzt 1.
        Screens.tap(list.getChildAt(0).findViewById(R.id.tv_agree));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        Server.await("approved", () -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Records.str(server.records.byId("leaves", "901"), "shzt"));
        // The list reloads after approving, and its first row must then show the approved status.
        Server.await("list reloaded", () -> {
            layout(leaves);
            View first = list.getChildAt(0);
            TextView status = first == null ? null : first.findViewById(R.id.tv_status);
            return status != null && status.getVisibility() == View.VISIBLE && "已通过".contentEquals(status.getText());
        });

        // the student's score (5 - 2 from the log) goes up by the chosen item's 2 points
        Activity students = fromMyPage("学员名册");
        RecyclerView rows = students.findViewById(R.id.recyclerView);
        Server.await("students", () -> {
            layout(students);
            return rows.getChildCount() == 1;
        });
        Screens.tap(rows.getChildAt(0).findViewById(R.id.tv_add_score));
        Activity adjust = Screens.open(shadowOf(students).getNextStartedActivity());
        RecyclerView items = adjust.findViewById(R.id.recyclerView);
        Server.await("score items", () -> {
            layout(adjust);
            return items.getChildCount() == 2 && Screens.shows(items, "模考进步明显");
        });
        assertEquals("3", pageScore(adjust));
        // Checks the first item, whose reason the server records together with the teacher's id.
        Screens.tap(items.getChildAt(0).findViewById(R.id.check));
        Screens.tap(adjust.findViewById(R.id.tv_sure));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        Server.await("score adjusted", () -> "5".equals(pageScore(adjust)));
        assertEquals("按时完成作业", Records.str(server.records.first("scoreRecords", "teacherId", "1002"), "reason"));

        // 奖惩日志: two pictures uploaded as the voucher of a 处罚 record are kept on it, so the log offers 查看凭证
        Screens.tap(rows.getChildAt(0).findViewById(R.id.tv_reward_log));
        Activity scoreLog = Screens.open(shadowOf(students).getNextStartedActivity());
        RecyclerView punished = scoreLog.findViewById(R.id.recyclerView);
        // A one-element array lets the polling lambda hand the found row out, since locals
        // captured by a lambda must be effectively final.
        View[] late = new View[1];
        Server.await("the punishments", () -> {
            layout(scoreLog);
            for (int i = 0; i < punished.getChildCount(); i++) if (Screens.shows(punished.getChildAt(i), "晚自习迟到")) late[0] = punished.getChildAt(i);
            return late[0] != null;
        });
        Screens.tap(late[0].findViewById(R.id.tv_certificate));
        android.app.Dialog voucher = ShadowDialog.getLatestDialog();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.widget.ImageView add = ((RecyclerView) voucher.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ask_question_img);
        // The add slot is tapped only after its image has been set.
        Server.await("the add slot's picture", () -> add.getDrawable() != null);
        Screens.tap(add);
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(),
                shadowOf(scoreLog).getNextStartedActivity().getComponent().getClassName());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (String name : new String[]{"late-1.png", "late-2.png", "late-3.png"}) {
            java.io.File picture = new java.io.File(app.getCacheDir(), name);
            // Writes three real 8x8 RGB images as PNG files for the voucher's slots to show.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(picture.getPath());
            media.setRealPath(picture.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // three picked leave no add slot; the first deleted, the add slot is back last and the next
        // picture previews as itself
        RecyclerView slots = voucher.findViewById(R.id.recyclerView);
        Screens.layout(slots);
        assertEquals(3, slots.getAdapter().getItemCount());
        // Deleting the first picture leaves two pictures plus the add slot again, so the count
        // stays 3 and the last slot shows no delete button.
        Screens.tap(slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ask_question_img_delete));
        Screens.layout(slots);
        assertEquals(3, slots.getAdapter().getItemCount());
        assertFalse(slots.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ask_question_img_delete).isShown());
        // Position 0 now holds the picture that was picked second.
        android.widget.ImageView second = slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ask_question_img);
        Server.await("the second picture", () -> second.getDrawable() != null);
        // Idles one second of the main looper, so posted and timed work settles before the tap.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Screens.tap(second);
        Intent preview = shadowOf(scoreLog).getNextStartedActivity();
        // The position sent to the preview indexes the selector's preview list. It must point at
        // late-2.png, which shows the preview list followed the deletion.
        int at = preview.getIntExtra("com.luck.picture.lib.current_preview_position", -1);
        assertTrue(com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig()
                .selectedPreviewResult.get(at).getPath().endsWith("late-2.png"));
        android.widget.ImageView addAgain = slots.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ask_question_img);
        Server.await("the add slot's picture again", () -> addAgain.getDrawable() != null);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Tapping the add slot again must open the picker, not a preview.
        Screens.tap(addAgain);
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(),
                shadowOf(scoreLog).getNextStartedActivity().getComponent().getClassName());
        // Confirming keeps the two remaining pictures; record 4's voucherImgUrl then holds two
        // entries joined by ';'.
        Screens.tap(voucher.findViewById(R.id.tv_confirm));
        Server.await("the voucher kept", () -> Records.str(server.records.byId("scoreRecords", "4"), "voucherImgUrl").split(";").length == 2);
        Server.await("查看凭证", () -> {
            layout(scoreLog);
            for (int i = 0; i < punished.getChildCount(); i++) {
                if (Screens.shows(punished.getChildAt(i), "晚自习迟到")) return Screens.shows(punished.getChildAt(i), "查看凭证");
            }
            return false;
        });

        // a day's clock-ins: the class's abnormal ones, then the student's own log
        Activity attendance = fromMyPage("出勤统计");
        tapDay(attendance, "2026-12-15");
        Server.await("the day's abnormal clock-ins", () -> {
            layout(attendance);
            RecyclerView day = attendance.findViewById(R.id.recyclerView);
            // The class view lists only abnormal clock-ins, so the morning session must be absent.
            return Screens.shows(day, "19:00 - 21:30") && Screens.shows(day, "异常") && !Screens.shows(day, "08:30 - 11:30");
        });
        assertCalendarReadable(attendance.findViewById(R.id.my_calendar));
        // The roster rows from earlier still open the student's own clock-in log.
        Screens.tap(rows.getChildAt(0).findViewById(R.id.tv_sign_log));
        Activity log = Screens.open(shadowOf(students).getNextStartedActivity());
        tapDay(log, "2026-12-15");
        Server.await("the student's clock-ins of the day", () -> {
            layout(log);
            RecyclerView day = log.findViewById(R.id.recyclerView);
            return Screens.shows(day, "08:30 - 11:30") && Screens.shows(day, "正常") && Screens.shows(day, "异常");
        });
    }

    /**
     * From 我的 as the shell gets it, on the phone's screen: drags the page up until the service that
     * shows the word lies wholly on the screen, taps it and opens the page that it started.
     */
    static Activity fromMyPage(String word) {
        Application app = RuntimeEnvironment.getApplication();
        // Index 4 of the home pager's fragments is the 我的 tab, hosted here just as in the feedback
        // test.
        Fragment tab = new HomeInteractorImpl(app, null, null).getPagerFragments(app).get(4);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View window = host.getWindow().getDecorView();
        // The display size follows the configured qualifiers, so on-screen means on that phone's
        // screen.
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // One-element arrays carry the found cell and its window location out of the lambda.
        View[] service = new View[1];
        int[] at = new int[2];
        // Each pass waits until the cell exists, then checks whether it lies wholly between the
        // window's top and bottom. If it does not, the scroll view is dragged up by a quarter of
        // the height and the pass repeats; a height of 1560 px drags 390 px. The test fails after
        // 10 drags.
        for (int drags = 0; ; drags++) {
            Server.await(word, () -> {
                window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                window.layout(0, 0, width, height);
                // Assigning and testing in one expression keeps the last cell found once the wait
                // returns.
                return (service[0] = service(tab.getView().findViewById(R.id.mine_new_user_permision), word)) != null;
            });
            service[0].getLocationInWindow(at);
            if (at[1] >= 0 && at[1] + service[0].getHeight() <= height) break;
            assertTrue(word + " is not scrolled onto the screen", drags < 10);
            Screens.drag(tab.getView().findViewById(R.id.mine_scrollview), -height / 4f);
        }
        Screens.tap(service[0]);
        return Screens.open(shadowOf(host).getNextStartedActivity());
    }

    /** The cell of a service group's grid on 我的 that shows the word, or null. */
    private static View service(RecyclerView groups, String word) {
        // Only laid-out group rows are children of the RecyclerView, so a group scrolled out of
        // the list is not searched; fromMyPage drags until the cell appears.
        for (int g = 0; g < groups.getChildCount(); g++) {
            ViewGroup grid = groups.getChildAt(g).findViewById(R.id.mine_permision_gv);
            for (int i = 0; i < grid.getChildCount(); i++) if (Screens.shows(grid.getChildAt(i), word)) return grid.getChildAt(i);
        }
        return null;
    }

    /**
     * Once the page's own answer for today has come (else it could land after the tapped day's), turns
     * the page's calendar to the day's month with its arrows, then taps the day.
     */
    private static void tapDay(Activity page, String day) {
        // Taken from the activity's ViewModel store, so this is the same instance the page fills.
        AttendanceViewModule model = ViewModelProviders.of((FragmentActivity) page).get(AttendanceViewModule.class);
        Server.await("today's clock-ins", () -> model.attendanceDayLiveData.getValue() != null
                || model.studentDayLiveData.getValue() != null);
        SignInCalendar calendar = page.findViewById(R.id.my_calendar);
        // Year and month are flattened to year*12+month, so one comparison decides the direction.
        // For year Y, month 3 is 12Y+3 and month 11 is 12Y+11; a shown value above the wanted one
        // taps ib_last, a value below it taps ib_next, until the two match.
        int want = Integer.parseInt(day.substring(0, 4)) * 12 + Integer.parseInt(day.substring(5, 7));
        for (int shown; (shown = calendar.getCalendarYear() * 12 + calendar.getCalendarMonth()) != want; ) {
            Screens.tap(page.findViewById(shown > want ? R.id.ib_last : R.id.ib_next));
        }
        // Child 1 of the shown page holds the week rows; child 0 is the weekday header, which
        // assertCalendarReadable reads too.
        ViewGroup weeks = (ViewGroup) ((ViewGroup) calendar.getCurrentView()).getChildAt(1);
        for (int row = 0; row < weeks.getChildCount(); row++) {
            for (int col = 0; col < 7; col++) {
                // Clicks every cell in each row's seven columns whose date equals the day.
                if (day.equals(calendar.getDate(row, col))) ((ViewGroup) weeks.getChildAt(row)).getChildAt(col).performClick();
            }
        }
    }

    /** The weekday row has room for its words, and a marked day's number room above its marker dot, in a cell that holds it. */
    private static void assertCalendarReadable(SignInCalendar calendar) {
        ViewGroup page = (ViewGroup) calendar.getCurrentView();
        TextView weekday = (TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        assertTrue(weekday.getHeight() >= weekday.getTextSize());
        int marked = 0;
        ViewGroup weeks = (ViewGroup) page.getChildAt(1);
        for (int row = 0; row < weeks.getChildCount(); row++) {
            for (int col = 0; col < 7; col++) {
                TextView day = (TextView) ((ViewGroup) ((ViewGroup) weeks.getChildAt(row)).getChildAt(col)).getChildAt(0);
                // Index 3 of getCompoundDrawables is the bottom drawable; cells without one are
                // unmarked and skipped.
                if (day.getCompoundDrawables()[3] == null) continue;
                marked++;
                // The text area left between the compound paddings must be at least the text size,
                // and the cell must be at least as tall as the day view.
                assertTrue(day.getHeight() - day.getCompoundPaddingTop() - day.getCompoundPaddingBottom() >= day.getTextSize());
                assertTrue(((View) day.getParent()).getHeight() >= day.getHeight());
            }
        }
        // At least one marked day must exist, otherwise the loop would have checked nothing.
        assertTrue(marked > 0);
    }

    @Test
    public void bigImageOpens() {
        // The BigImageSingle route opens with an empty bundle, and the page shows 详情 without any
        // server.
        assertShows(open("BigImageSingle"), "详情");
    }

    /** The page's own score line (each item row has a tv_score too, found first by findViewById). */
    private static String pageScore(Activity adjust) {
        ViewGroup page = (ViewGroup) adjust.findViewById(R.id.tv_sure).getParent();
        // Only direct children of tv_sure's parent are searched, so the item rows' own tv_score
        // views are skipped.
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.tv_score) return ((TextView) page.getChildAt(i)).getText().toString();
        }
        return null;
    }

    private Activity open(String path) {
        return open(path, new Bundle());
    }

    private Activity open(String path, Bundle bundle) {
        // openUri must report that it handled the route; the activity it started is then built
        // with Screens.open.
        assertTrue(path, UIRouter.getInstance().openUri(app, "DDComp://mine/" + path, bundle));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Screens.open(intent);
    }
}
