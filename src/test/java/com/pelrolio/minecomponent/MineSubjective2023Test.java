/*
 * Robolectric tests that drive the mine component's subjective homework, report, favourites and
 * grading screens against a stub server. Each test starts the StubServer, signs in, seeds records
 * and then launches a screen the way the app does: a practice click, a UIRouter URI or a
 * permission menu. Each launch only queues an intent on the application's shadow, so open() or
 * practice() must take it before the next launch. Waits go through Server.await, whose conditions
 * often call layout() so pagers and lists build their pages and rows between polls.
 */
package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.assertShows;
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
import android.view.KeyEvent;
import android.view.ViewGroup;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.app.service.AppUseTimeService;
import com.pelrolio.minecomponent.activity.MineCollectActivity;
import com.pelrolio.minecomponent.activity.MineJavaSubjectiveQuestion2023Activity;
import com.pelrolio.minecomponent.fragment.MineCollectSubjectFragment;
import com.pelrolio.minecomponent.fragment.MineSubjectiveHomeWork2023Fragment;
import com.pelrolio.minecomponent.fragment.MineSubjectiveReport2023Fragment;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.Records;
import stubserver.Reply;
import stubserver.StubServer;

/**
 * The course subjective homework screens, each opened by the caller that starts it in the app; no
 * server answers, so the grading page shows only its frame until its classes load.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSubjective2023Test {
    /**
     * Reset by setUp before every test; open() and practice() read the activities it started, in
     * the order they were started.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Asserting the registration makes a test fail here, before any screen is opened, if the
        // "mine" UI cannot be registered.
        assertTrue(UIRouter.getInstance().registerUI("mine"));
    }

    @Test
    public void subjectiveHomeworkOfABoughtCourseIsSubmittedAndShowsItsAnswer() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        // Links the signed-in user to class 7, the same class the exam below names.
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        // With exercise status "1" the click opens the homework page; later in this test status
        // "2" sends the same click to the report list instead.
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("45");
        exam.setClassId("7");
        exam.setZkg("1");
        exam.setExerciseStatus("1");
        exam.setCurrentTime(1);
        // The click only starts an activity, so open() takes the queued intent and shows that
        // page.
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Activity page = open();
        // findViewById is checked for null first because the answer box only exists once the
        // homework content has loaded.
        Server.await("homework", () -> page.findViewById(R.id.subjective_answerEdit) != null
                && page.findViewById(R.id.subjective_answerEdit).isShown());
        assertShows(page, "提交");
        // the homework's case, on the page above its questions
        TextView material = page.findViewById(R.id.question_material);
        // Nothing in this test seeds this text, so it comes from what the stub server already
        // holds for homework 45.
        assertTrue(material.getText().toString().contains("甲公司与乙公司签订买卖合同，约定甲公司向乙公司供应钢材100吨。"));
        // Without a measure and layout pass the view has no size or position, so the readability
        // and location checks below would see zeros.
        layout(page);
        Screens.assertReadable(material);
        // getLocationInWindow writes x into index 0 and y into index 1; y is then checked against
        // the 1920 pixel height that layout() uses.
        int[] at = new int[2];
        material.getLocationInWindow(at);
        assertTrue(at[1] >= 0 && at[1] < 1920); // on the phone's screen

        String answer = "不构成根本违约，迟延交货并未致使合同目的不能实现。";
        // The count of 2 means the server already holds one sheet, so the new hand-in is the
        // second entry in the list.
        handIn(server, page, answer, 2);
        // Index 1 is this page's hand-in, because handIn only returns once the list has exactly
        // two entries.
        JsonObject sent = server.records.list("mine.homeworkAnswers").get(1);
        // The answers object is keyed by question id, so the first question of homework 451 is
        // read back under "h451q1".
        assertEquals(answer, sent.getAsJsonObject("answers").get("h451q1").getAsString());
        // The reply arrives asynchronously, so the test waits for the submit button's label to
        // change instead of asserting it at once.
        Server.await("answers shown", () -> "最后一题".contentEquals(((TextView) page.findViewById(R.id.question_submit)).getText()));
        assertTrue(page.findViewById(R.id.subjective_analysis).isShown());

        // handed in, the homework opens its reports: this hand-in, being graded; 再次练习's hand-in is listed below it
        exam.setExerciseStatus("2");
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Activity reports = open();
        RecyclerView rows = reports.findViewById(R.id.pr_recycler);
        // layout() returns true, so it can sit inside the condition and force the RecyclerView to
        // create its rows on every poll.
        Server.await("reports", () -> layout(reports) && rows.getChildCount() == 1);
        // Records.str reads the createDate the server stored for that sheet, and the row must show
        // it together with the grading state.
        assertTrue(shows(rows, Records.str(sent, "createDate")) && shows(rows, "批改中"));
        // The title bar's right button on the report list starts a new homework page, taken from
        // the report activity's own shadow.
        Screens.tap(reports.findViewById(R.id.ib_rightTxt));
        Activity again = Screens.open(shadowOf(reports).getNextStartedActivity());
        Server.await("homework again", () -> again.findViewById(R.id.subjective_answerEdit) != null
                && again.findViewById(R.id.subjective_answerEdit).isShown());
        // A count of 3 waits for the third sheet, the one this second page hands in.
        handIn(server, again, "迟延交货未致使合同目的不能实现，不构成根本违约。", 3);
        // The report list is still the earlier activity; it must pick up the new hand-in without
        // being reopened.
        Server.await("both reports", () -> layout(reports) && rows.getChildCount() == 2);
        assertTrue(shows(rows.getChildAt(0), "批改中")
                && shows(rows.getChildAt(1), Records.str(server.records.list("mine.homeworkAnswers").get(2), "createDate")));
    }

    @Test
    public void aCourseWithoutHomeworkOffersARetryAndClosesOnBack() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        // Course 47 is seeded without any homework, so the page has nothing to show and offers its
        // retry message instead.
        server.records.add("mine.courses", Reply.obj("id", "47", "classId", "7", "title", "民法主观题专项第二讲"));
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("47");
        exam.setClassId("7");
        exam.setZkg("1");
        exam.setExerciseStatus("1");
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The page is built through a controller rather than Screens.open, so the test can later
        // drive it through pause, stop and destroy itself.
        ActivityController<MineJavaSubjectiveQuestion2023Activity> page = Robolectric.buildActivity(MineJavaSubjectiveQuestion2023Activity.class, intent).setup();
        // The retry message comes from the judicial module's resources, so its id is taken from
        // that package's R class.
        Server.await("retry", () -> page.get().findViewById(com.pelrolio.judicial.R.id.message_info) != null
                && page.get().findViewById(com.pelrolio.judicial.R.id.message_info).isShown());
        // A down event followed by an up event makes a full back press, as a real key would.
        page.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Unlike leave(), no confirm dialog is needed: the back press alone finishes this empty
        // page.
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy(); // the page number of an empty list is not saved
    }

    @Test
    public void eachHomeworksAnswersStayAfterThePracticeIsLeftTwice() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        JsonArray questions = new JsonArray();
        // Seeds a second homework, 452, for course 45 with one question, so the practice shows two
        // homeworks at positions 0 and 1.
        questions.add(Reply.obj("id", "h452q1", "sort", 1, "score", 10, "content", "乙公司能否请求甲公司赔偿损失？", "answer", "可以。"));
        server.records.add("mine.homeworks", Reply.obj("id", "452", "courseId", "45", "title", "民法主观题作业二", "lawId", "MF",
                "lawName", "民法", "correct", "2", "isCollect", "2", "score", "10", "questions", questions,
                "materialContent", "乙公司因甲公司迟延交货另行高价购入钢材。", "casus", "1"));
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("45");
        exam.setClassId("7");
        exam.setZkg("1");
        exam.setExerciseStatus("1");

        // the second homework is answered first, then the first question of the first
        ActivityController<MineJavaSubjectiveQuestion2023Activity> first = practice(exam);
        ((ViewPager) first.get().findViewById(R.id.question_viewPager)).setCurrentItem(1);
        // The second homework's only question is index 0 at position 1.
        answerBox(first.get(), 1, 0).setText("可以请求赔偿差价损失。");
        ((ViewPager) first.get().findViewById(R.id.question_viewPager)).setCurrentItem(0);
        answerBox(first.get(), 0, 0).setText("不构成根本违约。");
        // Confirming the leave dialog ends this first session before a fresh page is opened for
        // the same course.
        leave(first);
        // reopened, the second question of the first homework is answered
        ActivityController<MineJavaSubjectiveQuestion2023Activity> second = practice(exam);
        // Only the second question is touched in this session, so the first question's answer must
        // survive from the earlier one.
        answerBox(second.get(), 0, 1).setText("经催告仍未履行的可以解除。");
        leave(second);
        ActivityController<MineJavaSubjectiveQuestion2023Activity> third = practice(exam);
        // The third page must show both answers, each written in a different session, so saving
        // one session must not wipe the other's answer.
        assertEquals("不构成根本违约。", answerBox(third.get(), 0, 0).getText().toString());
        assertEquals("经催告仍未履行的可以解除。", answerBox(third.get(), 0, 1).getText().toString());
    }

    @Test
    public void anUngradedHomeworksReportShowsItsAnalysis() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        server.records.add("mine.courses", Reply.obj("id", "47", "classId", "7", "title", "民法主观题专项第二讲"));
        JsonArray questions = new JsonArray();
        questions.add(Reply.obj("id", "h471q1", "sort", 1, "score", 10, "content", "丙的行为是否构成表见代理？", "answer", "构成表见代理。"));
        // Homework 471 is the only homework seeded for course 47, so the practice page opens on
        // its single question.
        server.records.add("mine.homeworks", Reply.obj("id", "471", "courseId", "47", "title", "民法主观题练习", "lawId", "MF",
                "lawName", "民法", "correct", "1", "isCollect", "2", "score", "10", "questions", questions,
                "materialContent", "丙持甲公司的空白合同书与丁订立买卖合同。", "casus", "1"));
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("47");
        exam.setClassId("7");
        exam.setZkg("1");
        exam.setExerciseStatus("1");
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Activity page = open();
        Server.await("homework", () -> page.findViewById(R.id.subjective_answerEdit) != null
                && page.findViewById(R.id.subjective_answerEdit).isShown());
        // Two sheets again: the server holds one before this hand-in.
        handIn(server, page, "丁有理由相信丙有代理权，构成表见代理。", 2);

        // its report row opens the homework's analysis, with the time it took
        exam.setExerciseStatus("2");
        // Status "2" now routes the same click to the reports of course 47.
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Activity reports = open();
        RecyclerView rows = reports.findViewById(R.id.pr_recycler);
        Server.await("report", () -> layout(reports) && rows.getChildCount() == 1);
        // Tapping the row starts the analysis activity, which open() then takes from the
        // application's queue.
        Screens.tap(rows.getChildAt(0));
        Activity analysis = open();
        Server.await("analysis", () -> layout(analysis) && analysis.findViewById(R.id.analysis_text) != null
                && analysis.findViewById(R.id.analysis_text).isShown());
        // The analysis text is compared exactly, so it must read "00:00" for this hand-in.
        assertEquals("00:00", ((TextView) analysis.findViewById(R.id.analysis_text)).getText().toString());
        assertTrue(((TextView) analysis.findViewById(R.id.question_material)).getText().toString().contains("丙持甲公司的空白合同书与丁订立买卖合同。"));
    }

    /** Opens the course's practice as its row does, until every question of the shown homeworks has its answer box. */
    private ActivityController<MineJavaSubjectiveQuestion2023Activity> practice(LearnExamEntity exam) {
        // Each call queues one intent; it is taken at once so calls can follow one another without
        // a stale intent left over.
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Built through a controller so leave() can drive its lifecycle to destroyed.
        ActivityController<MineJavaSubjectiveQuestion2023Activity> page = Robolectric.buildActivity(MineJavaSubjectiveQuestion2023Activity.class, intent).setup();
        // The ViewPager keeps one page on each side of the current page by default, so after a
        // layout pass the pages at positions 0 and 1 both exist. The wait therefore needs the
        // first homework to have at least two questions and a second homework to exist.
        Server.await("homework", () -> layout(page.get()) && answerBox(page.get(), 0, 1) != null && answerBox(page.get(), 1, 0) != null);
        return page;
    }

    /** The answer box of the homework at position and its question at index. */
    private static EditText answerBox(FragmentActivity page, int position, int index) {
        // Each homework is a top-level fragment, and its questions are fragments in its child
        // manager, so the search walks both levels.
        for (Fragment homework : page.getSupportFragmentManager().getFragments()) {
            for (Fragment question : homework.getChildFragmentManager().getFragments()) {
                // Fragments whose views are not yet created are skipped. The -1 defaults mean a
                // fragment lacking either argument never matches, since callers pass positions and
                // indexes of 0 or more.
                if (question.getView() != null && question.getArguments() != null
                        && question.getArguments().getInt("position", -1) == position && question.getArguments().getInt("index", -1) == index) {
                    return question.getView().findViewById(R.id.subjective_answerEdit);
                }
            }
        }
        // Null means "not built yet"; practice()'s wait treats it as a reason to poll again.
        return null;
    }

    /** Back, then 确认 in the dialog that asks, and the page is gone. */
    private static void leave(ActivityController<MineJavaSubjectiveQuestion2023Activity> page) {
        page.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back press opens a confirm dialog; getLatestDialog is that dialog, and tv_ok is its
        // confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(page.get().isFinishing());
        // Takes the activity all the way to destroyed, so the next practice() opens after this
        // page has fully gone.
        page.pause().stop().destroy();
    }

    /** Answers the shown question and hands the homework in, confirming until the server holds that many sheets. */
    private static void handIn(StubServer server, Activity page, String answer, int sheets) {
        ((EditText) page.findViewById(R.id.subjective_answerEdit)).setText(answer);
        // The tap opens a confirm dialog. It is fetched once right after, and every retry below
        // clicks that same dialog.
        Screens.tap(page.findViewById(R.id.question_submit));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // a second tap within a second is taken as a double tap and dropped, so tap until it goes
        Server.await("submitted", () -> {
            // Clicks happen only while the count is below the target, so no extra sheet is sent
            // once the target is reached.
            if (server.records.list("mine.homeworkAnswers").size() < sheets) confirm.findViewById(R.id.tv_ok).performClick();
            // Equality, not at-least: if more sheets than expected arrive, the wait never
            // succeeds.
            return server.records.list("mine.homeworkAnswers").size() == sheets;
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void starredHomeworkIsInTheFavouritesWhereItOpensUnstarsAndExports() throws Exception {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "11"));
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("45");
        exam.setClassId("7");
        exam.setZkg("1");
        exam.setExerciseStatus("1");
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Activity homework = open();
        Server.await("homework", () -> homework.findViewById(R.id.subjective_answerEdit) != null
                && homework.findViewById(R.id.subjective_answerEdit).isShown());
        // The star icon on the homework page; the wait below checks that the server now holds a
        // collection record for homework 451.
        Screens.tap(homework.findViewById(R.id.iv_collect));
        Server.await("starred", () -> server.records.first("mine.qtCollections", "homeworkId", "451") != null);

        // 学习 → 收藏本 → 主观题: the law and its case kind
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppUseTimeService.class),
                Robolectric.setupService(AppUseTimeService.class).onBind(null));
        // The binding registered just above means a bind to AppUseTimeService from the opened
        // screens receives that service's real binder.
        UIRouter.getInstance().openUri(app, "DDComp://app/mainActivity", new Bundle());
        Activity main = open();
        // The first child of tl_bottom is its tab strip, and child 1 of that strip is the second
        // bottom tab.
        Screens.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_bottom)).getChildAt(0)).getChildAt(1));
        // The class title only appears after the learning tab loads the user's classes from the
        // server.
        Server.await("bought class", () -> layout(main) && shows(main.getWindow().getDecorView(), "2027刑法精讲班"));
        Screens.tap(main.findViewById(R.id.tv_collect_book));
        // Cast to FragmentActivity because favourites() searches its fragment manager.
        FragmentActivity collect = (FragmentActivity) open();
        // Child 1 of the collect tab strip is the subjective tab, whose fragment holds the list
        // that favourites() returns.
        Screens.tap(((ViewGroup) ((ViewGroup) collect.findViewById(R.id.collect_tabLayout)).getChildAt(0)).getChildAt(1));
        // The row is expected to show the law name, the case kind and a question count.
        Server.await("favourites", () -> layout(collect) && favourites(collect) != null
                && shows(favourites(collect), "民法") && shows(favourites(collect), "大案例") && shows(favourites(collect), "1题"));

        // 导出: nothing chosen is refused; the law chosen gives its PDF
        Screens.tap(collect.findViewById(R.id.ib_rightTxt));
        // The export dialog is a DialogFragment added under the tag "collect"; its Dialog gives
        // access to the export views.
        android.app.Dialog export = ((DialogFragment) collect.getSupportFragmentManager().findFragmentByTag("collect")).getDialog();
        // Exporting before a law is chosen must be refused with a toast rather than starting a
        // request.
        Screens.tap(export.findViewById(R.id.export_out));
        assertEquals("请先选择要导出的法", ShadowToast.getTextOfLatestToast());
        // Tapping the first row of the export list chooses that law.
        Screens.tap(((RecyclerView) export.findViewById(R.id.export_recyclerView)).getChildAt(0));
        Screens.tap(export.findViewById(R.id.export_out));
        TextView url = export.findViewById(R.id.success_url);
        // The address is filled in asynchronously once the server has built the PDF.
        Server.await("pdf address", () -> url.getText().length() > 0);
        // Server.pdfText reads back the text of the PDF at that address, so its headings and
        // questions can be checked.
        String pdf = Server.pdfText(url.getText().toString());
        assertTrue(pdf.contains("主观题收藏本") && pdf.contains("民法主观题作业一") && pdf.contains("乙公司能否解除合同？"));
        export.dismiss();

        // the case kind opens the starred homework, whose star takes it off the list
        View kind = find(favourites(collect), "大案例");
        while (!kind.hasOnClickListeners()) kind = (View) kind.getParent();
        // find() returns the text view itself; the loop above climbs its parents to the first view
        // with a click listener, and that view is tapped.
        Screens.tap(kind);
        // peek does not consume the intent, so the getNextStartedActivity below takes the same
        // one.
        Server.await("the page", () -> shadowOf(collect).peekNextStartedActivity() != null);
        Intent opened = shadowOf(collect).getNextStartedActivity();
        Activity page = Screens.open(opened);
        Server.await("the starred homework", () -> layout(page) && shows(page.getWindow().getDecorView(), "甲公司迟延交货是否构成根本违约？请说明理由。"));
        // A second tap on the star must remove the collection record added earlier.
        Screens.tap(page.findViewById(R.id.iv_collect));
        Server.await("unstarred", () -> server.records.first("mine.qtCollections", "homeworkId", "451") == null);
        Screens.tap(page.findViewById(R.id.iv_back));
        // The test hands the page's result back to the favourites screen itself through
        // receiveResult, so the list can react as it would on return.
        shadowOf(collect).receiveResult(opened, shadowOf(page).getResultCode(), null);
        // Once the homework is unstarred and the result is delivered, the favourites list must no
        // longer show its case kind.
        Server.await("off the list", () -> layout(collect) && !shows(collect.getWindow().getDecorView(), "大案例"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aStarredHomeworkOpensOnlyOnItsTapWhenThePhoneTurns() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "11"));
        // Seeds the favourite directly instead of starring it on the homework page.
        server.records.add("mine.qtCollections", Reply.obj("userId", "1001", "homeworkId", "451", "createDate", "2026-12-01 10:00:00"));

        // 学习 → 收藏本 → 主观题, then the case kind opens the starred homework
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppUseTimeService.class),
                Robolectric.setupService(AppUseTimeService.class).onBind(null));
        UIRouter.getInstance().openUri(app, "DDComp://app/mainActivity", new Bundle());
        Activity main = open();
        Screens.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_bottom)).getChildAt(0)).getChildAt(1));
        Server.await("bought class", () -> layout(main) && shows(main.getWindow().getDecorView(), "2027刑法精讲班"));
        Screens.tap(main.findViewById(R.id.tv_collect_book));
        // Built through a controller so the favourites screen can be recreated later in the test.
        ActivityController<MineCollectActivity> turned =
                Robolectric.buildActivity(MineCollectActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        FragmentActivity collect = turned.get();
        Screens.tap(((ViewGroup) ((ViewGroup) collect.findViewById(R.id.collect_tabLayout)).getChildAt(0)).getChildAt(1));
        Server.await("favourites", () -> layout(collect) && favourites(collect) != null && shows(favourites(collect), "大案例"));
        View kind = find(favourites(collect), "大案例");
        while (!kind.hasOnClickListeners()) kind = (View) kind.getParent();
        Screens.tap(kind);
        // Here the start is looked for on the application's shadow and then consumed, leaving the
        // queue empty before the screen is recreated.
        Server.await("the page", () -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(app).getNextStartedActivity();

        // recreate() stands in for a configuration change such as turning the phone.
        turned.recreate();
        // Gives delayed work time to run before checking the queue.
        Server.settle(500);
        // Any intent queued now would come from the recreation itself, not from a tap, so none may
        // be there.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Null until the subjective tab's fragment exists and has its view; callers poll on that.
     */
    private static RecyclerView favourites(FragmentActivity collect) {
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            // Returns the list of the first MineCollectSubjectFragment found with a view.
            if (f instanceof MineCollectSubjectFragment && f.getView() != null) return f.getView().findViewById(R.id.fragment_recyclerView);
        }
        return null;
    }

    /** The shown view of the text. */
    private static View find(View view, String text) {
        // A TextView matches only when its whole text equals the given text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // shows() picks the branch: the search descends into the first child that shows the
            // text and does not come back to try later siblings.
            if (shows(((ViewGroup) view).getChildAt(i), text)) return find(((ViewGroup) view).getChildAt(i), text);
        }
        // Reached when neither the view nor any child shows the text; a deeper call can also throw
        // here when a branch showed the text but held no exact match.
        throw new AssertionError("no " + text);
    }

    @Test
    public void gradingResultsListTheClassHomeworkAndTheGradedSubmission() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        // A menu entry with code PermissionIntent.PG and id 7, the seeded class, is routed by
        // PermissionIntent.intent to the grading screen.
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setId("7");
        menu.setCode(PermissionIntent.PG);
        menu.setName("主观题批改");
        PermissionIntent.intent(app, menu);
        FragmentActivity correct = (FragmentActivity) open();
        Server.await("class", () -> shows(correct.getWindow().getDecorView(), "2026年法考系统强化班"));
        // Both lists are polled until their adapters hold the expected counts: two homeworks and
        // one graded report.
        Server.await("homework and reports", () -> layout(correct) && list(correct, MineSubjectiveHomeWork2023Fragment.class) != null
                && list(correct, MineSubjectiveHomeWork2023Fragment.class).getAdapter().getItemCount() == 2
                && list(correct, MineSubjectiveReport2023Fragment.class) != null
                && list(correct, MineSubjectiveReport2023Fragment.class).getAdapter().getItemCount() == 1);
        RecyclerView reports = list(correct, MineSubjectiveReport2023Fragment.class);
        // Laid out again so the report list's first row is attached before it is read.
        layout(correct);
        assertEquals("查看报告", ((TextView) reports.getChildAt(0).findViewById(R.id.mine_item_subjective_start)).getText().toString());
    }

    /** Lays the page out on a phone-sized area, so pagers make their pages and lists their rows. */
    private static boolean layout(Activity activity) {
        // The decor view is measured at exactly 1080 by 1920 pixels, so the layout pass does not
        // depend on the configured screen qualifiers.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Always true, so it can be chained with && inside Server.await conditions.
        return true;
    }

    private static RecyclerView list(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The homework and report fragments both use correct_recyclerView, so the fragment
            // type decides which list is returned.
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.correct_recyclerView);
        }
        return null;
    }

    private Activity open() {
        // Takes the oldest queued start; a test that launches twice without taking the first
        // intent would open the wrong page.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails with a clear message when no start was queued, rather than passing null to
        // Screens.open.
        assertNotNull("nothing started", intent);
        return Screens.open(intent);
    }
}
