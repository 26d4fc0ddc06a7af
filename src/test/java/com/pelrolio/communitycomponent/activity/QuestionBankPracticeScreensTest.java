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
    public void questionErrorReportOpens() {
        assertEquals("题目报错", title(open(TkQuestionFeedActivity.class, with(TkQuestionFeedActivity.class, TkQuestionFeedActivity.getBundle("1", "q1")))));
    }


    @Test
    public void vipBrushingPlanOpens() {
        TkNewMyVipActivity vip = open(TkNewMyVipActivity.class, new Intent(RuntimeEnvironment.getApplication(), TkNewMyVipActivity.class));
        assertEquals("VIP刷题", title(vip));
        assertNotNull(vip.getSupportFragmentManager().findFragmentById(R.id.tanmv_fragment));
    }


}
