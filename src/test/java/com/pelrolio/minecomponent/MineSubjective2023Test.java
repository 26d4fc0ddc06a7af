package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.minecomponent.viewmodel.MineNewSubjectiveQuestionViewModel;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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
        server.records.add("mine.myClasses", Reply.obj("userId", "1001", "classId", "7"));
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("45");
        exam.setClassId("7");
        exam.setZkg("1");
        exam.setExerciseStatus("1");
        exam.setCurrentTime(1);
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Activity page = open();
        assertShows(page, "提交并显示答案");
        Server.await("homework", () -> page.findViewById(R.id.subjective_answerEdit) != null
                && page.findViewById(R.id.subjective_answerEdit).isShown());

        String answer = "不构成根本违约，迟延交货并未致使合同目的不能实现。";
        ((EditText) page.findViewById(R.id.subjective_answerEdit)).setText(answer);
        page.findViewById(R.id.question_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Server.await("submitted", () -> !server.records.list("mine.homeworkAnswers").isEmpty());
        JsonObject sent = server.records.list("mine.homeworkAnswers").get(0);
        assertEquals(answer, sent.getAsJsonObject("answers").get("h451q1").getAsString());
        Server.await("answers shown", () -> "最后一题".contentEquals(((TextView) page.findViewById(R.id.question_submit)).getText()));
        assertTrue(page.findViewById(R.id.subjective_analysis).isShown());
    }

    @Test
    public void anAcceptedSubmitWithoutDataStillCountsAsSubmitted() {
        // the server's "ok" without a record id: the page gets a text, not a crash
        MineNewSubjectiveQuestionViewModel model = new MineNewSubjectiveQuestionViewModel(app);
        model.failed(MineNewSubjectiveQuestionViewModel.SUBMIT_SINGLE, "1", "ok");
        ShadowLooper.idleMainLooper();
        assertEquals("ok", model.getSubmitResult().getValue());
    }

    @Test
    public void subjectiveCorrectionOpensFromItsMenu() {
        PublicPermissionEntity menu = new PublicPermissionEntity();
        menu.setId("5");
        menu.setCode(PermissionIntent.PG);
        menu.setName("主观题批改");
        PermissionIntent.intent(app, menu);
        Activity correct = open();
        assertFalse(correct.isFinishing());
        assertTrue(correct.findViewById(R.id.masc_view_pager).isShown());
    }

    private Activity open() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return Screens.open(intent);
    }
}
