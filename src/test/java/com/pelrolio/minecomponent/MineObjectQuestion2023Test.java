package com.pelrolio.minecomponent;

import static com.pelrolio.testing.Screens.assertShows;
import static com.pelrolio.testing.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.entity.LearnExamEntity;
import com.pelrolio.app.utils.Go2QuestionUtils;
import com.pelrolio.minecomponent.activity.MineObjectAnswerReport2023Activity;
import com.pelrolio.minecomponent.entity.ObjectQuestionSubmitBean;
import com.pelrolio.minecomponent.entity.QuestionAnswerReportBean;
import com.pelrolio.testing.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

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
    public void practiceOpensFromTheCourseWithItsPromptAndAnswerCard() {
        LearnExamEntity exam = new LearnExamEntity();
        exam.setId("42");
        exam.setClassId("7");
        exam.setZkg("2");
        exam.setExerciseStatus("2");
        exam.setVolumeNum(1);
        exam.setPrompt("本练习共10题");
        Go2QuestionUtils.onPracticeClick(app, exam, false);
        Activity page = start();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本练习共10题"));

        page.findViewById(R.id.iv_question_card).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("答题卡", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertShows(page, "提交");
    }

    @Test
    public void reportOpensFromTheTestReportList() {
        Bundle bundle = new Bundle();
        bundle.putString("recordId", "r1");
        bundle.putString("volumeId", "v1");
        bundle.putBoolean("isTest", true);
        assertTrue(UIRouter.getInstance().openUri(app,
                "DDComp://mine/MineJavaObjectAnswerReport2023Activity", bundle));
        Activity report = start();
        assertShows(report, "全部解析");
        assertShows(report, "错题解析");
    }

    @Test
    public void practiceReportGroupsTheCardByTypeInFixedOrder() {
        QuestionAnswerReportBean bean = new QuestionAnswerReportBean();
        bean.setCourseId("42");
        bean.getQtList().addAll(Arrays.asList(qt("q1", "4", "0"), qt("q2", "1", "1"), qt("q3", "2", null)));
        bean.setRightNum(1);
        bean.setErrorNum(1);
        bean.setNoanswerNum(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("reportJson", bean);
        Intent intent = new Intent(app, MineObjectAnswerReport2023Activity.class).putExtras(bundle);
        Activity report = Robolectric.buildActivity(MineObjectAnswerReport2023Activity.class, intent)
                .setup().get();
        ShadowLooper.idleMainLooper();

        assertShows(report, "练习报告");
        LinearLayout sections = report.findViewById(R.id.report_question_parent);
        assertEquals(3, sections.getChildCount());
        assertEquals("单选题", title(sections, 0));
        assertEquals("多选题", title(sections, 1));
        assertEquals("判断题", title(sections, 2));
    }

    private static ObjectQuestionSubmitBean.Qt qt(String id, String type, String right) {
        ObjectQuestionSubmitBean.Qt qt = new ObjectQuestionSubmitBean.Qt();
        qt.setQuestionId(id);
        qt.setQtType(type);
        qt.setRight(right);
        return qt;
    }

    private static String title(LinearLayout sections, int index) {
        return ((TextView) sections.getChildAt(index).findViewById(R.id.title)).getText().toString();
    }

    private Activity start() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Screens.open(intent);
    }
}
