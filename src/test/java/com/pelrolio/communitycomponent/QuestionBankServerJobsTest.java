package com.pelrolio.communitycomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.service.AppUseTimeService;
import com.pelrolio.communitycomponent.activity.TkBlackListActivity;
import com.pelrolio.communitycomponent.activity.TkObjectiveQuestion2023Activity;
import com.pelrolio.communitycomponent.db.ObjectiveDao;
import com.pelrolio.communitycomponent.fragment.TkNewHomeFragment;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.net.RetrofitService;
import com.pelrolio.communitycomponent.util.TkPreferencesUtil;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Records;
import stubserver.StubServer;

/**
 * The question bank's features on the stand-in server, each reached from the 题库 tab of the main
 * screen (or the screen that tab opens): what the server's records hold shows, and the result of
 * each action comes back from what the server computed.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that lists lay out all of the few records they show
@Config(application = AppApplication.class, qualifiers = "w400dp-h1600dp")
public class QuestionBankServerJobsTest {

    private StubServer server;
    private Context app;
    private MainActivity main;

    @Before
    public void startServer() {
        server = Server.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Signs in, opens the main screen and taps 题库; waits for the bank's silent sign-in. */
    private TkNewHomeFragment openBankTab() {
        // the main screen binds its use-time service, as the system would answer the bind
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AppUseTimeService.class),
                Robolectric.buildService(AppUseTimeService.class).create().get().onBind(null));
        Server.signIn("13800000001", "123456");
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        CommonTabLayout tabs = main.findViewById(com.pelrolio.judicial.R.id.tl_bottom);
        Screens.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        ShadowLooper.idleMainLooper();
        TkNewHomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TkNewHomeFragment) home = (TkNewHomeFragment) f;
        }
        // the first screen of a test run loads most of the app's classes: give the sign-in longer
        for (int i = 0; ; i++) {
            try {
                Server.await("the bank's sign-in", () -> "1001".equals(TkPreferencesUtil.getTkUserId(app)));
                break;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Server.await("the bank's permissions", () -> com.pelrolio.library.utils.SharePreferencesUtil
                .getPreferences("sp_user_permission", "", app).contains("JYB"));
        return home;
    }

    /** Waits until the condition holds, letting the clock run (frames, posted and delayed work). */
    static void await(String what, java.util.function.BooleanSupplier condition) {
        Server.await(what, () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Waits (letting frames be drawn) until the view shows each of the texts. */
    static void awaitShown(String what, View view, String... texts) {
        try {
            Server.await(what, () -> {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                for (String t : texts) if (!Screens.shows(view, t)) return false;
                return true;
            });
        } catch (AssertionError e) {
            dump(view, "");
            throw e;
        }
    }

    static void dump(View v, String indent) {
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " shown=" + v.isShown() + " h=" + v.getHeight()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
    }

    /** The shown text view with that text, or null. */
    static android.widget.TextView find(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text in the newest showing dialog that has it (once its views are laid out). */
    static void tapInDialog(String text) {
        View[] found = new View[1];
        Server.await("\"" + text + "\" in a dialog", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing()) found[0] = findAny(shown.get(i).getWindow().getDecorView(), text);
            }
            return found[0] != null;
        });
        Screens.tap(found[0]);
    }

    static View findAny(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findAny(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) that shows the text. */
    static View row(View view, String text) {
        View v = find(view, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The first page view (ViewPager) in the view's tree, or null. */
    static androidx.viewpager.widget.ViewPager pager(View view) {
        if (view instanceof androidx.viewpager.widget.ViewPager) return (androidx.viewpager.widget.ViewPager) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text reads on its picture background: a contrast of 3 or more between the two colours. */
    static void assertReadableOnPicture(android.widget.TextView text) {
        Screens.assertReadable(text);
        android.graphics.Bitmap back = ((android.graphics.drawable.BitmapDrawable) text.getBackground()).getBitmap();
        assertTrue(text.getText() + " can't be read", contrast(text.getCurrentTextColor(), back.getPixel(back.getWidth() / 2, back.getHeight() / 2)) >= 3);
    }

    static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    static double luminance(int color) {
        double[] c = {android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color)};
        for (int i = 0; i < 3; i++) c[i] = c[i] / 255 <= 0.03928 ? c[i] / 255 / 12.92 : Math.pow((c[i] / 255 + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** The page of the bank home's objective (zkgType 2) or subjective (1) law list. */
    static View lawPage(TkNewHomeFragment home, int zkgType) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("zkgType") == zkgType) return f.requireView();
        }
        throw new AssertionError("no law page " + zkgType);
    }

    static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the activity has started another, and returns its intent. */
    static Intent awaitStarted(String what, Activity from) {
        Intent[] started = new Intent[1];
        Server.await(what, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Taps 复制链接 in the export's dialog: the PDF at the copied address, as text. */
    private String copiedPdf() throws java.io.IOException {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        java.util.function.Supplier<String> copied = () -> clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : "";
        String before = copied.get();
        tapInDialog("复制链接");
        await("the copied address", () -> !copied.get().equals(before));
        return Server.pdfText(copied.get());
    }

    /** Taps an entry of the bank's home and opens the screen it starts. */
    private Activity tap(TkNewHomeFragment home, int id) {
        Screens.tap(home.requireView().findViewById(id));
        return Screens.open(shadowOf(main).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void bankHomeSignsInWithTheAppSessionAndShowsStatisticsAndLawProgress() {
        TkNewHomeFragment home = openBankTab();
        assertTrue(RetrofitService.getInstance(app).getCookieJar()
                .loadForHdRequest(false, "127.0.0.1", "/hdapp/a/").stream().anyMatch(c -> c.name().equals("SESSION")));
        View page = home.requireView();
        // the pages asked for law progress before the bank's session was there: pull to refresh
        home.onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) page.findViewById(R.id.refresh_layout));
        // user 1001's records: one of the three 民法 and one of the two 刑法 questions answered
        awaitShown("law progress", page, "民法", "1/3题", "刑法", "1/2题");
        // two answers on two days, one of them right; each figure under its label
        awaitShown("statistics", page, "50%", "做题天数", "做题数", "正确率");
        assertEquals("2", ((android.widget.TextView) page.findViewById(R.id.tv_today_do_day)).getText().toString());
        assertEquals("2", ((android.widget.TextView) page.findViewById(R.id.tv_today_do_num)).getText().toString());
        // 模拟 / 真题: one row of choices on the phone's first screen; the tapped one is selected
        View laws = lawPage(home, 2);
        View mock = laws.findViewById(R.id.tv_mn), real = laws.findViewById(R.id.tv_zt);
        Screens.tap(mock);
        int[] at = new int[2];
        mock.getLocationOnScreen(at);
        assertTrue("模拟 is below the screen", at[1] + mock.getHeight() <= mock.getResources().getDisplayMetrics().heightPixels);
        assertEquals(mock.getTop(), real.getTop());
        assertTrue(mock.isSelected() && !real.isSelected());
        Screens.tap(real);
        assertTrue(real.isSelected() && !mock.isSelected());
        awaitShown("the real-exam progress", laws, "民法", "1/3题");
    }

    @Test
    public void objectiveChapterPracticeIsScoredByTheServer() {
        TkNewHomeFragment home = openBankTab();
        View laws = lawPage(home, 2);
        awaitShown("laws", laws, "民法", "刑法");
        Screens.tap(row(laws, "民法"));
        Activity chapters = Screens.open(shadowOf(main).getNextStartedActivity());
        View list = chapters.getWindow().getDecorView();
        awaitShown("chapters", list, "民法总则", "物权", "0/2题", "1/1题");
        Screens.tap(row(list, "民法总则").findViewById(R.id.ll_root));
        TkObjectiveQuestion2023Activity practice =
                (TkObjectiveQuestion2023Activity) Screens.open(shadowOf(chapters).getNextStartedActivity());
        View page = practice.getWindow().getDecorView();
        awaitShown("the first question", page, "效力待定");
        // the bar's settings icon opens the reading panel; 大 (a clear tap area over its column) saves the size
        ViewGroup menu = practice.findViewById(R.id.iqb_right_menu_layout);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (Integer.valueOf(R.attr.tk_icon_question_setting).equals(menu.getChildAt(i).getTag())) Screens.tap(menu.getChildAt(i));
        }
        android.widget.PopupWindow reading = shadowOf((android.app.Application) app).getLatestPopupWindow();
        awaitShown("the reading panel", reading.getContentView(), "字体大小", "小", "中", "大", "阅读主题", "白天", "护眼", "夜间");
        View large = reading.getContentView().findViewById(R.id.btn_size_3);
        Screens.assertReadable((View) large.getParent());
        large.performClick();
        assertEquals(2, (int) com.pelrolio.library.utils.SharePreferencesUtil.getPreferences("text_size", 0, app));
        reading.dismiss();
        // each option's letter beside its words
        View option = row(page, "效力待定");
        assertEquals(option.findViewById(R.id.ioo_option_xx).getTop(), option.findViewById(R.id.ioo_option_content).getTop());
        Screens.tap(option);
        ((androidx.viewpager.widget.ViewPager) practice.findViewById(R.id.aoq_vp)).setCurrentItem(1);
        awaitShown("the second question", page, "有限责任公司");
        Screens.tap(row(page, "有限责任公司"));
        practice.changeQuestionCard(true);
        ShadowLooper.idleMainLooper();
        Screens.tap(practice.findViewById(R.id.foc_submit));

        Activity report = Screens.open(awaitStarted("the report", practice));
        // C is right; A of the answer AC is wrong; nothing left unanswered
        assertEquals("1", text(report, R.id.aar_tv_round_1));
        assertEquals("1", text(report, R.id.aar_tv_round_2));
        assertEquals("0", text(report, R.id.aar_tv_round_3));
        assertEquals(1, server.records.where("bank.errors", e -> "KG2".equals(Records.str(e, "questionId"))).size());
        assertEquals(4, server.records.where("bank.answers", "userId", "1001").size());

        // a question practised (and so kept by the app) changes in the records: the next opening of
        // the bank asks what changed since its last check and drops that question's cached copy
        assertTrue(ObjectiveDao.getObjectiveQuestionEntity("KG1") != null && ObjectiveDao.getObjectiveQuestionEntity("KG2") != null);
        com.google.gson.JsonObject changed = server.records.byId("bank.objectiveQuestions", "KG1");
        changed.addProperty("content", "甲（十六周岁）未经父母同意购买一台笔记本电脑，该合同的效力如何？");
        changed.addProperty("updateTime", System.currentTimeMillis());
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        Screens.tap(((ViewGroup) ((CommonTabLayout) main.findViewById(com.pelrolio.judicial.R.id.tl_bottom)).getChildAt(0)).getChildAt(3));
        await("the changed question's cached copy dropped", () -> ObjectiveDao.getObjectiveQuestionEntity("KG1") == null);
        assertTrue(ObjectiveDao.getObjectiveQuestionEntity("KG2") != null);
    }

    @Test
    public void objectiveReportOfAPastPracticeRedoesItsWrongQuestions() {
        // 提问 is for objective VIP members: the test grants VIP
        com.google.gson.JsonObject grant = new com.google.gson.JsonObject();
        grant.addProperty("userId", "1001");
        grant.addProperty("role", "KGVIP");
        grant.addProperty("value", "1");
        server.records.add("bank.userRoles", grant);
        TkNewHomeFragment home = openBankTab();
        // as the home's "continue" row and the practice history open a submitted practice
        Go2Question.toKgtAnswerReport(main, "ZTSS_ZT", "R1");
        Activity report = Screens.open(shadowOf(main).getNextStartedActivity());
        awaitShown("the report", report.getWindow().getDecorView(), "智能练习");
        assertEquals("1", text(report, R.id.aar_tv_round_1));
        assertEquals("1", text(report, R.id.aar_tv_round_2));
        Screens.tap(report.findViewById(R.id.aar_tv_analysis_error));
        Activity redo = Screens.open(awaitStarted("the wrong questions", report));
        awaitShown("the wrong question", redo.getWindow().getDecorView(), "抢劫罪");
        // 提问 on the question under review: kept as a card of 我的提问
        Screens.tap(find(redo.getWindow().getDecorView(), "提问"));
        String ask = "已满十四周岁不满十六周岁的人为什么对抢劫罪负刑事责任，对盗窃罪却不负？";
        ((android.widget.EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.daq_editView)).setText(ask);
        tapInDialog("提交");
        await("the question kept", () -> server.records.first("bank.askCards", "content", ask) != null);
        assertEquals("犯罪构成", Records.str(server.records.first("bank.askCards", "content", ask), "chapterName"));
        // and listed in 我的提问 (the VIP page's top bar) under the question asked about
        Activity vip = tap(home, R.id.tv_vip);
        Screens.tap(vip.findViewById(R.id.ib_rightTxt));
        awaitShown("the question listed", Screens.open(shadowOf(vip).getNextStartedActivity()).getWindow().getDecorView(),
                "已满十四周岁不满十六周岁的人，对下列哪一犯罪应当负刑事责任？");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void subjectiveAnswerIsGradedFromTheScoringPoints() {
        // AI grading of real-exam questions is bought (ZTAI): the test grants it
        com.google.gson.JsonObject grant = new com.google.gson.JsonObject();
        grant.addProperty("userId", "1001");
        grant.addProperty("role", "ZTAI");
        grant.addProperty("value", "1");
        server.records.add("bank.userRoles", grant);
        TkNewHomeFragment home = openBankTab();
        View laws = lawPage(home, 1);
        awaitShown("laws", laws, "民法", "刑法");
        Screens.tap(row(laws, "民法"));
        Activity years = Screens.open(shadowOf(main).getNextStartedActivity());
        awaitShown("years", years.getWindow().getDecorView(), "2023年", "2022年");
        // the user picks AI grading in the 批改方式 popup
        Screens.tap(years.findViewById(R.id.ll_correct_type));
        View choices = shadowOf((android.app.Application) app).getLatestPopupWindow().getContentView();
        awaitShown("the 批改方式 choices", choices, "自主批阅", "填空批阅");
        Screens.tap(find(choices, "AI批阅"));
        Screens.tap(row(years.getWindow().getDecorView(), "2023年").findViewById(R.id.tv_year));
        Activity question = Screens.open(shadowOf(years).getNextStartedActivity());
        View page = question.getWindow().getDecorView();
        await("the question", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            View edit = page.findViewById(R.id.et_sub_zz_answer);
            return edit != null && edit.isShown();
        });
        ((android.widget.EditText) page.findViewById(R.id.et_sub_zz_answer)).setText("合同效力待定，因为甲是限制民事行为能力人。");
        Screens.tap(page.findViewById(R.id.tv_submit));
        tapInDialog("确认提交");
        // two of the three scoring points of the 6-point sub-question, none of the other 4-point one's
        awaitShown("the grading", page, "4", " /6", "/10");
        assertEquals(1, server.records.where("bank.subjectiveRecords", "userId", "1001").size());
        // the question has 配套资料, which only the subjective VIP (ZGVIP) opens: this user sees no entry
        assertTrue("配套资料 entry shown", !page.findViewById(R.id.rl_analysis_means).isShown());

        // the user buys the subjective VIP (the test grants it) and pulls the bank home to refresh
        com.google.gson.JsonObject vip = grant.deepCopy();
        vip.addProperty("role", "ZGVIP");
        server.records.add("bank.userRoles", vip);
        home.onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) home.requireView().findViewById(R.id.refresh_layout));
        await("the VIP permission", () -> com.pelrolio.communitycomponent.util.UserPerHelper.hasZGVIP(app));
        // 模拟题: the law's chapters that have mock subjective questions, and a chapter's question
        awaitShown("the 模拟/真题 choices", laws, "真题", "模拟");
        Screens.tap(find(laws, "模拟"));
        // 民法's two mock questions, none of them answered yet
        awaitShown("the laws' mock questions", laws, "0/2题");
        Screens.tap(row(laws, "民法"));
        Activity chapters = Screens.open(shadowOf(main).getNextStartedActivity());
        awaitShown("chapters", chapters.getWindow().getDecorView(), "民法总则", "物权");
        Screens.tap(row(chapters.getWindow().getDecorView(), "民法总则").findViewById(R.id.ll_root));
        Activity mock = Screens.open(shadowOf(chapters).getNextStartedActivity());
        View mockPage = mock.getWindow().getDecorView();
        await("the mock question", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            View edit = mockPage.findViewById(R.id.et_sub_zz_answer);
            return edit != null && edit.isShown();
        });
        assertNull(find(mockPage, "配套资料"));
        ((android.widget.EditText) mockPage.findViewById(R.id.et_sub_zz_answer)).setText("合同有效。");
        Screens.tap(mockPage.findViewById(R.id.tv_submit));
        tapInDialog("确认提交");
        // the self-score (自主批阅): − and + show their own signs, + adds a point and − takes it back
        awaitShown("the self-score", mockPage, "自评得分");
        android.widget.ImageView minus = mockPage.findViewById(R.id.iv_correct_delete), plus = mockPage.findViewById(R.id.iv_correct_add);
        assertTrue(!((android.graphics.drawable.BitmapDrawable) minus.getDrawable()).getBitmap()
                .sameAs(((android.graphics.drawable.BitmapDrawable) plus.getDrawable()).getBitmap()));
        android.widget.TextView points = mockPage.findViewById(R.id.tv_correct_num);
        // the held score shows at once: 2 of 4 (有效)
        assertEquals("2", points.getText().toString());
        Screens.tap(plus);
        int given = Integer.parseInt(points.getText().toString());
        Screens.tap(minus);
        assertEquals(String.valueOf(given - 1), points.getText().toString());
        // the VIP sees the question's 配套资料 entry; it opens this question's material
        awaitShown("the 配套资料 entry", mockPage, "配套资料");
        // the question also has a 记忆口诀 whose two blanks share one answer
        com.google.gson.JsonObject rhyme = new com.google.gson.JsonObject();
        rhyme.addProperty("id", "M9");
        rhyme.addProperty("questionId", "204");
        rhyme.addProperty("className", "记忆口诀");
        rhyme.addProperty("content", "{十六}周岁以上、以自己的劳动收入为主要生活来源的未成年人，视为完全民事行为能力人；已满{十六}周岁的人犯罪，应当负刑事责任。");
        server.records.add("bank.materials", rhyme);
        Screens.tap(((View) find(mockPage, "配套资料").getParent()));
        Activity material = Screens.open(awaitStarted("the material", mock));
        awaitShown("the question's material", material.getWindow().getDecorView(), "考点精讲",
                "\u3000\u3000以自己的劳动收入为主要生活来源的十六周岁以上的未成年人，视为完全民事行为能力人。");
        // 记忆模式: the user fills the two blanks differently and hands them in: each blank shows its own entry
        View rhymeRow = row(material.getWindow().getDecorView(), "记忆口诀");
        View tab = find(rhymeRow, "记忆模式");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        Screens.tap(tab);
        ViewGroup blanks = rhymeRow.findViewById(R.id.fill_textview);
        String[] entries = {"十六", "十八"};
        for (int i = 0, n = 0; i < blanks.getChildCount(); i++) {
            if (blanks.getChildAt(i) instanceof android.widget.EditText) ((android.widget.EditText) blanks.getChildAt(i)).setText(entries[n++]);
        }
        Screens.tap(rhymeRow.findViewById(R.id.tv_submit));
        String result = ((android.widget.TextView) rhymeRow.findViewById(R.id.tv_remember_result)).getText().toString();
        assertTrue(result, result.contains("< 十六 >") && result.contains("< 十八 >"));
    }

    @Test
    public void errorBookListsWrongQuestionsAndTheBlacklistGivesQuestionsBack() throws java.io.IOException {
        TkNewHomeFragment home = openBankTab();
        Activity errors = tap(home, R.id.tv_ctb);
        awaitShown("the error book", errors.getWindow().getDecorView(), "民法", "刑法");
        // 导出错题 with nothing chosen is refused; all chosen, the copied address gives a PDF of the chosen questions
        Screens.tap(find(errors.getWindow().getDecorView(), "导出错题"));
        Screens.tap(find(errors.getWindow().getDecorView(), "导出错题"));
        awaitShown("the refusal", errors.getWindow().getDecorView(), "还未选择任何题目！");
        Screens.tap(find(errors.getWindow().getDecorView(), "全选"));
        Screens.tap(find(errors.getWindow().getDecorView(), "导出错题"));
        tapInDialog("确定");
        String pdf = copiedPdf();
        assertTrue(pdf.contains("错题本") && pdf.contains("已满十四周岁不满十六周岁的人") && pdf.contains("诉讼时效期间届满后"));
        Activity favourites = tap(home, R.id.tv_scb);
        awaitShown("the favourites", favourites.getWindow().getDecorView(), "民法", "刑法");
        Screens.tap(find(favourites.getWindow().getDecorView(), "导出收藏"));
        Screens.tap(find(favourites.getWindow().getDecorView(), "全选"));
        Screens.tap(find(favourites.getWindow().getDecorView(), "导出收藏"));
        tapInDialog("确定");
        pdf = copiedPdf();
        assertTrue(pdf.contains("收藏本") && pdf.contains("甲八周岁，用压岁钱") && pdf.contains("下列哪一项属于附加刑？") && !pdf.contains("诉讼时效"));

        TkBlackListActivity blacklist = (TkBlackListActivity) tap(home, R.id.tv_hmd);
        View page = blacklist.getWindow().getDecorView();
        awaitShown("the blacklist", page, "民法", "行政法");
        Screens.tap(blacklist.findViewById(R.id.ib_rightbtn));
        Screens.tap(find(page, "全选"));
        Screens.tap(find(page, "删除"));
        tapInDialog("确定");
        await("the removal", () -> server.records.where("bank.blacklist", "userId", "1001").isEmpty());
        await("the reloaded blacklist", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return !Screens.shows(page, "行政法");
        });
    }

    @Test
    public void realExamVolumeByYearIsPractisedAndScored() {
        TkNewHomeFragment home = openBankTab();
        Activity exams = tap(home, R.id.tv_nbzt);
        View page = exams.getWindow().getDecorView();
        // user 1001 answered one question of each of the two volumes that hold it
        awaitShown("the volumes", page, "2023年", "2022年", "试卷二", "0/1题", "1/3题");
        Screens.tap(row(page, "试卷二").findViewById(R.id.fl_past_exam_root));
        TkObjectiveQuestion2023Activity practice =
                (TkObjectiveQuestion2023Activity) Screens.open(awaitStarted("the volume", exams));
        View questions = practice.getWindow().getDecorView();
        awaitShown("the question", questions, "听证");
        Screens.tap(row(questions, "听证"));
        // as the answer card's 交卷 does
        practice.submitQuestion();
        Activity report = Screens.open(awaitStarted("the report", practice));
        assertEquals("1", text(report, R.id.aar_tv_round_1));
        assertEquals("0", text(report, R.id.aar_tv_round_2));
        assertTrue(Screens.shows(report.getWindow().getDecorView(), "2023年试卷二"));

        // 主观题 lists the years that have real-exam (ZT) questions: 2026's are mock ones, so it isn't listed
        Screens.tap((View) find(exams.findViewById(R.id.tab_layout), "主观题").getParent());
        View years = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) exams).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelrolio.communitycomponent.fragment.TkPastExamSubjectiveFragment) years = f.requireView();
        }
        awaitShown("the subjective years", years, "2023年", "0/2题", "2022年", "0/1题");
        assertTrue(!Screens.shows(years, "2026年"));
        Screens.tap(row(years, "2023年").findViewById(R.id.ll_root));
        Activity paper = Screens.open(awaitStarted("the year's paper", exams));
        // the paper opens with the year's two questions, its badge reads the kind of question
        awaitShown("the year's questions", paper.getWindow().getDecorView(), "案例分析题", "/2");
    }

    @Test
    public void searchFindsQuestionsByAWordAndAnEmptyWordIsRefused() {
        // ten more questions that name the word: the search asks no page and lists all 13 matches
        for (int i = 1; i <= 10; i++) {
            com.google.gson.JsonObject copy = server.records.byId("bank.objectiveQuestions", "KG1").deepCopy();
            copy.addProperty("id", "KGS" + i);
            server.records.add("bank.objectiveQuestions", copy);
        }
        TkNewHomeFragment home = openBankTab();
        Activity search = tap(home, R.id.tv_home_search);
        android.widget.EditText word = search.findViewById(R.id.et_search);
        word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        awaitShown("the refusal", search.getWindow().getDecorView(), "请输入要搜索的关键词");
        word.setText("效力");
        word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // twelve objective questions and one subjective question name it, the subjective one last
        awaitShown("the results", search.getWindow().getDecorView(), "甲八周岁，用压岁钱购买价值五千元的游戏机，该买卖合同的效力为：");
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.recycler_view);
        assertEquals(13, list.getAdapter().getItemCount());
        list.scrollToPosition(12);
        awaitShown("the last result", list, "主观题");
    }

    @Test
    public void questionErrorReportIsKeptByTheServer() {
        openBankTab();
        // as the question page's 纠错 entry opens it for the question on screen
        main.startActivity(new Intent(app, com.pelrolio.communitycomponent.activity.TkQuestionFeedActivity.class)
                .putExtras(com.pelrolio.communitycomponent.activity.TkQuestionFeedActivity.getBundle("1", "KG1")));
        Activity feed = Screens.open(shadowOf(main).getNextStartedActivity());
        await("the error types", () -> server.log().stream().anyMatch(l -> l.contains("problemfeedback/errortype/list")));
        Screens.tap(feed.findViewById(R.id.maqf_select));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tapInDialog("解析有误");
        ((android.widget.EditText) feed.findViewById(R.id.maqf_et)).setText("解析中的法条序号写错了");
        Screens.tap(feed.findViewById(R.id.question_submit_again));
        // the page closes once the server has taken the report
        await("the report", feed::isFinishing);
        assertEquals("2", Records.str(server.records.list("bank.feedback").get(0), "errorType"));
    }

    @Test
    public void smartQuestionSetIsDrawnFromTheChosenLawAndHistoryListsPastSets() {
        TkNewHomeFragment home = openBankTab();
        Activity setup = tap(home, R.id.tv_znct);
        Screens.tap(setup.findViewById(R.id.inte_question_num_20));
        Screens.tap(setup.findViewById(R.id.inte_question_subjects_mf));
        Screens.tap(setup.findViewById(R.id.inte_question_source_zt));
        Screens.tap(setup.findViewById(R.id.intelligence_get_question));
        TkObjectiveQuestion2023Activity practice =
                (TkObjectiveQuestion2023Activity) Screens.open(shadowOf(setup).getNextStartedActivity());
        // 民法's real-exam questions without the blacklisted one: KG1 and KG2
        awaitShown("the set", practice.getWindow().getDecorView(), "效力待定");
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) practice.findViewById(R.id.aoq_vp)).getAdapter().getCount());

        // eleven more sets practised before: 13 records, 10 a page, newest first
        for (int i = 1; i <= 11; i++) {
            com.google.gson.JsonObject rec = server.records.byId("bank.records", "R1").deepCopy();
            rec.addProperty("id", "RS" + i);
            rec.addProperty("title", "智能练习第" + i + "组");
            server.records.add("bank.records", rec);
        }
        Screens.tap(setup.findViewById(R.id.ib_rightbtn));
        Activity history = Screens.open(shadowOf(setup).getNextStartedActivity());
        await("the first page", () -> {
            androidx.recyclerview.widget.RecyclerView rows = history.findViewById(R.id.recycler_view);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10;
        });
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(R.id.recycler_view);
        // a pull up adds the next page, the three oldest, without repeating the first
        Screens.drag(list, -list.getHeight() * 0.8f);
        await("the next page", () -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        awaitShown("the oldest sets", history.getWindow().getDecorView(), "智能练习", "智能组卷");
    }

    @Test
    public void notesAreListedByLawAndExportedAsPdf() throws java.io.IOException {
        TkNewHomeFragment home = openBankTab();
        Activity notes = tap(home, R.id.tv_bjb);
        View page = notes.getWindow().getDecorView();
        awaitShown("the notes", page, "民法", "刑法");
        Screens.tap(find(page, "导出笔记"));
        Screens.tap(find(page, "全选"));
        Screens.tap(find(page, "导出笔记"));
        tapInDialog("确定");
        String pdf = copiedPdf();
        assertTrue(pdf.contains("限制行为能力人的合同：同意或追认后有效。") && pdf.contains("附加刑：罚金、剥夺政治权利、没收财产、驱逐出境。"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void lawArticlesWithNotesAreReadAndCollected() {
        openBankTab();
        // as a law-article note opens its articles (NotesRequestUtils, tType 3)
        com.pelrolio.communitycomponent.entity.QuestionNotesEntity notes = new com.pelrolio.communitycomponent.entity.QuestionNotesEntity();
        notes.setTType("3");
        notes.setLawId("MF");
        notes.setChapterId("MF01");
        com.pelrolio.communitycomponent.util.NotesRequestUtils.INSTANCE.get2QuestionBundle(main, notes);
        Activity articles = Screens.open(shadowOf(main).getNextStartedActivity());
        awaitShown("the articles", articles.getWindow().getDecorView(), "《民法典》第十九条");
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) articles.findViewById(R.id.subjective_vp)).getAdapter().getCount());
        // the back button is at the top, above the articles; the reading settings open on their button
        int[] back = new int[2], pages = new int[2];
        Screens.assertReadable(articles.findViewById(R.id.practice_back));
        articles.findViewById(R.id.practice_back).getLocationOnScreen(back);
        articles.findViewById(R.id.subjective_vp).getLocationOnScreen(pages);
        assertTrue(back[1] + articles.findViewById(R.id.practice_back).getHeight() <= pages[1]);
        // a tap on the blank opens the keyboard (the window's visible part shrinks, as on a phone): the input bar
        // shows below the article, not under it, and its 确定 fills the blank
        ViewGroup page = (ViewGroup) find(articles.getWindow().getDecorView(), "《民法典》第十九条").getParent().getParent().getParent();
        android.widget.TextView question = page.findViewById(R.id.tv_question);
        org.robolectric.shadows.ShadowDisplay display = shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay());
        int height = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay().getHeight();
        shadowOf((android.view.inputmethod.InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setSoftInputVisibilityHandler(shown -> {
            display.setHeight(shown ? height * 6 / 10 : height);
            articles.getWindow().getDecorView().requestLayout();
        });
        ((android.text.Spanned) question.getText()).getSpans(0, question.length(), android.text.style.ClickableSpan.class)[0].onClick(question);
        await("the input bar", () -> page.findViewById(R.id.ll_input_parent).isShown());
        Screens.assertReadable(page.findViewById(R.id.tk_btn_law_input_text));
        android.graphics.Rect bar = new android.graphics.Rect(), article = new android.graphics.Rect();
        page.findViewById(R.id.ll_input_parent).getGlobalVisibleRect(bar);
        ((View) question.getParent().getParent()).getGlobalVisibleRect(article);
        assertTrue(bar + " under " + article, bar.height() > 0 && !android.graphics.Rect.intersects(bar, article));
        ((android.widget.EditText) page.findViewById(R.id.edit_text)).setText("法定代理人");
        Screens.tap(page.findViewById(R.id.tk_btn_law_input_text));
        assertTrue(question.getText().toString().contains("( 法定代理人 )"));
        assertTrue(!Screens.shows(articles.getWindow().getDecorView(), "夜间"));
        Screens.tap(articles.findViewById(R.id.practice_setting));
        awaitShown("the reading settings", shadowOf((android.app.Application) app).getLatestPopupWindow().getContentView(),
                "小", "中", "大", "日间", "夜间", "护眼");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue("the reading settings closed", shadowOf((android.app.Application) app).getLatestPopupWindow().isShowing());
        shadowOf((android.app.Application) app).getLatestPopupWindow().dismiss();
        Screens.tap(articles.findViewById(R.id.practice_collection));
        await("the collection", () -> server.records.where("bank.collections", "questionId", "FT1").isEmpty());
        // the next article has no blank to fill: its text is shown as it is
        ((androidx.viewpager.widget.ViewPager) articles.findViewById(R.id.subjective_vp)).setCurrentItem(1);
        awaitShown("the article without blanks", articles.getWindow().getDecorView(), "《民法典》第一百四十五条",
                "限制民事行为能力人实施的其他民事法律行为经法定代理人同意或者追认后有效。");
        // the notes ball opens the note editor, which is shown again when the screen is re-created (the phone turned)
        View ball = articles.findViewById(R.id.subjective_question_floatBall);
        assertTrue(ball.isShown());
        ball.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        ball.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        await("the note editor", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.popup_notes_edit) != null);
        android.app.Dialog editor = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        articles.recreate();
        await("the note editor again", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != editor
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.popup_notes_edit) != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void memoryBookListsMaterialsByLawAndRemovesThem() throws java.io.IOException {
        TkNewHomeFragment home = openBankTab();
        // without the right, 记忆本 opens its column product (jump type NBTZ: its remarks as rich text)
        Screens.tap(home.requireView().findViewById(R.id.tv_jyb));
        Intent product = awaitStarted("the product page", main);
        assertEquals(com.pelrolio.judicial.activity.CurrencyRichTextActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(Records.str(server.records.first("bank.columnProducts", "code", "JYB"), "remarks"), product.getStringExtra("content"));
        // the memory book is bought (JYB): the test grants it, and the user pulls the bank home to refresh
        com.google.gson.JsonObject grant = new com.google.gson.JsonObject();
        grant.addProperty("userId", "1001");
        grant.addProperty("role", "JYB");
        grant.addProperty("value", "1");
        server.records.add("bank.userRoles", grant);
        home.onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) home.requireView().findViewById(R.id.refresh_layout));
        await("the JYB permission", () -> com.pelrolio.communitycomponent.util.UserPerHelper.hasJYB(app));
        Activity book = tap(home, R.id.tv_jyb);
        awaitShown("the memory book", book.getWindow().getDecorView(), "民法", "刑法");
        // 全选 / 删除 / 导出 show only in edit mode (编辑)
        assertTrue(!book.findViewById(R.id.tv_check_all).isShown() && !book.findViewById(R.id.tv_out).isShown());
        Screens.tap(book.findViewById(R.id.ib_rightTxt));
        Screens.assertReadable(book.findViewById(R.id.tv_out));
        Screens.tap(book.findViewById(R.id.tv_check_all));
        // 导出: a PDF of the chosen materials
        Screens.tap(book.findViewById(R.id.tv_out));
        tapInDialog("确定");
        String pdf = copiedPdf();
        assertTrue(pdf.contains("记忆口诀：纯获利益、相适应，其余同意或追认。") && pdf.contains("相对负刑事责任年龄"));
        Screens.tap(book.findViewById(R.id.tv_check_all));
        Screens.tap(book.findViewById(R.id.tv_delete));
        tapInDialog("确定");
        await("the removal", () -> server.records.where("bank.memory", "userId", "1001").isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void memoryBookSectionOpensUnderItsLaw() {
        TkNewHomeFragment home = openBankTab();
        com.google.gson.JsonObject grant = new com.google.gson.JsonObject();
        grant.addProperty("userId", "1001");
        grant.addProperty("role", "JYB");
        grant.addProperty("value", "1");
        server.records.add("bank.userRoles", grant);
        home.onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) home.requireView().findViewById(R.id.refresh_layout));
        await("the JYB permission", () -> com.pelrolio.communitycomponent.util.UserPerHelper.hasJYB(app));
        Activity book = tap(home, R.id.tv_jyb);
        View page = book.getWindow().getDecorView();
        awaitShown("the memory book", page, "民法", "刑法");
        // a law's title opens its sections; a section (outside edit mode) opens its materials
        Screens.tap(up(find(page, "民法"), R.id.rl_title));
        awaitShown("the law's sections", page, "民法总则");
        Screens.tap(up(find(page, "民法总则"), R.id.rl_root));
        Intent detail = awaitStarted("the section's materials", book);
        assertEquals("MF", detail.getStringExtra(com.pelrolio.communitycomponent.activity.TkRememberBookDetailVpActivity.LAW_ID));
        assertEquals("MF01", detail.getStringExtra(com.pelrolio.communitycomponent.activity.TkRememberBookDetailVpActivity.CHAPTER_ID));
    }

    /** The view or its nearest parent with that id. */
    static View up(View v, int id) {
        while (v.getId() != id) v = (View) v.getParent();
        return v;
    }

    @Test
    public void subjectiveRealExamYearsOfALawAreListedAndOpen() {
        openBankTab();
        // as a law's statistics row (TkHomeFragment) opens it, for 民法
        main.startActivity(new Intent(app, com.pelrolio.communitycomponent.activity.TkSubjectiveZtListActivity.class)
                .putExtra(com.pelrolio.communitycomponent.activity.TkSubjectiveZtListActivity.LAW_ID, "MF")
                .putExtra(com.pelrolio.communitycomponent.base.TkConstants.TITLE, "民法"));
        Activity years = Screens.open(shadowOf(main).getNextStartedActivity());
        View page = years.getWindow().getDecorView();
        awaitShown("the years", page, "2023年", "2022年");
        Screens.tap(find(page, "2022年"));
        Intent questions = awaitStarted("the year's questions", years);
        assertEquals("2022", questions.getStringExtra(com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity.YEAR));
        assertEquals("MF", questions.getStringExtra(com.pelrolio.communitycomponent.activity.TkSubjectiveQuestionActivity.LAW));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void mockExamsAreListedAndTheirHistoryShown() {
        // the expert papers (专家模考) are for VIP members: the test grants VIP
        com.google.gson.JsonObject grant = new com.google.gson.JsonObject();
        grant.addProperty("userId", "1001");
        grant.addProperty("role", "KGVIP");
        grant.addProperty("value", "1");
        server.records.add("bank.userRoles", grant);
        TkNewHomeFragment home = openBankTab();
        Activity shut = tap(home, R.id.tv_hdmk);
        awaitShown("the mock exams", shut.getWindow().getDecorView(), "2026年客观题第一次模考", "2026年客观题冲刺模考");
        // each exam's state: white words on a strong colour
        assertReadableOnPicture(find(shut.getWindow().getDecorView(), "进行中"));
        assertReadableOnPicture(find(shut.getWindow().getDecorView(), "已结束"));
        // the exam under way stays shut without the mock-exam right (KGMK): its remarks and an offer to buy
        Screens.tap(row(shut.getWindow().getDecorView(), "2026年客观题冲刺模考"));
        tapInDialog("取消");
        assertNull(shadowOf(shut).getNextStartedActivity());
        // with the right (the test grants it) it opens its first volume's questions
        grant = grant.deepCopy();
        grant.addProperty("role", "KGMK");
        server.records.add("bank.userRoles", grant);
        Activity exams = tap(home, R.id.tv_hdmk);
        awaitShown("the mock exams", exams.getWindow().getDecorView(), "2026年客观题冲刺模考");
        Screens.tap(row(exams.getWindow().getDecorView(), "2026年客观题冲刺模考"));
        tapInDialog("卷一（共2题）");
        Activity mock = Screens.open(awaitStarted("the mock exam", exams));
        awaitShown("the mock exam's questions", mock.getWindow().getDecorView(), "效力待定");
        Screens.tap(exams.findViewById(R.id.ib_rightbtn));
        Activity history = Screens.open(shadowOf(exams).getNextStartedActivity());
        awaitShown("the mock history", history.getWindow().getDecorView(), "2026年客观题第一次模考");
        // a row opens its report: the score table's cells side by side
        Screens.tap(row(history.getWindow().getDecorView(), "2026年客观题第一次模考").findViewById(R.id.fl_root));
        Activity past = Screens.open(awaitStarted("the past report", history));
        await("the score table", () -> past.findViewById(R.id.aar_question_score_analysis) != null
                && ((ViewGroup) past.findViewById(R.id.aar_question_score_analysis)).getChildCount() == 4);
        ViewGroup table = past.findViewById(R.id.aar_question_score_analysis);
        View name = table.getChildAt(1).findViewById(R.id.irs_name), score = table.getChildAt(1).findViewById(R.id.irs_score);
        assertEquals(name.getTop(), score.getTop());
        assertTrue(score.getLeft() >= name.getRight());
        // the subject table: a row for each law of the exam's questions, worked out by the server
        awaitShown("the subject rows", past.findViewById(R.id.aar_subject_score_analysis), "民法", "刑法", "行政法");
        // 组卷模考, opened as the mock page's own jump button opens it
        Activity volumes = Screens.open(new Intent(exams, com.pelrolio.communitycomponent.activity.TkMockTestActivity.class));
        awaitShown("the mock volumes", volumes.getWindow().getDecorView(), "主观题组卷", "民法主观题章节组卷", "2026客观题专家模考（一）");

        // an expert paper, practised and submitted to the VIP submission: the server scores it
        Screens.tap(find(volumes.getWindow().getDecorView(), "2026客观题专家模考（一）"));
        TkObjectiveQuestion2023Activity practice =
                (TkObjectiveQuestion2023Activity) Screens.open(shadowOf(volumes).getNextStartedActivity());
        View page = practice.getWindow().getDecorView();
        awaitShown("the first question", page, "效力待定");
        Screens.tap(row(page, "效力待定"));
        ((androidx.viewpager.widget.ViewPager) practice.findViewById(R.id.aoq_vp)).setCurrentItem(1);
        awaitShown("the second question", page, "有限责任公司");
        Screens.tap(row(page, "有限责任公司"));
        practice.changeQuestionCard(true);
        ShadowLooper.idleMainLooper();
        Screens.tap(practice.findViewById(R.id.foc_submit));
        Activity report = Screens.open(awaitStarted("the report", practice));
        // C is right; A of the answer AC is wrong
        assertEquals("1", text(report, R.id.aar_tv_round_1));
        assertEquals("1", text(report, R.id.aar_tv_round_2));
        assertEquals(4, server.records.where("bank.answers", "userId", "1001").size());
    }

    /** Answers the first question of a subjective paper and hands the paper in from its last question (交卷 shows there only). */
    static void handIn(Activity paper, String answer) {
        // the pager's place holds the loading view until the questions are there
        await("the questions", () -> paper.findViewById(R.id.viewpager) instanceof androidx.viewpager.widget.ViewPager
                && ((androidx.viewpager.widget.ViewPager) paper.findViewById(R.id.viewpager)).getAdapter() != null);
        androidx.viewpager.widget.ViewPager pages = paper.findViewById(R.id.viewpager);
        java.util.function.IntFunction<View> page = n -> ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(n).getView();
        await("the first question", () -> page.apply(0) != null && page.apply(0).findViewById(R.id.et_sub_zz_answer) != null);
        ((android.widget.EditText) page.apply(0).findViewById(R.id.et_sub_zz_answer)).setText(answer);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Screens.tap(page.apply(pages.getAdapter().getCount() - 1).findViewById(R.id.tv_submit));
        tapInDialog("确认提交");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void subjectiveMockIsHandedInReviewedAndListedInItsHistory() {
        // the subjective mock exam is bought (ZGMK): the test grants it
        com.google.gson.JsonObject grant = new com.google.gson.JsonObject();
        grant.addProperty("userId", "1001");
        grant.addProperty("role", "ZGMK");
        grant.addProperty("value", "1");
        server.records.add("bank.userRoles", grant);
        TkNewHomeFragment home = openBankTab();
        Activity exams = tap(home, R.id.tv_hdmk);
        Screens.tap(((ViewGroup) ((ViewGroup) exams.findViewById(R.id.mock_tabLayout)).getChildAt(0)).getChildAt(1));
        awaitShown("the subjective mock exams", exams.getWindow().getDecorView(), "2026年主观题模考");
        Screens.tap(row(exams.getWindow().getDecorView(), "2026年主观题模考"));
        Activity mock = Screens.open(awaitStarted("the mock exam", exams));
        handIn(mock, "合同效力待定，因为甲是限制民事行为能力人。");
        // the review: two of the first sub-question's three scoring points (4 of 6), of the paper's 15
        Activity review = Screens.open(awaitStarted("the review", mock));
        String[] graded = {"4", " /6", "/15", "答到得分点：限制民事行为能力、效力待定\n遗漏得分点：无效"};
        awaitShown("the review", review.getWindow().getDecorView(), graded);
        // 模考记录 → 主观题 lists the hand-in, which opens the same review
        Screens.tap(exams.findViewById(R.id.ib_rightbtn));
        Activity history = Screens.open(shadowOf(exams).getNextStartedActivity());
        Screens.tap((View) find(history.getWindow().getDecorView(), "主观题").getParent());
        awaitShown("the subjective mock history", history.getWindow().getDecorView(), "2026年主观题模考");
        Screens.tap(row(history.getWindow().getDecorView(), "2026年主观题模考").findViewById(R.id.rl_root));
        Activity past = Screens.open(awaitStarted("the past review", history));
        awaitShown("the past review", past.getWindow().getDecorView(), graded);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void subjectiveTaskCardIsHandedInAndListedInItsHistory() {
        // the subjective VIP and its class are bought: the test grants them
        com.google.gson.JsonObject grant = new com.google.gson.JsonObject();
        grant.addProperty("userId", "1001");
        grant.addProperty("role", "ZGVIP");
        grant.addProperty("value", "1");
        server.records.add("bank.userRoles", grant);
        com.google.gson.JsonObject member = new com.google.gson.JsonObject();
        member.addProperty("userId", "1001");
        member.addProperty("classId", "VC2");
        server.records.add("bank.vipMembers", member);
        TkNewHomeFragment home = openBankTab();
        Activity vip = tap(home, R.id.tv_vip);
        awaitShown("today's subjective card", vip.getWindow().getDecorView(), "2026主观题VIP刷题班", "民法案例综合训练", "做题进度：0/2");
        Screens.tap(vip.findViewById(R.id.it_start));
        Activity practice = Screens.open(awaitStarted("the task practice", vip));
        handIn(practice, "合同效力待定，因为甲是限制民事行为能力人。");
        // 4 of the first sub-question's 6 points, of the card's 14
        Activity review = Screens.open(awaitStarted("the review", practice));
        awaitShown("the review", review.getWindow().getDecorView(), "4", " /6", "/14");
        // the card's history lists the hand-in
        Screens.tap(vip.findViewById(R.id.it_btnRight_layout));
        Activity history = Screens.open(shadowOf(vip).getNextStartedActivity());
        awaitShown("the card's history", history.getWindow().getDecorView(), "民法案例综合训练");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void clozeCardIsPractisedAndItsRecordKept() {
        Server.signIn("13800000001", "123456");
        // as the course practice (Go2QuestionUtils) opens a cloze card by its route
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("id", "C101");
        com.luojilab.component.componentlib.router.ui.UIRouter.getInstance().registerUI("tk");
        com.luojilab.component.componentlib.router.ui.UIRouter.getInstance().openUri(app, "DDComp://tk/clozeQuestion", bundle);
        Activity cloze = Screens.open(shadowOf((android.app.Application) app).getNextStartedActivity());
        androidx.viewpager.widget.ViewPager pages = cloze.findViewById(R.id.viewpager);
        await("the cloze pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        await("both pages", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return pages.getChildCount() == 2;
        });
        // the words read on the page's background; the user fills the first blank and submits: the answer shows
        ViewGroup words = pages.getChildAt(0).findViewById(R.id.tv_fill_view);
        android.widget.TextView word = (android.widget.TextView) words.getChildAt(0);
        Screens.assertReadable(word);
        int back = ((android.graphics.drawable.ColorDrawable) pages.getChildAt(0).findViewById(R.id.sl_root).getBackground()).getColor();
        assertTrue("the question can't be read", contrast(word.getCurrentTextColor(), back) >= 4.5);
        int blank = 0;
        while (!(words.getChildAt(blank) instanceof android.widget.EditText)) blank++;
        ((android.widget.EditText) words.getChildAt(blank)).setText("限制民事行为能力");
        Screens.tap(pages.getChildAt(0).findViewById(R.id.tv_submit));
        assertTrue(((android.widget.TextView) pages.getChildAt(0).findViewById(R.id.tv_user_answer)).getText().toString().contains("< 限制民事行为能力 >"));
        // 下一题, and the second page submitted
        Screens.tap(pages.getChildAt(0).findViewById(R.id.tv_submit));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        Screens.tap(pages.getChildAt(1).findViewById(R.id.tv_submit));
        await("the record", () -> server.records.list("bank.clozeRecords").size() == 1);
    }

    @Test
    public void aiHomeworkOfAClassIsAnsweredAndGraded() {
        // the homework belongs to a bought class: the test makes user 1001 a member
        com.google.gson.JsonObject member = new com.google.gson.JsonObject();
        member.addProperty("userId", "1001");
        member.addProperty("classId", "CLS1");
        server.records.add("myClasses", member);
        Server.signIn("13800000001", "123456");
        // as the class service grid (PermissionIntent AIPG) opens it
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("class_id", "CLS1");
        bundle.putString("title", "360AI");
        com.luojilab.component.componentlib.router.ui.UIRouter.getInstance().registerUI("tk");
        com.luojilab.component.componentlib.router.ui.UIRouter.getInstance().openUri(app, "DDComp://tk/ZxAIQuestionList", bundle);
        Activity list = Screens.open(shadowOf((android.app.Application) app).getNextStartedActivity());
        View page = list.getWindow().getDecorView();
        awaitShown("the homework", page, "民法案例第一次作业", "刑法案例第一次作业");
        Screens.tap(row(page, "民法案例第一次作业").findViewById(R.id.tv_start));
        Activity question = Screens.open(shadowOf(list).getNextStartedActivity());
        View q = question.getWindow().getDecorView();
        await("the questions", () -> q.findViewById(R.id.et_sub_zz_answer) != null);
        ((android.widget.EditText) q.findViewById(R.id.et_sub_zz_answer)).setText("合同效力待定，甲是限制民事行为能力人。");
        Screens.tap(q.findViewById(R.id.tv_submit));
        tapInDialog("确认提交");
        Activity report = Screens.open(awaitStarted("the report", question));
        // two of the three scoring points of the first sub-question (4 of 6), nothing of the second
        awaitShown("the grading", report.getWindow().getDecorView(), "4", "总分:10");
    }

    @Test
    public void taskCardPractisedOnTheOldQuestionScreenKeepsOneHistoryRowOfItsPlan() {
        // a VIP member of the plan's class
        com.google.gson.JsonObject member = new com.google.gson.JsonObject();
        member.addProperty("userId", "1001");
        member.addProperty("classId", "VC1");
        server.records.add("bank.vipMembers", member);
        openBankTab();
        // nothing opens this screen for a task card: its intent as Go2Question builds one
        com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry entry = new com.pelrolio.communitycomponent.entity.VipObjectiveSubmitEntry();
        entry.setPlanId("PL1");
        entry.setPlanType("1");
        entry.setPhaseId("PH1");
        entry.setLawId("MF");
        entry.setQueryType("0");
        Activity practice = Screens.open(new Intent(app, com.pelrolio.communitycomponent.activity.TkObjectiveQuestionActivity.class)
                .putExtra("page_type", "1").putExtra("question_type", "TASKCARD")
                .putExtra("zjmc_request_json", com.pelrolio.app.utils.GsonUtils.getJson(entry))
                .putExtra("home_show_name", "民法总则专项练习"));
        // the pages are in place once the questions are loaded
        await("the plan's questions", () -> pager(practice.getWindow().getDecorView()) != null
                && pager(practice.getWindow().getDecorView()).getAdapter() != null
                && pager(practice.getWindow().getDecorView()).getAdapter().getCount() == 3);
        androidx.viewpager.widget.ViewPager pages = pager(practice.getWindow().getDecorView());
        // the user goes through the pages: the plan keeps one history row, at the page last shown
        pages.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        pages.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(1, com.raizlabs.android.dbflow.sql.language.SQLite.select().from(com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity.class)
                .where(com.pelrolio.communitycomponent.dbEntity.DBQuestionHistoryEntity_Table.questionType.is("TASKCARD")).queryList().size());
        assertEquals(2, com.pelrolio.communitycomponent.db.QuestionHistoryDao.getObjectiveTaskCardHistory("PL1", "1").getPosition());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void vipBrushingPlanShowsTheClassesAndTodaysTaskCardToAVipMember() {
        // VIP is bought: the test grants it and a VIP class
        com.google.gson.JsonObject grant = new com.google.gson.JsonObject();
        grant.addProperty("userId", "1001");
        grant.addProperty("role", "KGVIP");
        grant.addProperty("value", "1");
        server.records.add("bank.userRoles", grant);
        for (String classId : new String[]{"VC1", "VC2"}) {
            com.google.gson.JsonObject member = new com.google.gson.JsonObject();
            member.addProperty("userId", "1001");
            member.addProperty("classId", classId);
            server.records.add("bank.vipMembers", member);
        }
        TkNewHomeFragment home = openBankTab();
        Activity vip = tap(home, R.id.tv_vip);
        // the latest plan day of the first class; one of its two questions answered before
        awaitShown("the plan", vip.getWindow().getDecorView(), "2026客观题VIP刷题班", "刑法犯罪构成专项练习", "做题进度：1/2");
        // the page's refresh area, which holds the classes and the card, fills the page below the toolbar
        Screens.assertReadable(vip.findViewById(R.id.tmvf_refresh));
        // the task card's practice history: the plan's own records
        Screens.tap(vip.findViewById(R.id.it_btnRight_layout));
        Activity history = Screens.open(shadowOf(vip).getNextStartedActivity());
        awaitShown("the plan history", history.getWindow().getDecorView(), "刑法专项练习（第一次）", "刑法专项练习（第二次）");
        // the phase's study materials, by chapter
        Screens.tap(vip.findViewById(R.id.it_btnCenter_layout));
        Activity materials = Screens.open(shadowOf(vip).getNextStartedActivity());
        awaitShown("the materials", materials.getWindow().getDecorView(), "民法总则精讲资料", "刑法总论精讲资料");

        // 我的提问: the user's questions, one card's replies, and a follow-up kept by the server
        Screens.tap(vip.findViewById(R.id.ib_rightTxt));
        Activity asks = Screens.open(shadowOf(vip).getNextStartedActivity());
        awaitShown("the questions", asks.getWindow().getDecorView(), "民法总则", "犯罪构成");
        Screens.tap(row(asks.getWindow().getDecorView(), "民法总则"));
        Activity card = Screens.open(shadowOf(asks).getNextStartedActivity());
        awaitShown("the replies", card.getWindow().getDecorView(), "王老师",
                "民法典规定八周岁以上的未成年人为限制民事行为能力人，超出其能力的合同效力待定。");
        Screens.tap(card.findViewById(R.id.ib_rightTxt));
        Activity append = Screens.open(shadowOf(card).getNextStartedActivity());
        ((android.widget.EditText) append.findViewById(R.id.aaq_edit)).setText("法定代理人追认以后，这份买卖合同是从追认时起生效，还是从合同成立时起生效？");
        Screens.tap(append.findViewById(R.id.ib_rightTxt));
        await("the follow-up", append::isFinishing);
        assertEquals(3, server.records.where("bank.askReplies", "cardId", "AQ1").size());

        // today's task card practised again from the start and submitted: scored and kept as the plan's record
        Screens.tap(vip.findViewById(R.id.it_start));
        tapInDialog("确认");
        TkObjectiveQuestion2023Activity practice =
                (TkObjectiveQuestion2023Activity) Screens.open(awaitStarted("the task practice", vip));
        View page = practice.getWindow().getDecorView();
        awaitShown("the first question", page, "抢劫罪");
        Screens.tap(row(page, "抢劫罪"));
        ((androidx.viewpager.widget.ViewPager) practice.findViewById(R.id.aoq_vp)).setCurrentItem(1);
        awaitShown("the second question", page, "剥夺政治权利");
        Screens.tap(row(page, "管制"));
        practice.changeQuestionCard(true);
        ShadowLooper.idleMainLooper();
        Screens.tap(practice.findViewById(R.id.foc_submit));
        Activity report = Screens.open(awaitStarted("the report", practice));
        // B is right, A (管制) is wrong
        assertEquals("1", text(report, R.id.aar_tv_round_1));
        assertEquals("1", text(report, R.id.aar_tv_round_2));
        assertEquals(3, server.records.where("bank.records", "planId", "PL2").size());

        // the whole plan: the class's phases and laws, and a law's task cards with their progress;
        // by the server's date a past card has its task and tomorrow's card has none yet
        com.google.gson.JsonObject tomorrow = server.records.byId("bank.vipPlans", "PL1").deepCopy();
        tomorrow.addProperty("id", "PL3");
        tomorrow.addProperty("phaseId", "PH2");
        tomorrow.addProperty("planDate", java.time.LocalDate.now().plusDays(1).toString());
        tomorrow.addProperty("title", "民法物权专项练习");
        server.records.add("bank.vipPlans", tomorrow);
        // and a class whose phases are not set up yet
        com.google.gson.JsonObject empty = server.records.byId("bank.vipClasses", "VC2").deepCopy();
        empty.addProperty("id", "VC3");
        empty.addProperty("name", "2027客观题VIP刷题班");
        empty.add("phases", new com.google.gson.JsonArray());
        server.records.add("bank.vipClasses", empty);
        com.google.gson.JsonObject member = new com.google.gson.JsonObject();
        member.addProperty("userId", "1001");
        member.addProperty("classId", "VC3");
        server.records.add("bank.vipMembers", member);
        // and a past stage test of that law (plan type 2), whose push and materials buttons are greyed
        com.google.gson.JsonObject stageTest = server.records.byId("bank.vipPlans", "PL1").deepCopy();
        stageTest.addProperty("id", "PL5");
        stageTest.addProperty("planDate", "2026-03-01");
        stageTest.addProperty("planType", "2");
        stageTest.addProperty("title", "民法总则阶段测试");
        server.records.add("bank.vipPlans", stageTest);
        Screens.tap(vip.findViewById(R.id.tmvf_brushPlan));
        Activity plan = Screens.open(awaitStarted("the plan", vip));
        View cards = plan.getWindow().getDecorView();
        awaitShown("the plan's cards", cards, "基础阶段", "强化阶段", "民法", "刑法", "民法总则专项练习", "做题进度：1/3", "民法总则阶段测试");
        assertEquals(1f, row(cards, "民法总则专项练习").findViewById(R.id.it_start).getAlpha(), 0f);
        // the stage test's greyed materials button opens nothing
        Screens.tap(row(cards, "民法总则阶段测试").findViewById(R.id.it_btnCenter_layout));
        assertNull(shadowOf(plan).getNextStartedActivity());
        // the stages are tabs apart from each other, the chosen one in its own colour; 强化阶段 holds tomorrow's card
        android.widget.TextView basic = find(cards, "基础阶段"), strong = find(cards, "强化阶段");
        int chosen = basic.getCurrentTextColor();
        assertTrue(basic.getRight() < strong.getLeft() && chosen != strong.getCurrentTextColor());
        Screens.tap(strong);
        awaitShown("the 强化阶段 cards", cards, "民法物权专项练习");
        assertEquals(chosen, strong.getCurrentTextColor());
        Screens.tap(row(cards, "民法物权专项练习").findViewById(R.id.it_start));
        assertEquals("当前任务尚未开始，请耐心等候。", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plan).getNextStartedActivity());
        // switching to the class without phases keeps the plan open on it
        Screens.tap(plan.findViewById(R.id.brushPlan_switchSubject_text2));
        Screens.tap(find(shadowOf((android.app.Application) app).getLatestPopupWindow().getContentView(), "2027客观题VIP刷题班"));
        assertEquals("2027客观题VIP刷题班", text(plan, R.id.brushPlan_switchSubject_text2));
    }
}
