package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.assertShows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    public void subjectiveHomeworkOpensFromTheCourseList() {
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("42");
        exam.setClassId("7");
        exam.setZkg("1");
        exam.setExerciseStatus("1");
        exam.setCurrentTime(1);
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        assertShows(open(), "提交并显示答案");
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
