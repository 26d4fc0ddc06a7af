/*
 * Robolectric tests that drive CCLoginUtil and VerticalLiveLoginUtil through a test server started
 * by Server.start. They then check which screen was launched and what text it shows. A bare
 * Activity plays the calling screen: each started Intent is read from its shadow, the target
 * activity is built from that Intent, and every TextView's text is collected. A listener records
 * the loader's start and hide calls in order. Asserts come only after the main looper has run idle
 * or Server.await has seen its condition.
 */
package com.bokecc.dwlivedemo.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.bokecc.dwlivedemo.activity.VerticalLiveActivity;
import com.google.gson.JsonObject;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.cclogin.CcLoginHelper;
import com.pelrolio.testing.Server;
import com.pelrolio.app.entity.live.BaseCourseDetailItemEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stubserver.StubServer;

/**
 * Join a live class or watch a replay: a class screen hands CCLoginUtil a lesson's id; the
 * stand-in server answers the lesson and, for a bought class, the room's token; the SDK logs in
 * to the room, and the live or replay screen opens showing that room. The home page's live entry goes the same way through
 * VerticalLiveLoginUtil.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CCLoginUtilTest {

    /**
     * Rebuilt before every test, so started-activity queues and toasts from one test do not carry
     * into the next.
     */
    private Activity classScreen;
    /**
     * Records loader callbacks in call order; the failure test compares the whole sequence.
     */
    private final List<String> loading = new ArrayList<>();
    private final CCLoginUtil.LoadingListener loadingListener = new CCLoginUtil.LoadingListener() {
        @Override
        public void start() {
            loading.add("start");
        }

        @Override
        public void hide() {
            loading.add("hide");
        }
    };

    @Before
    public void openClassScreen() {
        classScreen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** What CcLoginHelper's token answer hands on to CCLoginUtil's login(entity). */
    private static BaseCourseDetailItemEntity course(String status) {
        // The failure test pairs status "1" with an empty live url and status "0" with a missing
        // record id.
        BaseCourseDetailItemEntity entity = new BaseCourseDetailItemEntity();
        entity.setTitle("民法精讲");
        entity.setRoomId("room-7");
        entity.setCcLiveId("live-3");
        entity.setRecordId("record-9");
        entity.setLiveUrl("live/room-7");
        entity.setPlaybackUrl("replay/record-9");
        entity.setUserId("cc-user");
        entity.setToken("token");
        entity.setStatus(status);
        return entity;
    }

    private void loginCc(BaseCourseDetailItemEntity entity) throws Exception {
        // loginCc is private and static, so it is reached through reflection and invoked with a
        // null receiver.
        Method loginCc = CCLoginUtil.class.getDeclaredMethod("loginCc", Context.class,
                BaseCourseDetailItemEntity.class, CCLoginUtil.LoadingListener.class);
        loginCc.setAccessible(true);
        loginCc.invoke(null, classScreen, entity, loadingListener);
        // Running the main looper idle lets any posted work, such as toasts or activity starts,
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * Depth-first walk that appends each TextView's text on its own line, in child order, so
     * contains checks can find any label on the screen.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** As the 学习 tab's live entry calls it (MainActivity.loginCCById with the lesson's id and line). */
    private void loginById(String lessonId) {
        CCLoginUtil.login(classScreen, true, lessonId, CcLoginHelper.LINE_TYPE_1, false, loadingListener);
    }

    private static String time(long millis) {
        // Formatting in Asia/Shanghai, whatever the device's zone, keeps the written times
        // consistent with the current clock. For example, now plus 86_400_000 ms is one day ahead,
        // and now minus 600_000 ms is ten minutes ago.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }

    @Test
    public void aBoughtClassesPastLessonOpensItsReplay_andALessonOnNowItsLiveRoom() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        loginById("8001");
        // Before any class is bought, the token is refused and only a toast appears; the next line
        // confirms that nothing was started.
        Server.await("the refused token", () -> "获取直播数据异常".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(classScreen).getNextStartedActivity());

        JsonObject bought = new JsonObject();
        bought.addProperty("userId", "1001");
        bought.addProperty("classId", "C2026MF");
        // Adding a myClasses record for user 1001 lets the same lesson be retried as a bought
        // class.
        server.records.add("myClasses", bought);
        loginById("8001");
        // peek leaves the Intent queued so the next line can take it; getNextStartedActivity would
        // consume it inside the wait.
        Server.await("the replay screen", () -> shadowOf(classScreen).peekNextStartedActivity() != null);
        Intent replay = shadowOf(classScreen).getNextStartedActivity();
        assertEquals(ReplayPlayActivity.class.getName(), replay.getComponent().getClassName());
        String shown = shownText(Robolectric.buildActivity(ReplayPlayActivity.class, replay).setup().get());
        assertTrue(shown, shown.contains("回放：RC8001") && shown.contains("房间：CC7A01"));

        JsonObject next = server.records.byId("live.lessons", "8002");
        // A start time one day ahead puts the lesson in the future, so only the not-started toast
        // is expected.
        next.addProperty("startTime", time(System.currentTimeMillis() + 86_400_000));
        loginById("8002");
        Server.await("the lesson to come", () -> "课程还未开始，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        // A window that began ten minutes ago and ends in an hour makes the lesson current, so the
        // live screen should open.
        next.addProperty("startTime", time(System.currentTimeMillis() - 600_000));
        next.addProperty("endTime", time(System.currentTimeMillis() + 3_600_000));
        loginById("8002");
        Server.await("the live screen", () -> shadowOf(classScreen).peekNextStartedActivity() != null);
        Intent live = shadowOf(classScreen).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), live.getComponent().getClassName());
        shown = shownText(Robolectric.buildActivity(LivePlayActivity.class, live).setup().get());
        assertTrue(shown, shown.contains("民法精讲·合同编（二）") && shown.contains("直播间 CC7A02"));
        // Checks that the server kept exactly two entry records for user 1001 across the five
        // login calls.
        assertEquals(2, server.records.where("live.entries", "userId", "1001").size());
    }

    @Test
    public void noAddressOrAFailedLoginOpensNothing() throws Exception {
        BaseCourseDetailItemEntity noUrl = course("1");
        noUrl.setLiveUrl("");
        // Calling loginCc directly skips the lesson and token fetch and tests only the hand-off to
        // the SDK.
        loginCc(noUrl);
        assertEquals("登录失败：直播地址为空", ShadowToast.getTextOfLatestToast());

        BaseCourseDetailItemEntity noRecord = course("0");
        noRecord.setRecordId(null);
        loginCc(noRecord);

        assertNull(shadowOf(classScreen).getNextStartedActivity());
        // loginCc itself only hides the loader, never starts it, so two failures leave exactly two
        // hide entries.
        assertEquals("[hide, hide]", loading.toString());
    }

    @Test
    public void theHomeLiveEntryOpensThePortraitLiveScreen() {
        final List<String> result = new ArrayList<>();
        VerticalLiveLoginUtil.loginLive(classScreen, "room-5", "live-5", new VerticalLiveLoginUtil.LoginListener() {
            @Override
            public void loginSuccess() {
                result.add("success");
            }

            @Override
            public void loginError() {
                result.add("error");
            }
        });
        // The login callback runs only after the looper has run idle; without this the result list
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success]", result.toString());
        Intent intent = shadowOf(classScreen).getNextStartedActivity();
        assertEquals(VerticalLiveActivity.class.getName(), intent.getComponent().getClassName());
        String shown = shownText(Robolectric.buildActivity(VerticalLiveActivity.class, intent).setup().get());
        // The portrait screen must show both ids that were passed to loginLive.
        assertTrue(shown, shown.contains("直播间 room-5") && shown.contains("直播：live-5"));
    }
}
