package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.assertShows;
import static com.pelrolio.testing.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.minecomponent.fragment.MineSubjectiveHomeWork2023Fragment;
import com.pelrolio.minecomponent.fragment.MineSubjectiveReport2023Fragment;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Reply;
import stubserver.StubServer;

/**
 * The course subjective homework screens, each opened by the caller that starts it in the app; no
 * server answers, so the grading page shows only its frame until its classes load.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSubjective2023Test {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        assertTrue(UIRouter.getInstance().registerUI("mine"));
    }

    @Test
    public void subjectiveHomeworkOfABoughtCourseIsSubmittedAndShowsItsAnswer() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("45");
        exam.setClassId("7");
        exam.setZkg("1");
        exam.setExerciseStatus("1");
        exam.setCurrentTime(1);
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Activity page = open();
        Server.await("homework", () -> page.findViewById(R.id.subjective_answerEdit) != null
                && page.findViewById(R.id.subjective_answerEdit).isShown());
        assertShows(page, "提交");
        // the homework's case, on the page above its questions
        TextView material = page.findViewById(R.id.question_material);
        assertTrue(material.getText().toString().contains("甲公司与乙公司签订买卖合同，约定甲公司向乙公司供应钢材100吨。"));
        layout(page);
        Screens.assertReadable(material);
        int[] at = new int[2];
        material.getLocationInWindow(at);
        assertTrue(at[1] >= 0 && at[1] < 1920); // on the phone's screen

        String answer = "不构成根本违约，迟延交货并未致使合同目的不能实现。";
        ((EditText) page.findViewById(R.id.subjective_answerEdit)).setText(answer);
        Screens.tap(page.findViewById(R.id.question_submit));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // a second tap within a second is taken as a double tap and dropped, so tap until it goes
        Server.await("submitted", () -> {
            if (server.records.list("mine.homeworkAnswers").size() == 1) confirm.findViewById(R.id.tv_ok).performClick();
            return server.records.list("mine.homeworkAnswers").size() == 2;
        });
        JsonObject sent = server.records.list("mine.homeworkAnswers").get(1);
        assertEquals(answer, sent.getAsJsonObject("answers").get("h451q1").getAsString());
        Server.await("answers shown", () -> "最后一题".contentEquals(((TextView) page.findViewById(R.id.question_submit)).getText()));
        assertTrue(page.findViewById(R.id.subjective_analysis).isShown());
    }

    @Test
    public void gradingResultsListTheClassHomeworkAndTheGradedSubmission() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "7"));
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setId("7");
        menu.setCode(PermissionIntent.PG);
        menu.setName("主观题批改");
        PermissionIntent.intent(app, menu);
        FragmentActivity correct = (FragmentActivity) open();
        Server.await("class", () -> shows(correct.getWindow().getDecorView(), "2026年法考系统强化班"));
        Server.await("homework and reports", () -> layout(correct) && list(correct, MineSubjectiveHomeWork2023Fragment.class) != null
                && list(correct, MineSubjectiveHomeWork2023Fragment.class).getAdapter().getItemCount() == 2
                && list(correct, MineSubjectiveReport2023Fragment.class) != null
                && list(correct, MineSubjectiveReport2023Fragment.class).getAdapter().getItemCount() == 1);
        RecyclerView reports = list(correct, MineSubjectiveReport2023Fragment.class);
        layout(correct);
        assertEquals("查看报告", ((TextView) reports.getChildAt(0).findViewById(R.id.mine_item_subjective_start)).getText().toString());
    }

    /** Lays the page out on a phone-sized area, so pagers make their pages and lists their rows. */
    private static boolean layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    private static RecyclerView list(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.correct_recyclerView);
        }
        return null;
    }

    private Activity open() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return Screens.open(intent);
    }
}
