package com.pelrolio.judicial;

import static com.pelrolio.testing.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.google.gson.JsonObject;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.service.AppUseTimeService;
import com.pelrolio.judicial.activity.LearnCourseDetailActivity2;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.judicial.activity.MyHomeWorkActivity;
import com.pelrolio.judicial.activity.SystemDetailActivity;
import com.pelrolio.judicial.fragment.LearnNoteFragment;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


import stubserver.Records;
import stubserver.StubServer;

/**
 * The home and learn features on the stand-in server: each reached from its tab or its route, showing
 * the server's records, and its action checked on the page and in the server's records.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the part's flat layouts give each list a share of the height left over.
@Config(application = AppApplication.class, qualifiers = "w360dp-h3000dp")
public class HomeLearnJobsTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = Server.start();
    }

    /** Lets the pages' pending layout frames run while this test's app is still up. */
    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void homeTabShowsItsMenuAndTheRecommendFeedAndOpensItsPages() {
        Server.signIn("13800000001", "123456");
        View home = mainScreen().getWindow().getDecorView();
        awaitShows(home, "推荐", "法考资讯", "张明远老师", "李清华老师", "2026年法考客观题成绩公布", "主观题备考：刑法案例分析方法",
                "刑法360全程班", "主观题冲刺班", "北京面授集训营", "民法总则免费精讲", "刑法分则免费串讲", "法考路上，每天进步一点点");
        click(home, "2026年法考客观题成绩公布");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(server.baseUrl() + "files/home/news.html", web.getStringExtra("url"));

        // A product card opens its product page.
        click(home, "刑法360全程班");
        Intent product = shadowOf(app).getNextStartedActivity();
        assertTrue(product.getComponent().getClassName().endsWith("StoreDetailsWebViewActivity"));
        assertEquals("103", product.getStringExtra("productId"));

        // A teacher of the row opens the teacher's free classroom.
        click(home, "张明远老师");
        View teacher = Screens.open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
        awaitShows(teacher, "张明远", "精讲阶段");
    }

    @Test
    public void systemMessagesListNewestFirstAndOpenOne() throws Exception {
        // The bell of 首页 opens the messages.
        Screens.tap(mainScreen().findViewById(R.id.fl_home_message));
        Activity list = Screens.open(shadowOf(app).getNextStartedActivity());
        View root = list.getWindow().getDecorView();
        awaitShows(root, "系统升级通知", "新课上线", "考试报名提醒");
        // A message published after the list loaded shows once the list is pulled down.
        server.records.add("home.messages", obj("messageId", "4", "title", "模考开放通知", "briefIntroduce", "全国模考本周开放",
                "content", "全国模考本周开放。", "detailsLink", "<p>全国模考本周开放。</p>", "activityLink", "", "createDate", "2026-12-20"));
        Screens.drag(list.findViewById(R.id.listview), 400);
        awaitShows(root, "模考开放通知", "系统升级通知", "新课上线", "考试报名提醒");
        click(root, "新课上线", R.id.tv_detail);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("SYSTEM_BUNDLE_ID"));
        Activity message = Screens.open(detail);
        java.lang.reflect.Field field = message.getClass().getDeclaredField("mWebView");
        field.setAccessible(true);
        android.webkit.WebView page = (android.webkit.WebView) field.get(message);
        Server.await("message text", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("2027年民法精讲班已上线"));
    }

    @Test
    public void dailySignInCountsTheStreakAndCoinsOncePerDay() {
        Server.signIn("13800000001", "123456");
        Activity signIn = route("SignIn2024", null);
        // Opening the page signs in: a streak of one day; its tasks and the 130 coins held before.
        awaitShows(signIn.getWindow().getDecorView(), "每日签到", "每日分享", "听一节网课", "130", "去完成");
        Server.await("streak", () -> shown(signIn, R.id.tv_successive_num).equals("1"));

        // Back on the page the same day: the sign's 5 coins, the sign task done, and no second sign.
        Activity again = route("SignIn2024", null);
        awaitShows(again.getWindow().getDecorView(), "135", "已完成");
        Server.await("streak", () -> shown(again, R.id.tv_successive_num).equals("1"));
        assertEquals(1, server.records.where("home.signs", "userId", "1001").size());
        assertEquals(3, server.records.where("coins", "userId", "1001").size());

        // Sharing the day: the card holds the server's figures (95 minutes watched, 7 questions, 57%
        // right, ahead of the other user), its picture and QR code; 微信 shares it through the share
        // stand-in, and the share task's 3 coins are kept.
        click(again.getWindow().getDecorView(), "每日分享", R.id.tv_un_finish);
        Server.await("the card", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fl_root) != null);
        android.app.Dialog card = ShadowDialog.getLatestDialog();
        awaitShows(card.getWindow().getDecorView(), "95", "7", "57", "100%", "135");
        assertEquals(server.baseUrl() + "files/home/share_bg.png", Screens.picture(card.findViewById(R.id.iv_bg)));
        assertEquals(server.baseUrl() + "files/home/qr_code.png", Screens.picture(card.findViewById(R.id.iv_qr_code)));
        Screens.assertReadable(card.findViewById(R.id.fl_root));
        Screens.tap(card.findViewById(R.id.tv_share_wx));
        assertFalse(card.isShowing());
        Server.await("the share's coins", () -> server.records.where("coins", "taskId", "day_share").size() == 1);
    }

    @Test
    public void learnTabShowsTheBoughtClassesAfterASignInAndPlaysARecordedLessonOfOne() {
        // Signed out, the tab offers a login; a sign-in on it shows the classes in its place.
        View learn = learnTab();
        awaitShows(learn, "已购课程", "免费公开课", "免费资料", "还没有登录~");
        server.records.add("myClasses", obj("userId", "1001", "classId", "11"));
        server.records.add("myClasses", obj("userId", "1001", "classId", "12"));
        Server.settle(1100); // the tab takes one load a second
        Server.signIn("13800000001", "123456");
        awaitShows(learn, "2027刑法精讲班", "2027民法系统班");
        assertFalse(shows(learn, "还没有登录~") || shows(learn, "去登录"));
        // A finger on the class's name opens the class.
        fingerOn(find(learn, "2027民法系统班"));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(LearnCourseDetailActivity2.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("class_id"));

        // Its lessons with the user's share watched (the player's record of 民法总则（一）: 5700 s of two
        // hours), over by their times, so each offers 开始学习; a recorded lesson plays the server's file online.
        View lessons = Screens.open(detail).getWindow().getDecorView();
        awaitShows(lessons, "民法总则（一）", "已学习79%", "开始学习");
        // Its 复习巩固, open once the lesson is over, shows the review that the lesson's record holds.
        click(lessons, "民法总则（一）", R.id.tv_review);
        Activity review = Screens.open(shadowOf(app).getNextStartedActivity());
        // the page's loading view stands in the WebView's place until the review comes
        Server.await("the review", () -> {
            android.webkit.WebView text = findView(review.getWindow().getDecorView(), android.webkit.WebView.class);
            return text != null && shadowOf(text).getLastLoadDataWithBaseURL() != null
                    && shadowOf(text).getLastLoadDataWithBaseURL().data.contains("民事权利能力始于出生");
        });
        click(lessons, "民法总则（一）", R.id.fl_learn);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(server.baseUrl() + "files/media/lesson2.mp4", play.getStringExtra("path"));
        Activity player = Screens.open(play);
        Server.await("the lesson's file", () -> server.log().contains("GET files/media/lesson2.mp4 -> 2472 bytes"));
        assertEquals(View.GONE, ((com.jcodeing.kmedia.video.PlayerView) player.findViewById(R.id.k_player_view)).getShutterView().getVisibility());
    }

    @Test
    public void boughtClassOpensWithItsServiceMenuAndLessons() {
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", obj("userId", "1001", "classId", "11"));
        Bundle bundle = new Bundle();
        bundle.putString("class_id", "11");
        bundle.putBoolean("is_free", false);
        View root = route("classDetail2", bundle).getWindow().getDecorView();
        awaitShows(root, "2027刑法精讲班", "课程资料", "课后作业", "阶段模考", "3节", "刑法总论（一）", "刑法总论（二）");
        click(root, "课后作业");
        Intent homework = shadowOf(app).getNextStartedActivity();
        assertEquals(MyHomeWorkActivity.class.getName(), homework.getComponent().getClassName());
        assertEquals("11", homework.getStringExtra("classId"));

        // The timetable of the day lists the class's exams open on it.
        Screens.tap(root.findViewById(R.id.tv_curriculum));
        View timetable = Screens.open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
        awaitShows(timetable, "考试(3)");
        click(timetable, "考试(3)");
        awaitShows(timetable, "刑法基础阶段模考", "刑法基础阶段第二次模考");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void handedInHomeworkAndExamShowDoneAndInTheClassReports() {
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", obj("userId", "1001", "classId", "11"));
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_free", false);
        bundle.putBoolean("is_sparta", false);
        bundle.putString("class_name", "2027刑法精讲班");
        bundle.putString("classId", "11");
        View homework = route("learnHomeWork", bundle).getWindow().getDecorView();
        awaitShows(homework, "刑法总论课后练习（一）", "刑法总论课后练习（二）");
        click(homework, "刑法总论课后练习（二）", R.id.aihl_start);
        Intent question = shadowOf(app).getNextStartedActivity();
        assertEquals("602", question.getStringExtra("courseId"));
        handIn(question, "q6021", "严重的社会危害性");
        // Handed in, it is under 已完成, and the other is not.
        View again = route("learnHomeWork", bundle).getWindow().getDecorView();
        awaitShows(again, "刑法总论课后练习（一）", "刑法总论课后练习（二）");
        // The page loads its whole list once for each tab row it sets up; those loads are all in before the tap.
        Server.await("the page's loads", () -> com.pelrolio.app.http.HttpClient.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        // The status options are each their own item, apart from the next.
        ViewGroup states = (ViewGroup) ((ViewGroup) ((ViewGroup) again.findViewById(R.id.amhw_state)).getChildAt(0)).getChildAt(0);
        for (int i = 1; i < states.getChildCount(); i++) assertTrue(states.getChildAt(i).getLeft() > states.getChildAt(i - 1).getRight());
        click(again, "已完成");
        Server.await("done", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return shows(again, "刑法总论课后练习（二）") && !shows(again, "刑法总论课后练习（一）");
        });
        // 待批改 holds none, so the page shows 暂无作业; 全部 lists both again in its place.
        click(again.findViewById(R.id.amhw_state), "待批改");
        awaitShows(again, "暂无作业");
        click(again.findViewById(R.id.amhw_state), "全部");
        awaitShows(again, "刑法总论课后练习（一）", "刑法总论课后练习（二）");
        assertFalse(shows(again, "暂无作业"));

        View exams = route("learnExam", bundle).getWindow().getDecorView();
        awaitShows(exams, "刑法基础阶段模考", "刑法基础阶段第二次模考");
        click(exams.findViewById(R.id.ame_select_type_rv), "待批改");
        awaitShows(exams, "暂无考试");
        click(exams.findViewById(R.id.ame_select_type_rv), "全部");
        awaitShows(exams, "刑法基础阶段模考", "刑法基础阶段第二次模考");
        assertFalse(shows(exams, "暂无考试"));
        click(exams, "刑法基础阶段模考", R.id.aihl_start);
        handIn(shadowOf(app).getNextStartedActivity(), "q7011", "正在进行的不法侵害");

        // The class's reports: the homework's one answer, right (100%); the exam's 2 of 4 points (50%).
        bundle.putString("zkg", "2");
        Activity reports = route("LearningReportsActivity", bundle);
        com.google.android.material.tabs.TabLayout tabs = reports.findViewById(R.id.alr_tab_layout);
        tabs.getTabAt(1).select();
        Server.await("homework report", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return reports.findViewById(R.id.frho_bg_3_tv) != null && shown(reports, R.id.frho_bg_3_tv).equals("100")
                    && shown(reports, R.id.frho_bg_1_tv).equals("1") && shown(reports, R.id.frho_bg_2_tv).equals("1");
        });
        awaitShows(reports.getWindow().getDecorView(), "做题数", "正确数", "平均正确率(%)", "各科做题数");
        tabs.getTabAt(2).select();
        Server.await("exam report", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return reports.findViewById(R.id.frt_bg_2_tv) != null && shown(reports, R.id.frt_bg_2_tv).equals("50")
                    && shown(reports, R.id.frt_bg_1_tv).equals("2") && shown(reports, R.id.frt_tiitle).equals("刑法基础阶段模考");
        });
        awaitShows(reports.getWindow().getDecorView(), "得分", "得分率(%)", "答题用时(分钟)", "考试分析");
        // 客观 lists the exam under the table's header: the header's 查看 opens nothing, the exam's its report;
        // 主观, with no exam handed in, lists none.
        View kinds = reports.findViewById(R.id.frt_tab_zkg);
        RecyclerView table = reports.findViewById(R.id.frt_rv_3);
        click(kinds, "客观");
        awaitShows(table, "刑法基础阶段模考");
        Screens.tap(table.getChildAt(0).findViewById(R.id.irtth_5));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        Screens.tap(table.getChildAt(1).findViewById(R.id.irtth_5));
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("MineJavaObjectAnswerReport2023Activity"));
        click(kinds, "主观");
        Server.await("no exam", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return table.getAdapter().getItemCount() == 0;
        });

        // The class's subjective homework report names the law of its case analysis.
        bundle.putString("zkg", "1");
        Activity subjective = route("LearningReportsActivity", bundle);
        ((com.google.android.material.tabs.TabLayout) subjective.findViewById(R.id.alr_tab_layout)).getTabAt(1).select();
        Server.await("subjective report", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            View chart = subjective.findViewById(R.id.frhs_chart_progress);
            return chart != null && ((com.github.mikephil.charting.charts.RadarChart) chart).getData() != null;
        });
        com.github.mikephil.charting.components.XAxis laws = ((com.github.mikephil.charting.charts.RadarChart) subjective.findViewById(R.id.frhs_chart_progress)).getXAxis();
        assertEquals("刑法", laws.getValueFormatter().getFormattedValue(0, laws));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void homeworkInTwoVolumesOpensTheVolumeChosen() {
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", obj("userId", "1001", "classId", "12"));
        View learn = learnTab();
        awaitShows(learn, "2027民法系统班");
        fingerOn(find(learn, "2027民法系统班"));
        View classPage = Screens.open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
        awaitShows(classPage, "课后作业");
        click(classPage, "课后作业");
        View homework = Screens.open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
        awaitShows(homework, "民法总则课后练习");
        click(homework, "民法总则课后练习", R.id.aihl_start);
        // The homework's two volumes, each with its count of questions; the second opens its own question.
        Server.await("the volumes", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_volume2) != null);
        View volumes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        awaitShows(volumes, "第一卷(共1题)", "第二卷(共1题)");
        Screens.tap(volumes.findViewById(R.id.tv_volume2));
        androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        Server.await("the second volume's question", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return question(page, "q6042") != null && "/1".contentEquals(((TextView) page.findViewById(R.id.question_size)).getText());
        });
    }

    @Test
    public void aFreeItemTappedOnTheHomeIsCountedOnTheServer() {
        View home = mainScreen().getWindow().getDecorView();
        awaitShows(home, "民法总则免费精讲", "1260人次");
        click(home, "民法总则免费精讲");
        awaitShows(home, "1261人次");
        Server.await("the view counted", () -> "1261".equals(Records.str(server.records.byId("home.products", "301"), "studyNum")));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aReportAnsweredLateStaysWithItsRange() {
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", obj("userId", "1001", "classId", "11"));
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_free", false);
        bundle.putBoolean("is_sparta", false);
        bundle.putString("class_name", "2027刑法精讲班");
        bundle.putString("classId", "11");
        // An objective answer, right, handed in today: this week's and this month's reports count it,
        // yesterday's doesn't.
        View homework = route("learnHomeWork", bundle).getWindow().getDecorView();
        awaitShows(homework, "刑法总论课后练习（二）");
        click(homework, "刑法总论课后练习（二）", R.id.aihl_start);
        handIn(shadowOf(app).getNextStartedActivity(), "q6021", "严重的社会危害性");

        bundle.putString("zkg", "2");
        lateMonthReport("api/center/khlx/recordDetails/zyReport", bundle, 1, R.id.frh_cb_month, R.id.frh_cb_day, R.id.frho_bg_1_tv, "1");
        bundle.putString("zkg", "3");
        lateMonthReport("api/center/subUserHomework/v4/learningReport", bundle, 1, R.id.frh_cb_month, R.id.frh_cb_day, R.id.frhs_bg_3_tv, "0", R.id.frh_cb_zg);
        // The lectures' report likewise.
        lateMonthReport("api/center/study/report", bundle, 0, R.id.fl_cb_month, R.id.fl_cb_day, R.id.fl_current_time, "0");
    }

    /**
     * On the class's reports, the tab's report (on the page of the button given), whose week shows
     * the month's figure: 本月 is picked and, before its report comes, 昨日, whose report shows; the
     * month's, coming after it, shows only under 本月, which then shows it without asking again.
     */
    private void lateMonthReport(String path, Bundle bundle, int tab, int monthButton, int dayButton, int figure, String month, int... page) {
        int before = server.log().size();
        Activity reports = route("LearningReportsActivity", bundle);
        java.util.function.Function<String, Long> asked = range -> server.log().subList(before, server.log().size()).stream()
                .filter(line -> line.contains(path) && (line.contains("\"type\":\"" + range + "\"") || line.contains("type=" + range))).count();
        ((com.google.android.material.tabs.TabLayout) reports.findViewById(R.id.alr_tab_layout)).getTabAt(tab).select();
        for (int button : page) {
            Server.await("the page's button", () -> {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                return reports.findViewById(button) != null;
            });
            Screens.tap(reports.findViewById(button));
        }
        Server.await("the week's report", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return asked.apply("week") >= 1
                    && com.pelrolio.app.http.HttpClient.getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && reports.findViewById(figure) != null && shown(reports, figure).equals(month);
        });
        StubServer.Handler report = server.handler(path);
        java.util.concurrent.atomic.AtomicBoolean held = new java.util.concurrent.atomic.AtomicBoolean(true);
        // The server's lock is let go while the month's report waits, so other requests are answered.
        server.on(path, req -> {
            while (held.get() && "month".equals(req.get("type"))) server.wait(20);
            return report.handle(req);
        });
        try {
            Screens.tap(reports.findViewById(monthButton));
            Screens.tap(reports.findViewById(dayButton));
            Server.await("yesterday's report", () -> {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                return asked.apply("yesterday") == 1 && shown(reports, figure).equals("0");
            });
            held.set(false);
            Server.await("the month's report", () -> com.pelrolio.app.http.HttpClient.getOkHttpClient().dispatcher().runningCallsCount() == 0);
            Server.settle(300);
            assertEquals("0", shown(reports, figure));
            Screens.tap(reports.findViewById(monthButton));
            Server.settle(300);
            assertEquals(month, shown(reports, figure));
            assertEquals(1L, (long) asked.apply("month"));
            Screens.tap(reports.findViewById(dayButton));
            Server.settle(100);
            assertEquals("0", shown(reports, figure));
        } finally {
            server.on(path, report);
        }
    }

    /** Answers the question on the opened question page with the option and hands the sheet in; the report's intent. */
    private Intent handIn(Intent intent, String questionId, String option) {
        androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) Screens.open(intent);
        Server.await("the question", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return question(page, questionId) != null;
        });
        if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
        ViewGroup options = question(page, questionId).getView().findViewById(R.id.question_options);
        Screens.layout(options);
        for (int i = 0; i < options.getChildCount(); i++) if (shows(options.getChildAt(i), option)) Screens.tap(options.getChildAt(i));
        Screens.tap(page.findViewById(R.id.iv_question_card));
        Screens.tap(page.findViewById(R.id.card_submit_see));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Server.await("handed in", () -> shadowOf(page).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment question(androidx.fragment.app.FragmentActivity page, String id) {
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment && f.getView() != null
                    && id.equals(((com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment) f).getQuestionData().getQuestionId())) {
                return (com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment) f;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void spartaStudentSeesTheDaysSessionsAndTheScoreRecord() {
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", obj("userId", "1001", "classId", "13"));
        // A session of the class's timetable that is open all day, so one is open whenever this runs.
        String session = server.records.add("home.spartaSessions", obj("classId", "13", "begin", "00:00", "end", "23:59")).get("id").getAsString();
        Activity attendance = route("attendanceStudent", null);
        View page = attendance.getWindow().getDecorView();
        awaitShows(page, "08:00-11:30", "14:00-17:30", "19:00-21:00", "00:00-23:59");
        // 扫一扫 on the open session: a code of no session is refused, the session's own code clocks it in.
        // Without the camera the tip shows first; 确定 asks the system, and once allowed (0: GRANTED) the scanner opens.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA);
        click(page, "00:00-23:59", R.id.tv_sys);
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        awaitShows(tip, "为了能正常使用扫一扫功能，我们需要您授予使用相机、访问相册以及访问本地数据的权限");
        click(tip, "确定");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(attendance).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        attendance.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        scan(attendance, null, "13");
        awaitShows(page, "二维码无效或不在打卡时间");
        scan(attendance, "00:00-23:59", session);
        awaitShows(page, "打卡成功", "正常");
        // Opened again, the day's list and the month's calendar show it from the server.
        Activity again = route("attendanceStudent", null);
        awaitShows(again.getWindow().getDecorView(), "00:00-23:59", "正常");
        Server.await("today marked", () -> ((com.pelrolio.library.widgets.CurrencyCalendar) again.findViewById(R.id.my_calendar))
                .hasMarked(java.time.LocalDate.now().toString()));
        // The score summed over rewards and punishments (5 + 1 - 2 - 1, the same record kind as the
        // teacher's page adds to); the punishments, then the rewards tab.
        View record = route("fractionRecordStudent", null).getWindow().getDecorView();
        awaitShows(record, "我的分数 3", "晚自习迟到", "晚自习讲话");
        // 晚自习讲话 asks for a signature: 重写 leaves the pad open and empty; signed anew, it is uploaded and kept on the record.
        click(record, "晚自习讲话", R.id.tv_qz);
        android.app.AlertDialog sign = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        com.pelrolio.library.widgets.DrawView pad = (com.pelrolio.library.widgets.DrawView) ((ViewGroup) sign.findViewById(android.R.id.custom)).getChildAt(0);
        Screens.drag(pad, 100);
        assertTrue(pad.canUndo());
        Screens.tap(sign.getButton(android.app.AlertDialog.BUTTON_NEGATIVE));
        assertTrue(sign.isShowing() && !pad.canUndo());
        Screens.drag(pad, 100);
        Screens.tap(sign.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        Server.await("signed", () -> server.records.byId("scoreRecords", "2").has("signatureImgUrl"));
        awaitShows(route("fractionRecordStudent", null).getWindow().getDecorView(), "晚自习讲话", "已签字");
        click(record, "奖励");
        awaitShows(record, "按时完成作业", "早读全勤");
    }

    /** Taps 扫一扫 on the session's row (null: the scanner is already open) and hands back the code as the scanner page returns it. */
    private void scan(Activity attendance, String session, String code) {
        if (session != null) click(attendance.getWindow().getDecorView(), session, R.id.tv_sys);
        Intent start = shadowOf(attendance).getNextStartedActivityForResult().intent;
        Activity scanner = Screens.open(start);
        field(scanner.getWindow().getDecorView()).setText(code);
        click(scanner.getWindow().getDecorView(), "确定");
        shadowOf(attendance).receiveResult(start, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private static android.widget.EditText field(View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void spartaStudentAsksForLeaveAndSeesItInTheHistory() {
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", obj("userId", "1001", "classId", "13"));
        Bundle bundle = new Bundle();
        bundle.putString("class_id", "13");
        Activity leave = route("leaveStudent", bundle);
        // The times as the time selector sets them; the reason left empty is refused on the page.
        ((TextView) leave.findViewById(R.id.tv_start_time)).setText("2026-12-20 08:00");
        ((TextView) leave.findViewById(R.id.tv_end_time)).setText("2026-12-20 17:30");
        Screens.tap(leave.findViewById(R.id.tv_submit));
        Server.await("the page's message", () -> dump(leave.getWindow().getDecorView(), new StringBuilder()).toString().contains("请输入请假事由"));

        ((TextView) leave.findViewById(R.id.et_input)).setText("家中有事");
        Screens.tap(leave.findViewById(R.id.tv_submit));
        ShadowLooper.idleMainLooper();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Server.await("leave submitted", () -> leave.isFinishing());

        View history = route("leaveStudent", bundle).getWindow().getDecorView();
        click(history, "历史记录");
        awaitShows(Screens.open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView(),
                "家中有事", "待审核", "发烧就医", "已通过");

        // The class's teacher finds it in the leave list of the teacher's page.
        server.records.add("mine.roles", obj("userId", "1002", "role", "teacher"));
        server.records.add("myClasses", obj("userId", "1002", "classId", "13"));
        Server.signIn("13800000002", "654321");
        com.pelrolio.app.entity.PublicPermissionEntity menu = new com.pelrolio.app.entity.PublicPermissionEntity();
        menu.setCode(com.pelrolio.app.utils.PermissionIntent.QJJS);
        menu.setName("请假管理");
        com.pelrolio.app.utils.PermissionIntent.intent(app, menu);
        awaitShows(Screens.open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView(), "家中有事", "发烧就医");
    }

    @Test
    public void studyReportsSumTheWatchedTimeAndPractice() {
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", obj("userId", "1001", "classId", "12"));
        View home = mainScreen().getWindow().getDecorView();
        awaitShows(home, "在线学习2人");
        Screens.tap(home.findViewById(R.id.tv_learn_report));
        // 130 coins and the 5 of the day's sign that the start made; 5700 s watched = 95 minutes; 7
        // questions answered in the bank and in course practice, 4 right (57%); ahead of the other user.
        Activity report = Screens.open(shadowOf(app).getNextStartedActivity());
        awaitShows(report.getWindow().getDecorView(), "过儿币：135", "95", "7", "57", "100%");

        Bundle bundle = new Bundle();
        bundle.putString("classId", "12");
        bundle.putString("zkg", "2");
        Activity reports = route("LearningReportsActivity", bundle);
        Server.await("lecture report", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return shown(reports, R.id.fl_bg_1_tv).equals("95");
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void classMaterialDownloadsAndOpensInThePdfReader() {
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", obj("userId", "1001", "classId", "11"));
        Bundle bundle = new Bundle();
        bundle.putString("parentId", "71");
        bundle.putString("service_type", "1");
        bundle.putString("class_id", "11");
        bundle.putString("class_name", "2027刑法精讲班");
        View materials = route("learnMaterial", bundle).getWindow().getDecorView();
        awaitShows(materials, "刑法", "刑法总论讲义", "刑法分论讲义");
        click(materials, "刑法分论讲义", R.id.tv_download);
        Server.await("download", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            View row = find(materials, "刑法分论讲义");
            while (row != null && row.findViewById(R.id.tv_read) == null) row = (View) row.getParent();
            return row != null && row.findViewById(R.id.tv_read).isShown();
        });
        // The two tabs side by side, the chosen one's line under it: 已下载 lists the downloaded material
        // only (its list has the delete menu), 全部资料 every one again.
        View all = materials.findViewById(R.id.btn_un_download), done = materials.findViewById(R.id.btn_download);
        Screens.tap(done);
        int[] a = new int[2], d = new int[2];
        all.getLocationOnScreen(a);
        done.getLocationOnScreen(d);
        assertTrue(a[1] == d[1] && a[0] + all.getWidth() <= d[0]);
        awaitShows(materials, "已下载", "刑法分论讲义");
        assertTrue(materials.findViewById(R.id.swipe_menu_recyclerview).isShown() && !shows(materials, "刑法总论讲义"));
        assertTrue(materials.findViewById(R.id.right_line).isShown() && !materials.findViewById(R.id.left_line).isShown());
        Screens.tap(all);
        awaitShows(materials, "全部资料", "刑法总论讲义", "刑法分论讲义");
        assertFalse(materials.findViewById(R.id.swipe_menu_recyclerview).isShown());
        Screens.tap(done);
        click(materials, "刑法分论讲义", R.id.tv_read);
        Intent pdf = shadowOf(app).getNextStartedActivity();
        assertEquals(new java.io.File("stubs/server/data/files/home/material.pdf").length(),
                new java.io.File(pdf.getStringExtra("path")).length());
        assertTrue(pdf.getStringExtra("collect_params").contains("\"collect\":false"));

        // Made a favourite in the reader, the material opens as one from the list afterwards.
        Screens.tap(Screens.open(pdf).findViewById(R.id.ib_rightbtn));
        Server.await("favourite added", () -> {
            ShadowLooper.idleMainLooper();
            return server.records.where("mine.collections", r -> r.get("itemId").getAsString().equals("802")).size() == 1;
        });
        View again = route("learnMaterial", bundle).getWindow().getDecorView();
        awaitShows(again, "刑法分论讲义");
        click(again, "刑法分论讲义", R.id.tv_read);
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("collect_params").contains("\"collect\":true"));

        // Deleted from 已下载 (its row slid left uncovers the delete button), the last material leaves
        // 暂无资料, read whole where the list was.
        Screens.tap(again.findViewById(R.id.btn_download));
        awaitShows(again, "刑法分论讲义");
        View row = ((ViewGroup) again.findViewById(R.id.swipe_menu_recyclerview)).getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        finger(row, at[0] + row.getWidth() * 0.9f, y, -row.getWidth() / 2f);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        finger(row, at[0] + row.getWidth() - 30 * row.getResources().getDisplayMetrics().density, y, 0);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        awaitShows(again, "暂无资料");
        TextView empty = find(again, "暂无资料");
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(empty.getGlobalVisibleRect(seen) && seen.height() == empty.getHeight() && empty.getHeight() >= empty.getLineHeight());
    }

    @Test
    public void openLivesListByTypeKeepFavouritesAndOpenTheReplay() {
        Server.signIn("13800000001", "123456");
        Bundle bundle = new Bundle();
        bundle.putString("title", "最新速递");
        View lives = route("openLiveClass", bundle).getWindow().getDecorView();
        awaitShows(lives, "最新速递", "法考直播", "考点精讲", "2027法考大纲解读", "民法典婚姻家庭编直播");
        click(lives, "2027法考大纲解读", R.id.collect_image);
        Server.await("favourite added", () -> favourites("901") == 1);
        click(lives, "2027法考大纲解读", R.id.collect_image);
        Server.await("favourite cancelled", () -> favourites("901") == 0);

        click(lives, "2027法考大纲解读", R.id.ll_root);
        Intent replay = shadowOf(app).getNextStartedActivity();
        assertEquals(server.baseUrl() + "files/home/news.html", replay.getStringExtra("url"));
    }

    @Test
    public void classNotesListByLawAndExportAsPdf() throws Exception {
        Server.signIn("13800000001", "123456");
        Bundle bundle = new Bundle();
        bundle.putString("class_id", "11");
        Activity notes = route("learnNote", bundle);
        View root = notes.getWindow().getDecorView();
        awaitShows(root, "刑法", "3题", "民法", "1题");
        // Edit, choose all, export, confirm: the four objective notes go into one PDF.
        View objective = ((androidx.fragment.app.FragmentActivity) notes).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LearnNoteFragment).findFirst().get().getView();
        Screens.tap(objective.findViewById(R.id.tv_export));
        Screens.tap(objective.findViewById(R.id.tv_check_all));
        Screens.tap(objective.findViewById(R.id.tv_out));
        ShadowLooper.idleMainLooper();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Server.await("export", () -> server.records.list("mine.exports").size() == 1);
        String pdf = Server.pdfText(server.baseUrl() + "mine/export/" + server.records.list("mine.exports").get(0).get("id").getAsString() + ".pdf");
        assertTrue(pdf.contains("笔记本") && pdf.contains("注意因果关系的判断") && pdf.contains("社会危害性是犯罪的本质特征")
                && pdf.contains("附加刑：罚金、剥夺政治权利、没收财产") && pdf.contains("善意取得：善意、合理价格、已交付") && !pdf.contains("案例分析先定性再定量"));

        // 主观题: a law's row opens its noted homework, with the note on it.
        click(root, "主观题");
        View subjective = ((androidx.fragment.app.FragmentActivity) notes).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.pelrolio.judicial.fragment.LearnNoteSubFragment).findFirst().get().getView();
        awaitShows(subjective, "民法", "刑法");
        // The arrow is hidden on these rows: the count still stands right of the law, clear of it.
        TextView law = find(subjective, "民法"), count = ((View) law.getParent()).findViewById(R.id.tv_num);
        assertTrue(law.getWidth() > 0 && count.getLeft() >= law.getRight());
        click(subjective, "民法");
        awaitShows(Screens.open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView(), "合同效力的判断顺序");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void noteOnASpartaPracticeQuestionOpensAgainFromTheClassNotes() {
        server.records.add("myClasses", obj("userId", "1001", "classId", "13"));
        Server.signIn("13800000001", "123456");
        View learn = learnTab();
        awaitShows(learn, "斯巴达集训一班");
        fingerOn(find(learn, "斯巴达集训一班"));
        View sparta = Screens.open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
        awaitShows(sparta, "课后作业", "班级笔记");
        click(sparta, "课后作业");
        View homework = Screens.open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
        awaitShows(homework, "刑法总论课后练习（三）");
        click(homework, "刑法总论课后练习（三）", R.id.aihl_start);
        Activity report = Screens.open(handIn(shadowOf(app).getNextStartedActivity(), "q6051", "刑事责任年龄"));
        Screens.tap(report.findViewById(R.id.report_analyze_all));
        androidx.fragment.app.FragmentActivity analysis = (androidx.fragment.app.FragmentActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        Server.await("the question", () -> question(analysis, "q6051") != null);
        View page = question(analysis, "q6051").getView();

        // 添加笔记: an empty note is refused; a written one is kept.
        Screens.tap(page.findViewById(R.id.tv_add_note));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.den_save));
        awaitShows(analysis.getWindow().getDecorView(), "保存失败");
        Screens.tap(page.findViewById(R.id.tv_add_note));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.den_note_edit)).setText("主体要件看年龄和能力");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.den_save));
        awaitShows(analysis.getWindow().getDecorView(), "编辑笔记", "主体要件看年龄和能力");

        // 班级笔记: 刑法 holds it under its homework, whose row opens the question with the note.
        click(sparta, "班级笔记");
        Activity notes = Screens.open(shadowOf(app).getNextStartedActivity());
        View objective = ((androidx.fragment.app.FragmentActivity) notes).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LearnNoteFragment).findFirst().get().getView();
        awaitShows(objective, "刑法", "4题");
        click(objective, "刑法");
        awaitShows(objective, "刑法总论课后练习（三）");
        click(objective, "刑法总论课后练习（三）");
        androidx.fragment.app.FragmentActivity again = (androidx.fragment.app.FragmentActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        Server.await("the noted question", () -> question(again, "q6051") != null);
        awaitShows(again.getWindow().getDecorView(), "/1", "主体要件看年龄和能力");
        // 编辑笔记: what is typed goes after the note's last word.
        Screens.tap(question(again, "q6051").getView().findViewById(R.id.tv_add_note));
        TextView edit = ShadowDialog.getLatestDialog().findViewById(R.id.den_note_edit);
        edit.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("，罪过看故意过失", 1);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.den_save));
        awaitShows(again.getWindow().getDecorView(), "主体要件看年龄和能力，罪过看故意过失");
    }

    @Test
    public void freeTrialClassListsItsLessonsAndPlaysTheReplayOfOne() {
        Server.signIn("13800000001", "123456");
        Bundle bundle = new Bundle();
        bundle.putString("title", "精选试听");
        bundle.putString("class_id", "21");
        View trial = route("freeClass", bundle).getWindow().getDecorView();
        awaitShows(trial, "精选试听", "法考入门第一讲：怎么学", "法考入门第二讲：考什么");
        // Both lessons are over: each offers its replay; a free lesson's room needs no bought class.
        click(trial, "法考入门第二讲：考什么", R.id.fl_learn);
        Server.await("the replay screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent replay = shadowOf(app).getNextStartedActivity();
        assertEquals(ReplayPlayActivity.class.getName(), replay.getComponent().getClassName());
        String shown = findView(Robolectric.buildActivity(ReplayPlayActivity.class, replay).setup().get()
                .getWindow().getDecorView(), TextView.class).getText().toString();
        assertTrue(shown, shown.contains("回放：RC5102") && shown.contains("房间：CC7F03"));
        assertEquals("2", server.records.first("live.entries", "userId", "1001").get("status").getAsString());
    }

    @Test
    public void studyHistoryFromMyPageLoadsItsNextPageWhenPulledUpAtItsEndAndOpensThePlayer() {
        Server.signIn("13800000002", "654321");
        Activity main = mainScreen();
        Screens.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_bottom)).getChildAt(0)).getChildAt(4));
        Screens.tap(main.findViewById(R.id.mine_new_records));
        Activity history = Screens.open(shadowOf(app).getNextStartedActivity());
        View root = history.getWindow().getDecorView();
        // The user's 11 played lessons, ten a page: the newest ten, then the oldest at the list's end.
        awaitShows(root, "犯罪未遂", "物权真题精析");
        RecyclerView list = history.findViewById(R.id.recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        Screens.drag(list, -400);
        awaitShows(root, "代理制度");
        assertEquals(11, list.getAdapter().getItemCount());
        Screens.drag(list, -400);
        awaitShows(root, "暂无更多数据");
        assertEquals(11, list.getAdapter().getItemCount());
        // The oldest lesson opens in the player.
        click(root, "代理制度", R.id.ll_root);
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals("v3", player.getStringExtra("mediaId"));
        assertEquals("c1", player.getStringExtra("classId"));
    }

    @Test
    public void webPageFromTheServerOpensAppScreensThroughItsBridge() throws Exception {
        Server.signIn("13800000001", "123456");
        Bundle bundle = new Bundle();
        bundle.putString("url", server.baseUrl() + "files/home/news.html");
        bundle.putString("title", "法考资讯");
        Activity page = route("MyWebViewActivity", bundle);
        awaitShows(page.getWindow().getDecorView(), "法考资讯");
        android.webkit.WebView web = findView(page.getWindow().getDecorView(), android.webkit.WebView.class);
        assertEquals(server.baseUrl() + "files/home/news.html", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        java.lang.reflect.Method player = bridge.getClass().getMethod("go360Player", String.class);
        player.setAccessible(true);
        player.invoke(bridge, "21");
        assertEquals("21", shadowOf(app).getNextStartedActivity().getStringExtra("classId"));
        java.lang.reflect.Method feedback = bridge.getClass().getMethod("postMessage");
        feedback.setAccessible(true);
        feedback.invoke(bridge);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("MineFeedbackActivity"));
    }

    @Test
    public void webPageBridgeServesNoThirdPartyPageItsLinksLeadTo() throws Exception {
        Server.signIn("13800000001", "123456");
        String news = server.baseUrl() + "files/home/news.html";
        Bundle bundle = new Bundle();
        bundle.putString("url", news);
        bundle.putString("title", "法考资讯");
        Activity page = route("MyWebViewActivity", bundle);
        android.webkit.WebView web = findView(page.getWindow().getDecorView(), android.webkit.WebView.class);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        java.lang.reflect.Method player = bridge.getClass().getMethod("go360Player", String.class);
        player.setAccessible(true);
        // A link of the page leads to another site, whose call of the bridge opens nothing.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/a.html");
        ShadowLooper.idleMainLooper();
        player.invoke(bridge, "21");
        assertNull(shadowOf(app).getNextStartedActivity());
        // A link back to the app's page: the bridge serves it again.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, news);
        ShadowLooper.idleMainLooper();
        player.invoke(bridge, "21");
        assertEquals("21", shadowOf(app).getNextStartedActivity().getStringExtra("classId"));
    }

    @Test
    public void newsTabBridgeServesNoThirdPartyPageItsLinksLeadTo() throws Exception {
        Server.signIn("13800000001", "123456");
        View home = mainScreen().getWindow().getDecorView();
        awaitShows(home, "法考资讯");
        click(home, "法考资讯");
        Server.await("the news page", () -> findView(home, com.pelrolio.app.widgets.ProgressWebView.class) != null
                && shadowOf(findView(home, com.pelrolio.app.widgets.ProgressWebView.class)).getJavascriptInterface("android") != null);
        android.webkit.WebView web = findView(home, com.pelrolio.app.widgets.ProgressWebView.class);
        assertEquals(server.baseUrl() + "files/home/news.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        java.lang.reflect.Method player = bridge.getClass().getMethod("go360Player", String.class);
        player.setAccessible(true);
        // A link of the tab's page leads to another site, whose call of the bridge opens nothing.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/a.html");
        ShadowLooper.idleMainLooper();
        player.invoke(bridge, "21");
        assertNull(shadowOf(app).getNextStartedActivity());
        // A link back to the app's page: the bridge serves it again.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "files/home/news.html");
        ShadowLooper.idleMainLooper();
        player.invoke(bridge, "21");
        assertEquals("21", shadowOf(app).getNextStartedActivity().getStringExtra("classId"));
    }

    static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private int favourites(String itemId) {
        ShadowLooper.idleMainLooper();
        return server.records.where("mine.collections", r -> r.get("userId").getAsString().equals("1001")
                && r.get("itemId").getAsString().equals(itemId)).size();
    }

    // ---- helpers ----

    private Activity mainScreen() {
        // The system binds the main screen's use-time service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppUseTimeService.class),
                Robolectric.setupService(AppUseTimeService.class).onBind(null));
        assertTrue(UIRouter.getInstance().openUri(app, "DDComp://app/mainActivity", null));
        Activity main = Screens.open(shadowOf(app).getNextStartedActivity());
        assertTrue(main instanceof MainActivity);
        return main;
    }

    private View learnTab() {
        Activity main = mainScreen();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_bottom)).getChildAt(0);
        Screens.tap(tabs.getChildAt(1));
        return main.getWindow().getDecorView();
    }

    private Activity route(String path, Bundle bundle) {
        assertTrue(path, UIRouter.getInstance().openUri(app, "DDComp://app/" + path, bundle));
        return Screens.open(shadowOf(app).getNextStartedActivity());
    }

    /** Waits until every text shows; on timeout names the ones that don't. */
    static void awaitShows(View root, String... texts) {
        try {
            // The page's clock moves on as it polls, so its delayed posts and layout frames run.
            Server.await("texts", () -> {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                return java.util.Arrays.stream(texts).allMatch(t -> shows(root, t));
            });
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + java.util.Arrays.stream(texts).filter(t -> !shows(root, t))
                    .collect(java.util.stream.Collectors.toList()) + " among " + dump(root, new StringBuilder()));
        }
    }

    static StringBuilder dump(View v, StringBuilder sb) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(v.isShown() ? "" : "(hidden)").append(((TextView) v).getText()).append("|");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb);
        return sb;
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    /** Clicks the row that shows the text: the view with the id in it, else its nearest clickable ancestor. */
    static void click(View root, String text, int... id) {
        TextView label = find(root, text);
        assertNotNull("no \"" + text + "\" shown", label);
        View v = label;
        while (v != null && (id.length > 0 ? v.findViewById(id[0]) == null : !v.hasOnClickListeners())) {
            if (id.length == 0 && v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing to click for \"" + text + "\"", v);
        Screens.tap(id.length > 0 ? v.findViewById(id[0]) : v);
    }

    /** A finger put down at (x, y) in the view's window and drawn dx sideways (0: a tap). */
    static void finger(View view, float x, float y, float dx) {
        View window = view.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; dx != 0 && i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 16 * i, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap (down and up) on the middle of the view, handed to its window. */
    static void fingerOn(View view) {
        Screens.assertReadable(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
