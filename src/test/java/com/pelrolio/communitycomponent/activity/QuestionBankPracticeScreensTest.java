package com.pelrolio.communitycomponent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.pelrolio.app.AppApplication;
import com.pelrolio.communitycomponent.R;
import com.pelrolio.communitycomponent.base.TkConstants;
import com.pelrolio.communitycomponent.entity.RequestObjectiveZtssEntity;
import com.pelrolio.communitycomponent.entity.RequestSubjectiveQuestionEntity;
import com.pelrolio.communitycomponent.util.Go2Question;
import com.pelrolio.communitycomponent.zx_ai.ui.ZxAIListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Question-bank practice screens, each opened from the intent its caller builds (Go2Question,
 * the list pages' bundles, the tk routes), with no server answering.
 * Screens are resumed but not laid out: off Dalvik, Retrofit answers on OkHttp's thread, and a
 * failed request swapping in the error view could race a layout pass.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankPracticeScreensTest {

    private Activity from;

    @Before
    public void signIn() {
        AppApplication.getInstance().setUserId("user-1");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T openStarted(Class<T> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return open(expected, started);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_toolbar)).getText().toString();
    }

    private Intent with(Class<?> type, Bundle bundle) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtras(bundle);
    }

    private Intent route(String uri, Bundle bundle) {
        Application app = RuntimeEnvironment.getApplication();
        UIRouter.getInstance().registerUI("tk");
        assertTrue(UIRouter.getInstance().openUri(app, uri, bundle));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void objectivePracticeOpensFromTheChapterList() {
        Bundle bundle = new Bundle();
        bundle.putString(TkObjectiveListActivity.LAW_ID, "MF");
        bundle.putString(TkConstants.TITLE, "民法");
        bundle.putString(TkConstants.QUESTION_TYPE, "ZT");
        assertEquals("民法", title(open(TkObjectiveListActivity.class, with(TkObjectiveListActivity.class, bundle))));

        RequestObjectiveZtssEntity entity = new RequestObjectiveZtssEntity();
        entity.setLawId("MF");
        entity.setYears("2023");
        entity.setQtype("ZT");
        Go2Question.toKgtZt(from, "民法", entity, false, 0, null);
        assertEquals("答题卡", title(openStarted(TkObjectiveQuestion2023Activity.class)));
    }

    @Test
    public void objectiveAnswerReportOpens() {
        Go2Question.toKgtAnswerReport(from, "ZTSS_ZT", "uuid-1");
        assertEquals("刷题报告", title(openStarted(TkAnswerReport2023Activity.class)));
    }

    @Test
    public void subjectivePracticeOpens() {
        Bundle bundle = new Bundle();
        bundle.putString(TkSubjectiveListActivity.LAW_ID, "MF");
        bundle.putString(TkConstants.TITLE, "民法");
        bundle.putString(TkConstants.QUESTION_TYPE, "ZT");
        assertEquals("民法", title(open(TkSubjectiveListActivity.class, with(TkSubjectiveListActivity.class, bundle))));

        RequestSubjectiveQuestionEntity entity = new RequestSubjectiveQuestionEntity();
        entity.setLaw("MF");
        entity.setYear("2023");
        entity.setQtype("ZT");
        Go2Question.toZgtZt(from, entity, false, 0);
        assertEquals(View.VISIBLE, openStarted(TkSubjectiveQuestionActivity.class).findViewById(R.id.subjective_vp).getVisibility());
    }

    @Test
    public void practiceHistoryOpens() {
        Bundle bundle = new Bundle();
        bundle.putString("type_history_zkg", "type_history_all");
        bundle.putString(TkConstants.HISTORY_TYPE, "LN");
        assertEquals("练习记录", title(open(TkHistoryListActivity.class, with(TkHistoryListActivity.class, bundle))));
    }

    @Test
    public void memoryBookOpens() {
        assertEquals("记忆本", title(open(TkRememberBookActivity.class, new Intent(RuntimeEnvironment.getApplication(), TkRememberBookActivity.class))));
    }

    @Test
    public void questionErrorReportOpens() {
        assertEquals("题目报错", title(open(TkQuestionFeedActivity.class, with(TkQuestionFeedActivity.class, TkQuestionFeedActivity.getBundle("1", "q1")))));
    }

    @Test
    public void lawArticlesOpen() {
        Bundle bundle = new Bundle();
        bundle.putString(TkLawEntryDetailActivity.PAGE_TYPE, TkLawEntryDetailActivity.PAGE_TYPE_PRACTICE);
        bundle.putString(TkLawEntryDetailActivity.QUESTION_TYPE, TkLawEntryDetailActivity.QUESTION_TYPE_PRACTICE);
        bundle.putString(TkLawEntryDetailActivity.LAW_ID, "MF");
        bundle.putString(TkLawEntryDetailActivity.CHAPTER_ID, "c1");
        bundle.putString(TkLawEntryDetailActivity.HOME_SHOW_NAME, "民法");
        assertEquals(View.VISIBLE, open(TkLawEntryDetailActivity.class, with(TkLawEntryDetailActivity.class, bundle)).findViewById(R.id.subjective_vp).getVisibility());
    }

    @Test
    public void vipBrushingPlanOpens() {
        TkNewMyVipActivity vip = open(TkNewMyVipActivity.class, new Intent(RuntimeEnvironment.getApplication(), TkNewMyVipActivity.class));
        assertEquals("VIP刷题", title(vip));
        assertNotNull(vip.getSupportFragmentManager().findFragmentById(R.id.tanmv_fragment));
    }

    @Test
    public void clozePracticeOpensFromItsRoute() {
        Bundle bundle = new Bundle();
        bundle.putString("id", "card-1");
        assertNotNull(open(MsClozeQuestionActivity.class, route("DDComp://tk/clozeQuestion", bundle)).findViewById(R.id.viewpager));
    }

    @Test
    public void aiGradedHomeworkOpensFromItsRoute() {
        Bundle bundle = new Bundle();
        bundle.putString("class_id", "cls-1");
        bundle.putString("title", "360AI");
        assertEquals("360AI", title(open(ZxAIListActivity.class, route("DDComp://tk/ZxAIQuestionList", bundle))));
    }
}
