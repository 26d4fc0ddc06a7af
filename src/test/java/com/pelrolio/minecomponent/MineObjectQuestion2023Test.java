/*
 * Exercises course objective practice against a stub server. A practice entry opened through
 * Go2QuestionUtils leads, by its exercise status, either to the question page or to the report
 * list. The tests follow answering and submitting, the report and its analysis page, and paging
 * through the report list. One test builds the report activity straight from a serializable bean
 * to check how the answer card groups question types. Helpers check where views lie on the
 * laid-out screen and read the submitted answer sheet.
 */
package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.layout;
import static com.pelrolio.testing.Screens.assertShows;
import static com.pelrolio.testing.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.minecomponent.activity.MineObjectAnswerReport2023Activity;
import com.pelrolio.minecomponent.activity.MineObjectQuestion2023Activity;
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean;
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean;
import com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment;
import com.pelrolio.minecomponent.viewmodel.MinePractiseReportViewModel;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import stubserver.Records;
import stubserver.Reply;
import stubserver.StubServer;

/**
 * Course objective practice: the question page and its answer card, and the answer report, each
 * opened with the extras its callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class MineObjectQuestion2023Test {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        assertTrue(UIRouter.getInstance().registerUI("mine"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void practiceOfABoughtCourseIsScoredByTheServer() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("42");
        exam.setClassId("7");
        // Exercise status 2 opens the question page; status 1 in the later tests opens the report
        // list instead.
        exam.setZkg("2");
        exam.setExerciseStatus("2");
        exam.setVolumeNum(1);
        exam.setPrompt("本练习共3题");
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        FragmentActivity page = (FragmentActivity) start();
        // The exam's prompt shows first in a dialog, which is dismissed so the question page can
        // be used.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本练习共3题"));
        ShadowDialog.getLatestDialog().dismiss();
        // The counter reads /3 once the three questions have loaded, and the first question's
        // fragment must also have its view.
        Server.await("questions", () -> "/3".contentEquals(((TextView) page.findViewById(R.id.question_size)).getText())
                && question(page) != null);

        // a volume key changes the volume: it asks nothing and leaves the key to the system
        assertFalse(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // The latest dialog is still the dismissed prompt, so no new dialog was shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // on the phone's screen, the pager holds the question and its four options below the page's bars
        RecyclerView options = question(page).getView().findViewById(R.id.question_options);
        assertOnScreen(question(page).getView().findViewById(R.id.question_content));
        assertEquals(4, options.getChildCount());
        // Each option must lie inside the window with a height, not pushed below the page's bars.
        for (int i = 0; i < options.getChildCount(); i++) assertOnScreen(options.getChildAt(i));

        // the first question answered right, the others left
        layout(options);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Taps only the option with this text; the submitted sheet records it as B.
            if (shows(options.getChildAt(i), "丙善意取得自行车的所有权")) Screens.tap(options.getChildAt(i));
        }
        Screens.tap(page.findViewById(R.id.iv_question_card));
        TextView submit = page.findViewById(R.id.card_submit_see); // white 提交 on its blue button
        assertEquals(Color.WHITE, submit.getCurrentTextColor());
        assertTrue(submit.getBackground() != null);
        Screens.tap(submit);
        // Confirms the submit dialog, which sends the sheet to the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        // The report opens only after the server has scored the sheet, so the wait is for a
        // started activity.
        Server.await("report", () -> shadowOf(page).peekNextStartedActivity() != null);
        // The third sheet in the stub's records is taken as this submission.
        JsonObject sheet = server.records.list("mine.qtRecords").get(2);
        assertEquals("1001", Records.str(sheet, "userId"));
        // One answer per question, in order: B for the first and empty strings for the two left
        // unanswered.
        assertEquals("[\"B\",\"\",\"\"]", answers(sheet));
        Activity report = start();
        assertShows(report, "练习报告");
        // The first count shows the one right answer.
        assertEquals("1", ((TextView) report.findViewById(R.id.report_round_1_text)).getText().toString());
        for (int word : new int[]{R.id.tv_use_round_tip1, R.id.tv_use_round_tip2, R.id.tv_use_round_tip3}) {
            Screens.assertReadable(report.findViewById(word)); // 答对, 答错, 未答 under their counts
        }

        // 全部解析: the page's title reads whole on one line, between the back button and the icons
        Screens.tap(report.findViewById(R.id.report_analyze_all));
        Activity analysis = start();
        TextView title = analysis.findViewById(R.id.tv_title);
        assertShows(analysis, "答案解析");
        assertEquals(1, title.getLineCount());
        // The title fits on one line, and its text's measured width is within the view's width, so
        // nothing is cut.
        assertTrue(title.getPaint().measureText("答案解析") <= title.getWidth());
        assertApart(title, analysis.findViewById(R.id.iv_back));
        ViewGroup icons = analysis.findViewById(R.id.ll_menu_parent);
        // Only shown icons are compared, since hidden ones take no place on screen.
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (icons.getChildAt(i).isShown()) assertApart(title, icons.getChildAt(i));
        }
        // the answer card, opened and closed, gives the page its title back
        Screens.tap(analysis.findViewById(R.id.iv_question_card));
        assertEquals("答题卡", title.getText().toString());
        Screens.tap(analysis.findViewById(R.id.iv_back));
        assertEquals("答案解析", title.getText().toString());
    }

    /** The two views lie side by side, not over each other. */
    private static void assertApart(View a, View b) {
        // Compares horizontal extents in window coordinates: the views are apart when one ends at
        // or before the other starts. For example, a at 0 with width 100 passes against b at 100
        // but fails against b at 99. Vertical position is not checked.
        int[] p = new int[2], q = new int[2];
        a.getLocationInWindow(p);
        b.getLocationInWindow(q);
        assertTrue(a + " over " + b, p[0] + a.getWidth() <= q[0] || q[0] + b.getWidth() <= p[0]);
    }

    @Test
    public void reportListShowsTheRecordsAndTheServersReportOfOne() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("42");
        exam.setClassId("7");
        exam.setZkg("2");
        // Status 1 opens the report list for this exam rather than the question page.
        exam.setExerciseStatus("1");
        exam.setVolumeNum(1);
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Activity list = start();
        assertShows(list, "练习报告");
        RecyclerView records = list.findViewById(R.id.pr_recycler);
        Server.await("records", () -> records.getAdapter().getItemCount() == 2);
        layout(records);
        records.getChildAt(0).performClick();
        Activity report = start();
        // The report comes from the server, so the second count is awaited; after that the first
        // and third counts are checked.
        Server.await("report", () -> "1".contentEquals(((TextView) report.findViewById(R.id.report_round_2_text)).getText()));
        assertEquals("1", ((TextView) report.findViewById(R.id.report_round_1_text)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.report_round_3_text)).getText().toString());
    }

    @Test
    public void practiceAgainWorksAfterTheListFoundNoFurtherPage() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("42");
        exam.setClassId("7");
        exam.setZkg("2");
        exam.setExerciseStatus("1");
        exam.setVolumeNum(1);
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        FragmentActivity list = (FragmentActivity) start();
        RecyclerView records = list.findViewById(R.id.pr_recycler);
        Server.await("records", () -> records.getAdapter().getItemCount() == 2);
        layout(records);
        Screens.drag(records, -records.getHeight() * 0.6f); // pulled up: page 2 holds nothing
        // The view model scoped to the list activity holds the latest page, and the wait ends once
        // that page's record list is empty.
        MinePractiseReportViewModel model = ViewModelProviders.of(list).get(MinePractiseReportViewModel.class);
        Server.await("the empty page", () -> model.getObjectList().getValue().getQtRecordList().isEmpty());
        Screens.tap(list.findViewById(R.id.ib_rightTxt)); // 再次练习
        // Practising again must still start the question page after the empty page; the started
        // class is checked by name.
        Server.await("the practice again", () -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(MineObjectQuestion2023Activity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void practiceReportGroupsTheCardByTypeInFixedOrder() {
        QuestionAnswerReportBean bean = new QuestionAnswerReportBean();
        bean.setCourseId("42");
        // Question types are given out of order as 4, 1 and 2, with one right, one wrong and one
        // unanswered in the counts; the card must still list its sections in a fixed order.
        bean.getQtList().addAll(Arrays.asList(qt("q1", "4", "0"), qt("q2", "1", "1"), qt("q3", "2", null)));
        bean.setRightNum(1);
        bean.setErrorNum(1);
        bean.setNoanswerNum(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("reportJson", bean);
        Intent intent = new Intent(app, MineObjectAnswerReport2023Activity.class).putExtras(bundle);
        // Built directly from the intent, so no server is involved; idling the main looper lets
        // work posted during setup finish.
        Activity report = Robolectric.buildActivity(MineObjectAnswerReport2023Activity.class, intent)
                .setup().get();
        ShadowLooper.idleMainLooper();

        assertShows(report, "练习报告");
        LinearLayout sections = report.findViewById(R.id.report_question_parent);
        // One section per type, titled in a fixed order whatever order the questions came in.
        assertEquals(3, sections.getChildCount());
        assertEquals("单选题", title(sections, 0));
        assertEquals("多选题", title(sections, 1));
        assertEquals("判断题", title(sections, 2));
    }

    /** The view lies, with a size, inside the window's area as the screen lays it out. */
    private static void assertOnScreen(View view) {
        // The view must be shown, have a height, and span vertically inside the root view's height
        // in window coordinates; horizontal position is not checked.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int bottom = view.getRootView().getHeight();
        assertTrue(view + " at " + at[1] + ".." + (at[1] + view.getHeight()) + " of " + bottom,
                view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= bottom);
    }

    /**
     * Collects each question's xzAnswer from the submitted sheet into one JSON array string, in
     * list order, so the whole sheet compares in one assertion.
     */
    private static String answers(JsonObject sheet) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement qt : sheet.getAsJsonArray("qtList")) out.add(qt.getAsJsonObject().get("xzAnswer"));
        return out.toString();
    }

    /** The question page's fragment of the first question, once it has its view. */
    private static MineObjectQuestion2023Fragment question(FragmentActivity page) {
        // Looks among the page's fragments for the one holding question q421, which is expected to
        // be the first question; returns null until that fragment has a view.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineObjectQuestion2023Fragment && f.getView() != null
                    && "q421".equals(((MineObjectQuestion2023Fragment) f).getQuestionData().getQuestionId())) {
                return (MineObjectQuestion2023Fragment) f;
            }
        }
        return null;
    }


    /**
     * A question entry with only its id, type and right flag set, which is all the report card is
     * given here.
     */
    private static ObjectQuestionSubmitBean.Qt qt(String id, String type, String right) {
        ObjectQuestionSubmitBean.Qt qt = new ObjectQuestionSubmitBean.Qt();
        qt.setQuestionId(id);
        qt.setQtType(type);
        qt.setRight(right);
        return qt;
    }

    /**
     * Reads the title text of the section at the given index.
     */
    private static String title(LinearLayout sections, int index) {
        return ((TextView) sections.getChildAt(index).findViewById(R.id.title)).getText().toString();
    }

    private Activity start() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Screens.open(intent);
    }
}
