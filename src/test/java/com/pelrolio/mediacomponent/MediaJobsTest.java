/*
 * Runs the course media screens end to end against a server started in each test, on a tall
 * screen. It covers free classroom pages, the video, audio and 360 players, and handouts
 * downloaded through OkDownload. It also covers small and stage tests with their reports,
 * paid-lesson watch time sent online or queued in preferences, the floating small window, offline
 * downloads, play history and the subjective lesson screen. Screens are opened by route or by the
 * app's own intent helpers; views are then found by id or text in the shown tree. Results are
 * checked in views, in the server's records and request log, and in the saved preferences.
 */
package com.pelrolio.mediacomponent;

import static com.pelrolio.testing.Screens.layout;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.jcodeing.kmedia.IPlayer;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.db.MediaHistoryDatabase;
import com.pelrolio.app.db.dao.MediaHistoryDao;
import com.pelrolio.app.entity.mediahistoryentity.MediaHistoryEntity;
import com.pelrolio.app.entity.PublicPermissionEntity;
import com.pelrolio.app.service.AppUseTimeService;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.utils.AdvertIntentUtils;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.app.utils.LearnTimeFeeUtils;
import com.pelrolio.app.utils.LearnTimeUnPostUtils;
import com.pelrolio.app.utils.PermissionIntent;
import com.pelrolio.judicial.activity.MainActivity;
import com.pelrolio.library.utils.SharePreferencesUtil;
import com.pelrolio.mediacomponent.activity.MediaStageTestActivity;
import com.pelrolio.mediacomponent.adapter.MediaKeynoteListAdapter;
import com.pelrolio.mediacomponent.entity.MediaNoteListEntity;
import com.pelrolio.mediacomponent.entity.MediaPointEntity;
import com.pelrolio.mediacomponent.fragment.MediaPlayerMaterialFragment;
import com.pelrolio.mediacomponent.notifier.AudioQueuePlayerService;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.Reply;
import stubserver.StubServer;

/** The course media features on the stand-in server (stubs/server/data/media.json). */
// A tall screen: the screens' layouts stack their views in one column, and list rows below the fold are not made.
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class, qualifiers = "w400dp-h2000dp")
public class MediaJobsTest {
    /**
     * The Robolectric application, whose shadow hands out started activities and bound service
     * connections.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Server.await that also lets the main looper's clock run on (the screens post their loads with delays). */
    static void await(String what, BooleanSupplier condition) {
        Server.await(what, () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private Activity route(String uri, Bundle bundle) {
        assertTrue(UIRouter.getInstance().openUri(app, uri, bundle));
        return Screens.open(shadowOf(app).getNextStartedActivity());
    }

    /** The first shown view with the id. */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = shown(((ViewGroup) root).getChildAt(i), id);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * The first media.playRecords record stored for the video, or null until the app uploads one;
     * the tests wait on it becoming non-null.
     */
    private static JsonObject playRecord(StubServer server, String videoId) {
        return server.records.first("media.playRecords", "videoId", videoId);
    }

    @Test
    public void freeClassroomShowsATeachersYearsAndClassesAndSendsQueuedWatchTime() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        // Queues 42 seconds of free-lesson watch time for video v2 before the page opens. Opening
        // the classroom must send it and empty the sp_free_un_submit_list preference.
        LearnTimeUnPostUtils.saveFreeOffLineData(app, "v2", "1", 42, 300);

        // Opens the teacher page as an advert link with this JSON would; the page is the next
        // started activity.
        AdvertIntentUtils.intent(app, AdvertIntentUtils.JSXQ, "{\"courseType\":\"1\",\"teacherId\":\"t1\"}");
        Activity page = Screens.open(shadowOf(app).getNextStartedActivity());
        View screen = page.getWindow().getDecorView();
        await("the teacher", () -> Screens.shows(screen, "张明远"));
        ViewPager years = page.findViewById(R.id.media_container);
        // Two year pages, page 1 titled 2024; the classes awaited next are those of the other
        // page.
        assertEquals(2, years.getAdapter().getCount());
        assertEquals("2024", years.getAdapter().getPageTitle(1).toString());
        await("the 2025 classes", () -> Screens.shows(screen, "精讲阶段") && Screens.shows(screen, "真题阶段"));

        await("the queued watch time", () -> playRecord(server, "v2") != null);
        assertEquals(42, playRecord(server, "v2").get("learnTime").getAsInt());
        assertEquals("", SharePreferencesUtil.getPreferences("sp_free_un_submit_list", "", app));

        // a class whose practice is locked: its locked row opens once the user has bought the class that opens the course type
        Screens.tap(row(screen, "真题阶段").findViewById(R.id.tv_learn));
        Activity player = Screens.open(shadowOf(app).getNextStartedActivity());
        View lessons = player.getWindow().getDecorView();
        await("the lesson", () -> Screens.shows(lessons, "物权真题精析"));
        ViewPager tabs = player.findViewById(R.id.view_pager);
        // Tab 2 of the player's pager is the practice list.
        tabs.setCurrentItem(2);
        await("the practice", () -> Screens.shows(lessons, "物权真题练习") && Screens.shows(lessons, "物权真题进阶练习"));
        View locked = row(lessons, "物权真题进阶练习");
        // A locked row shows its lock and hides its test button.
        assertTrue(locked.findViewById(R.id.fl_clock).isShown() && !locked.findViewById(R.id.tv_test).isShown());
        // Counts the permission requests so far, then leaves and re-enters the practice tab. The
        // wait proves a fresh check reached the server, and settle gives its answer time to apply.
        // Only then does the row still showing its lock mean the class was refused.
        long asked = powerChecks(server);
        tabs.setCurrentItem(0);
        tabs.setCurrentItem(2);
        await("the practice's permission", () -> powerChecks(server) > asked);
        Server.settle(300);
        assertTrue(locked.findViewById(R.id.fl_clock).isShown() && !locked.findViewById(R.id.tv_test).isShown());

        // Adds class k2 to user 1001's bought classes directly in the records, so the next
        // permission check finds it.
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "k2"));
        tabs.setCurrentItem(0);
        tabs.setCurrentItem(2);
        await("the row opened", () -> locked.findViewById(R.id.tv_test).isShown() && !locked.findViewById(R.id.fl_clock).isShown());
        Screens.tap(locked.findViewById(R.id.tv_test));
        Intent practice = shadowOf(app).getNextStartedActivity();
        // The opened row starts the question page with the practice's course id q4.
        assertEquals("com.pelrolio.minecomponent.activity.MineJavaObjectQuestion2023Activity", practice.getComponent().getClassName());
        assertEquals("q4", practice.getStringExtra("courseId"));
    }

    /**
     * Counts logged requests whose line contains get/power/v2. Comparing counts before and after
     * shows that a new check was made.
     */
    private static long powerChecks(StubServer server) {
        return server.log().stream().filter(l -> l.contains("get/power/v2")).count();
    }

    /** The list row (a RecyclerView's child) that shows the text, or null. */
    private static View row(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = row(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void freeCourseShowsLessonsAndHandoutsUploadsThePlayRecordAndHandsInASmallTest() throws IOException {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        Bundle bundle = new Bundle();
        // isVideo true and classId c1 open the free course player in video mode.
        bundle.putBoolean("isVideo", true);
        bundle.putString("classId", "c1");
        Activity player = route("DDComp://media/MediaPlayerNew", bundle);
        View screen = player.getWindow().getDecorView();
        await("the lessons", () -> Screens.shows(screen, "民法总则概述") && Screens.shows(screen, "代理制度"));
        Screens.assertShows(player, "免费课堂每周更新");
        // the tab strip's words (目录, 讲义, 练习) read on its white ground
        assertNotEquals(Color.WHITE, ((CommonTabLayout) player.findViewById(R.id.tab_layout)).getTitleView(0).getCurrentTextColor());

        ViewPager tabs = player.findViewById(R.id.view_pager);
        tabs.setCurrentItem(1);
        await("the handouts", () -> Screens.shows(screen, "民法总则讲义") && Screens.shows(screen, "民法思维导图"));
        // The handouts fragment's own view, so the download button found is the one in that tab
        // and not one in another page of the pager.
        View handouts = ((FragmentActivity) player).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MediaPlayerMaterialFragment).findFirst().get().getView();
        Screens.tap(handouts.findViewById(R.id.tv_download));
        // OkDownload keys the task by its URL. The wait ends when that task exists and its
        // progress status is FINISH.
        String pdf = server.baseUrl() + "files/media/handout-civil.pdf";
        await("the handout", () -> OkDownload.getInstance().hasTask(pdf)
                && OkDownload.getInstance().getTask(pdf).progress.status == Progress.FINISH);
        // The saved file must match, byte for byte, the file the server serves.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/media/handout-civil.pdf").toPath()),
                Files.readAllBytes(new File(OkDownload.getInstance().getTask(pdf).progress.filePath).toPath()));
        tabs.setCurrentItem(2);
        await("the practice", () -> Screens.shows(screen, "总则随堂练习") && Screens.shows(screen, "代理随堂练习"));

        // Runs the clock 6.1 s on the first lesson. Switching to another lesson then uploads v1's
        // record, whose learnTime must be at least 6 and whose user is 1001.
        Server.settle(6100);
        tabs.setCurrentItem(0);
        // Tapping another lesson's row switches the player; the top title then names that lesson.
        Screens.tap(row(screen, "民事法律行为").findViewById(R.id.media_item_root));
        tabs.setCurrentItem(2);
        await("the play record", () -> playRecord(server, "v1") != null);
        assertTrue(playRecord(server, "v1").get("learnTime").getAsInt() >= 6);
        assertEquals("1001", playRecord(server, "v1").get("userId").getAsString());
        assertEquals("民事法律行为", ((TextView) player.findViewById(R.id.part_top_tv)).getText().toString());

        // The lesson's small test: one question answered right, one wrong, handed in; its report, then the row has one.
        View q1 = row(screen, "总则随堂练习");
        Screens.tap(q1.findViewById(R.id.tv_test));
        Intent smallTest = shadowOf(app).getNextStartedActivity();
        assertEquals("q1", smallTest.getStringExtra("courseId"));
        FragmentActivity page = (FragmentActivity) Screens.open(smallTest);
        // Waits until both question fragments, v11 and v12, have views before any option is
        // chosen.
        await("the small test's questions", () -> question(page, "v11") != null && question(page, "v12") != null);
        choose(question(page, "v11"), "物");
        choose(question(page, "v12"), "诚实信用原则");
        // Opens the answer card and runs the main looper so the card can show. It then taps submit
        // and confirms in the dialog.
        page.findViewById(com.pelrolio.minecomponent.R.id.iv_question_card).performClick();
        ShadowLooper.idleMainLooper();
        page.findViewById(com.pelrolio.minecomponent.R.id.card_submit_see).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.pelrolio.minecomponent.R.id.tv_ok).performClick();
        // The report is started from the question page, so the wait peeks at that activity's queue
        // without taking the intent.
        await("the small test's report", () -> shadowOf(page).peekNextStartedActivity() != null);
        Activity report = Screens.open(shadowOf(page).getNextStartedActivity());
        // Here rounds 1 and 2 show 1 and round 3 shows 0. In the stage test below, with one
        // question left unanswered, round 3 shows 1 and round 2 shows 0.
        await("the counts", () -> "1".contentEquals(((TextView) report.findViewById(com.pelrolio.minecomponent.R.id.report_round_2_text)).getText()));
        assertEquals("1", ((TextView) report.findViewById(com.pelrolio.minecomponent.R.id.report_round_1_text)).getText().toString());
        assertEquals("0", ((TextView) report.findViewById(com.pelrolio.minecomponent.R.id.report_round_3_text)).getText().toString());
        // Leaving and re-entering the practice tab reloads the row, which must then show its
        // report link and the retry text on its button.
        tabs.setCurrentItem(0);
        tabs.setCurrentItem(2);
        await("the row's report", () -> q1.findViewById(R.id.tv_report).isShown()
                && "再次练习".contentEquals(((TextView) q1.findViewById(R.id.tv_test)).getText()));

        // 我的 → 错题本, its 小测 tab: the wrong answer under its law (the one right before is no longer wrong).
        PublicPermissionEntity menu = new PublicPermissionEntity();
        // A menu entry with the CT code is all PermissionIntent needs to open the wrong-question
        // book.
        menu.setCode(PermissionIntent.CT);
        menu.setName("错题本");
        PermissionIntent.intent(app, menu);
        FragmentActivity ctb = (FragmentActivity) Screens.open(shadowOf(app).getNextStartedActivity());
        await("the small tests' wrong questions", () -> {
            // Each check lays the page out so the RecyclerView makes its rows. The list must hold
            // two items and show the law with a count of 1.
            layout(ctb.getWindow().getDecorView());
            RecyclerView laws = smallTests(ctb);
            return laws != null && laws.getAdapter().getItemCount() == 2 && Screens.shows(laws, "民法") && Screens.shows(laws, "1题");
        });
        // Clicks every row that shows the law; the page it starts lists that law's wrong
        // questions.
        for (int i = 0; i < smallTests(ctb).getChildCount(); i++) {
            if (Screens.shows(smallTests(ctb).getChildAt(i), "民法")) smallTests(ctb).getChildAt(i).performClick();
        }
        FragmentActivity again = (FragmentActivity) Screens.open(shadowOf(ctb).getNextStartedActivity());
        await("the wrong question", () -> question(again, "v11") != null);
        assertNull(question(again, "v12"));
    }

    @Test
    public void handoutsTabSaysSoWhenTheNetworkIsGone() {
        Server.start();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideo", true);
        bundle.putString("classId", "c1");
        Activity player = route("DDComp://media/MediaPlayerNew", bundle);
        await("the lessons", () -> Screens.shows(player.getWindow().getDecorView(), "代理制度"));
        // Drops the active network after the lessons loaded, so the handouts tab loads without a
        // network and must show its message view.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((ViewPager) player.findViewById(R.id.view_pager)).setCurrentItem(1);
        View handouts = ((FragmentActivity) player).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MediaPlayerMaterialFragment).findFirst().get().getView();
        await("the error", () -> shown(handouts, R.id.message_info) != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void smallWindowShowsItsOwnControlsOnATouchReturnsToTheLessonAndCloses() {
        Server.start();
        Server.signIn("13800000001", "123456");
        // Overlay permission is granted so the player may add its small window to the window
        // manager.
        ShadowSettings.setCanDrawOverlays(true);
        AdvertIntentUtils.intent(app, AdvertIntentUtils.JSXQ, "{\"courseType\":\"1\",\"teacherId\":\"t1\"}");
        Activity classroom = Screens.open(shadowOf(app).getNextStartedActivity());
        await("the class", () -> row(classroom.getWindow().getDecorView(), "精讲阶段") != null);
        Screens.tap(row(classroom.getWindow().getDecorView(), "精讲阶段").findViewById(R.id.tv_learn));
        Activity player = Screens.open(shadowOf(app).getNextStartedActivity());
        await("the lessons", () -> row(player.getWindow().getDecorView(), "民事法律行为") != null);
        Screens.tap(row(player.getWindow().getDecorView(), "民事法律行为").findViewById(R.id.media_item_root));
        // The lesson title is kept to check that the full-screen button later returns to this same
        // lesson.
        String lesson = ((TextView) player.findViewById(R.id.part_top_tv)).getText().toString();
        assertEquals("民事法律行为", lesson);

        // 小窗, a touch, full-screen: the player again on the lesson; 小窗, a touch, ×: no window left
        Screens.tap(touchedSmallWindow(player).findViewById(R.id.iv_full_in_pip));
        // The full-screen button starts the player again, which must open on the lesson it left.
        Activity again = Screens.open(shadowOf(app).getNextStartedActivity());
        await("the same lesson", () -> lesson.contentEquals(((TextView) again.findViewById(R.id.part_top_tv)).getText()));
        View window = touchedSmallWindow(again);
        Screens.tap(window.findViewById(R.id.iv_close_in_pip));
        // Closing with the close button removes the small window from the window manager's views.
        assertFalse(windows().contains(window));

        // The audio player's small window, dragged: it follows the finger (the point under it stays) and stays open.
        Bundle audio = new Bundle();
        audio.putBoolean("isVideo", false);
        audio.putString("classId", "c1");
        Activity listening = route("DDComp://media/MediaPlayerNew", audio);
        await("the lessons", () -> Screens.shows(listening.getWindow().getDecorView(), "民法总则概述"));
        Screens.tap(listening.findViewById(R.id.iv_small_window_voice));
        // The audio small window is the one that holds its own close button.
        View voice = windows().stream().filter(v -> v.findViewById(R.id.iv_close_pip_voice) != null).findFirst().get();
        // Five 20-pixel steps from (10, 10), the fifth an ACTION_UP. Each event's raw position
        // moves 20 px further, but offsetLocation puts its window position back at (10, 10). At
        // step 5, for example, the raw point is (110, 110) and the local point (10, 10), as when
        // the window moves with the finger.
        long t = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int step = 1; step <= 5; step++) {
            MotionEvent e = MotionEvent.obtain(t, t + 20 * step, step < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 10 + 20 * step, 10 + 20 * step, 0);
            e.offsetLocation(-20 * step, -20 * step);
            voice.dispatchTouchEvent(e);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("the dragged small window closed", windows().contains(voice));
    }

    /** The views in the system windows that the app added. */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** Taps the player's 小窗: the page goes and the picture stays in a system window, whose touch shows its own ×, full-screen and play/pause. */
    private View touchedSmallWindow(Activity player) {
        Screens.tap(player.findViewById(R.id.iv_small_window));
        // The player page must finish as soon as its small window opens.
        assertTrue(player.isFinishing());
        View window = windows().stream().filter(v -> v.getId() == R.id.k_player_view).findFirst().get();
        for (int part : new int[]{R.id.k_ctrl_layer_part_top, R.id.k_ctrl_layer_part_bottom, R.id.k_ctrl_layer_part_right, R.id.k_ctrl_layer_part_middle}) {
            assertFalse(window.getResources().getResourceEntryName(part) + " is shown", window.findViewById(part).isShown());
        }
        long t = SystemClock.uptimeMillis();
        // The centre of the window, from half its laid-out width and height. Down and up there,
        // 100 ms apart, make one tap.
        float x = window.getWidth() / 2f, y = window.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        for (int control : new int[]{R.id.iv_close_in_pip, R.id.iv_full_in_pip, R.id.fl_play_pause_in_pip}) {
            Screens.assertReadable(window.findViewById(control));
        }
        return window;
    }

    /** The 错题本's 小测 tab's list of laws, once it has its view. */
    private static RecyclerView smallTests(FragmentActivity ctb) {
        for (androidx.fragment.app.Fragment f : ctb.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelrolio.minecomponent.fragment.SmallTestFragment && f.getView() != null) {
                return f.getView().findViewById(com.pelrolio.minecomponent.R.id.recyclerView);
            }
        }
        return null;
    }

    /** Taps the question's option that shows the text. */
    private static void choose(com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment question, String text) {
        RecyclerView options = question.getView().findViewById(com.pelrolio.minecomponent.R.id.question_options);
        layout(options);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (Screens.shows(options.getChildAt(i), text)) options.getChildAt(i).performClick();
        }
    }

    /**
     * Opens the general player route with playType 2 and the given path, online flag and ids, with
     * the law fixed and asking enabled. The title is built from the video id and must be shown
     * before the player is returned.
     */
    private Activity replay(String path, boolean online, String videoId, String roomId) {
        Bundle bundle = new Bundle();
        bundle.putInt("playType", 2);
        bundle.putString("path", path);
        bundle.putBoolean("isOnLine", online);
        bundle.putString("name", "民法精讲 " + videoId);
        bundle.putString("videoId", videoId);
        bundle.putString("roomId", roomId);
        bundle.putString("lawId", "民法");
        bundle.putBoolean("showAsk", true);
        Activity player = route("DDComp://media/MediaCurrencyPlayer", bundle);
        Screens.assertShows(player, "民法精讲 " + videoId);
        return player;
    }

    /**
     * The first watchRecords entry of user 1001 for the live id, or null while none exists.
     */
    private static JsonObject watchRecord(StubServer server, String liveId) {
        return server.records.where("watchRecords", w -> w.get("userId").getAsString().equals("1001")
                && w.get("liveId").getAsString().equals(liveId)).stream().findFirst().orElse(null);
    }

    @Test
    public void paidLessonWatchTimeIsSentOnlineOrQueuedOfflineUntilTheLearnTabSendsIt() throws IOException {
        StubServer server = Server.start();
        // User 1001 owns classes k1 and 11; class 12 is not added, so its time is refused further
        // down.
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "k1"));
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "11"));
        Server.signIn("13800000001", "123456");
        Activity online = replay(server.baseUrl() + "files/download/fee1.mp4", true, "f1", "r1");
        // the lesson's key points (看点) that the player asks for as it opens
        View land = online.findViewById(R.id.k_ctrl_layer_land);
        // The landscape control layer's list gets its adapter once the lesson's dots arrive.
        // Tapping the keynote tab then lists the two key points in this order.
        ListView dots = land.findViewById(R.id.media_list_hor);
        await("the lesson's dots", () -> dots.getAdapter() != null);
        land.findViewById(R.id.tv_keynote_list_hor).performClick();
        List<String> titles = new ArrayList<>();
        for (MediaNoteListEntity.UserDotBean dot : ((MediaKeynoteListAdapter) dots.getAdapter()).getData()) titles.add(dot.getDotTitle());
        assertEquals(Arrays.asList("要约的构成要件", "承诺的生效时间"), titles);
        // 6.1 s of play, so the time sent on leaving is at least 6.
        Server.settle(6100);
        // the player's top bar lies below its status-bar block, not under it
        View bar = online.getWindow().getDecorView().findViewWithTag("TAG_STATUS_BAR");
        int[] barAt = new int[2], at = new int[2];
        Screens.assertReadable(online.findViewById(R.id.ib_leftbtn));
        bar.getLocationInWindow(barAt);
        online.findViewById(R.id.ib_leftbtn).getLocationInWindow(at);
        // bar.getHeight() > 0 ensures the status-bar block really takes space. The back button's
        // top must then be at or below the block's bottom edge.
        assertTrue(bar.getHeight() > 0 && at[1] >= barAt[1] + bar.getHeight());
        // Leaving with the back button sends the watch time online while the network is up.
        Screens.tap(online.findViewById(R.id.ib_leftbtn));
        await("the online watch time", () -> watchRecord(server, "f1") != null);
        assertTrue(watchRecord(server, "f1").get("learnTime").getAsInt() >= 6);

        // A lesson of a 学习-tab class not bought (12's, sent as the player sends it) doesn't count.
        LearnTimeFeeUtils.submitTime(app, "LV5004", "12", 60, 60);
        // Waits for a logged exchange holding both the lesson id and the server's not-bought
        // message.
        await("the refusal", () -> server.log().stream().anyMatch(l -> l.contains("LV5004") && l.contains("您还未购买该课程")));
        assertNull(watchRecord(server, "LV5004"));

        // The 学习 tab shows class 11 not studied yet; the user leaves it for a downloaded lesson.
        ActivityController<MainActivity> main = learnTab();
        View learn = main.get().getWindow().getDecorView();
        await("the class", () -> Screens.shows(learn, "2027刑法精讲班") && Screens.shows(learn, "已学习0%"));
        // The main screen is paused and stopped here, so restarting and resuming it later acts as
        // coming back to the tab.
        main.pause().stop();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is kept to be restored once the offline part is done.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // a downloaded lesson of the 学习 tab's class 11 (刑法总论（一）, one of its three), played under
        // the ids its lesson list hands the player: its ccLiveId (not its id, 5001) and its room
        File downloaded = new File(app.getFilesDir(), "fee2.mp4");
        Files.write(downloaded.toPath(), new byte[]{1, 2, 3});
        Activity offline = replay(downloaded.getPath(), false, "LV5001", "11");
        Server.settle(6100);
        Screens.tap(offline.findViewById(R.id.ib_leftbtn));
        Server.settle(300);
        // With no network nothing reaches the server: the lesson id is written to the
        // sp_360_un_submit_list preference instead.
        assertNull(watchRecord(server, "LV5001"));
        assertTrue(SharePreferencesUtil.getPreferences("sp_360_un_submit_list", "", app).contains("LV5001"));

        // Back on the 学习 tab while the network is still connecting: the send fails and the time stays queued.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        // Restarting and resuming the main screen brings the learning tab back while the network
        // is only connecting.
        main.restart().resume();
        Server.settle(300);
        assertNull(watchRecord(server, "LV5001"));
        assertTrue(SharePreferencesUtil.getPreferences("sp_360_un_submit_list", "", app).contains("LV5001"));
        main.pause().stop();

        // Back on the 学习 tab, online: it sends the queued time.
        shadowOf(network).setActiveNetworkInfo(connected);
        // Restored network and a resumed tab: the queued time must now reach the server and the
        // preference list must be emptied.
        main.restart().resume();
        await("the queued watch time", () -> watchRecord(server, "LV5001") != null);
        // The queued record carries offlineTime in seconds, which the lecture report's minutes are
        // compared with below.
        long seconds = watchRecord(server, "LV5001").get("offlineTime").getAsLong();
        assertTrue(seconds >= 6);
        assertEquals("", SharePreferencesUtil.getPreferences("sp_360_un_submit_list", "", app));

        // Pulled down (a second after its last load), the tab counts the watched lesson, and the class's
        // lecture report its minutes and day.
        Server.settle(1000);
        assertTrue(Screens.shows(learn, "已学习0%"));
        // Drags the class's title by 300 to pull the list down. One of the class's three lessons
        // is now watched, so the progress reads 33%.
        Screens.drag(shown(learn, "2027刑法精讲班"), 300);
        await("the class's progress", () -> Screens.shows(learn, "已学习33%"));
        Bundle bundle = new Bundle();
        bundle.putString("classId", "11");
        Activity reports = route("DDComp://app/LearningReportsActivity", bundle);
        // The report must show 1 for the day count and seconds / 60 for the minutes. Integer
        // division means 125 seconds, for example, show as 2.
        await("the lecture report", () -> reports.findViewById(R.id.fl_bg_2_tv) != null
                && "1".contentEquals(((TextView) reports.findViewById(R.id.fl_bg_2_tv)).getText())
                && String.valueOf(seconds / 60).contentEquals(((TextView) reports.findViewById(R.id.fl_bg_1_tv)).getText()));

        // A note made in the paid player is the user's own dot: it shows when the lesson opens again, for that
        // user only, and goes once deleted from the landscape note list.
        String lesson = server.baseUrl() + "files/download/fee1.mp4";
        Activity noting = replay(lesson, true, "f1", "r1");
        // Opens the note input from the landscape layer, types the note and submits. The note-list
        // tab becomes visible once the note is kept.
        noting.findViewById(R.id.tv_note_hor).performClick();
        ((android.widget.EditText) noting.findViewById(R.id.et_input)).setText("合同成立的要件");
        noting.findViewById(R.id.tv_input_submit).performClick();
        await("the note kept", () -> noting.findViewById(R.id.tv_note_list_hor).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("合同成立的要件"), userDots(replay(lesson, true, "f1", "r1")));
        // Signed in as the other user, the same lesson lists no user dots.
        Server.signIn("13800000002", "654321");
        assertEquals(Arrays.asList(), userDots(replay(lesson, true, "f1", "r1")));
        Server.signIn("13800000001", "123456");
        Activity mine = replay(lesson, true, "f1", "r1");
        assertEquals(Arrays.asList("合同成立的要件"), userDots(mine));
        // Edit mode, then the check box in the adapter's view for position 0 is ticked, then
        // delete.
        mine.findViewById(R.id.tv_edit_hor).performClick();
        ListView notes = mine.findViewById(R.id.media_list_hor);
        ((android.widget.CheckBox) notes.getAdapter().getView(0, null, notes).findViewById(R.id.check_box)).setChecked(true);
        mine.findViewById(R.id.tv_delete_hor).performClick();
        // The wait ends when no media.dots record with a userId is left on the server.
        await("the note deleted", () -> server.records.where("media.dots", d -> d.has("userId")).isEmpty());
        assertEquals(Arrays.asList(), userDots(replay(lesson, true, "f1", "r1")));
    }

    @Test
    public void paidLessonWatchTimeWhoseOnlineSendFailsIsQueued() {
        StubServer server = Server.start();
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "k1"));
        Server.signIn("13800000001", "123456");
        // the network is still connecting: the player sends the time online, and the send fails
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        Activity player = replay(server.baseUrl() + "files/download/fee1.mp4", true, "f1", "r1");
        Server.settle(6100);
        Screens.tap(player.findViewById(R.id.ib_leftbtn));
        Server.settle(300);
        // The connecting network makes the online send fail. No watch record reaches the server,
        // and f1 is queued in the preference list instead.
        assertNull(watchRecord(server, "f1"));
        assertTrue(SharePreferencesUtil.getPreferences("sp_360_un_submit_list", "", app).contains("f1"));
    }

    /** The user's own dots that the paid player shows in its landscape note list (none: the list's tab is hidden). */
    private static List<String> userDots(Activity player) {
        View land = player.findViewById(R.id.k_ctrl_layer_land);
        ListView dots = land.findViewById(R.id.media_list_hor);
        await("the lesson's dots", () -> dots.getAdapter() != null);
        List<String> titles = new ArrayList<>();
        if (land.findViewById(R.id.tv_note_list_hor).getVisibility() != View.VISIBLE) return titles;
        land.findViewById(R.id.tv_note_list_hor).performClick();
        for (MediaNoteListEntity.UserDotBean dot : ((MediaKeynoteListAdapter) dots.getAdapter()).getData()) titles.add(dot.getDotTitle());
        return titles;
    }

    /** The main screen with its 学习 tab tapped. */
    private ActivityController<MainActivity> learnTab() {
        // setComponentNameAndServiceForBindService makes a bindService call for AppUseTimeService
        // get this binder. It is set before MainActivity is set up.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppUseTimeService.class),
                Robolectric.setupService(AppUseTimeService.class).onBind(null));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) ((ViewGroup) main.get().findViewById(R.id.tl_bottom)).getChildAt(0)).getChildAt(1).performClick();
        return main;
    }

    /** The first shown text view with the text. */
    private static View shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = shown(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void course360ListsItsLiveLessonsAndPlaysThePickedOne() {
        Server.start();
        Bundle bundle = new Bundle();
        bundle.putString("classId", "c360");
        Activity player = route("DDComp://media/MediaPlayer360", bundle);
        RecyclerView lessons = player.findViewById(R.id.recyclerView);
        // The second row's holder exists only once the list has laid out at least two lessons.
        await("the live lessons", () -> lessons.findViewHolderForAdapterPosition(1) != null
                && Screens.shows(player.getWindow().getDecorView(), "360全程班 民法"));
        // The first lesson is current when the screen opens; tapping row 1 switches the title to
        // the second.
        assertEquals("开班导学", ((TextView) player.findViewById(R.id.part_top_tv)).getText().toString());
        Screens.tap(lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_item));
        assertEquals("民法总则精讲", ((TextView) player.findViewById(R.id.part_top_tv)).getText().toString());
    }

    @Test
    public void stageTestsOfAFreeClassListTheServersExamsAndReportOneHandedIn() {
        Server.start();
        Server.signIn("13800000001", "123456");
        AdvertIntentUtils.intent(app, AdvertIntentUtils.JSXQ, "{\"courseType\":\"1\",\"teacherId\":\"t1\"}");
        Activity classroom = Screens.open(shadowOf(app).getNextStartedActivity());
        // Waits for a class row that offers a stage-test button.
        await("the class with stage tests", () -> shown(classroom.getWindow().getDecorView(), R.id.tv_test) != null);
        // Opened offline, the page says so; back online and back on the page, it shows the exams.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Screens.tap(shown(classroom.getWindow().getDecorView(), R.id.tv_test));
        // Built through a controller so the same screen can be paused and resumed once the network
        // is back.
        ActivityController<MediaStageTestActivity> testList = Robolectric.buildActivity(MediaStageTestActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Activity tests = testList.get();
        Screens.assertReadable(tests.findViewById(R.id.message_info));
        shadowOf(network).setActiveNetworkInfo(connected);
        // Pausing and resuming the page after reconnecting makes it load the exams.
        testList.pause().resume();
        await("the exams", () -> Screens.shows(tests.getWindow().getDecorView(), "精讲阶段第一次测试")
                && Screens.shows(tests.getWindow().getDecorView(), "精讲阶段第二次测试"));
        Screens.tap(shown(tests.getWindow().getDecorView(), R.id.tv_start));
        Intent question = shadowOf(app).getNextStartedActivity();
        assertEquals("com.pelrolio.minecomponent.activity.MineJavaObjectQuestion2023Activity", question.getComponent().getClassName());
        assertEquals("e1", question.getStringExtra("courseId"));
        // The question page is told it runs a stage test through the isStageTest extra.
        assertTrue(question.getBooleanExtra("isStageTest", false));

        // The first question answered right, the second left; handed in, the server's report of it.
        FragmentActivity page = (FragmentActivity) Screens.open(question);
        await("the questions", () -> question(page, "q421") != null);
        RecyclerView options = question(page, "q421").getView().findViewById(com.pelrolio.minecomponent.R.id.question_options);
        layout(options);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Clicks the option showing that answer; the other question is left unanswered.
            if (Screens.shows(options.getChildAt(i), "丙善意取得自行车的所有权")) options.getChildAt(i).performClick();
        }
        page.findViewById(com.pelrolio.minecomponent.R.id.iv_question_card).performClick();
        ShadowLooper.idleMainLooper();
        page.findViewById(com.pelrolio.minecomponent.R.id.card_submit_see).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.pelrolio.minecomponent.R.id.tv_ok).performClick();
        await("the report", () -> shadowOf(page).peekNextStartedActivity() != null);
        Activity report = Screens.open(shadowOf(page).getNextStartedActivity());
        // Round 3 counts the unanswered question and round 1 the right one, both 1; round 2 is 0
        // since nothing was answered wrong.
        await("the counts", () -> "1".contentEquals(((TextView) report.findViewById(com.pelrolio.minecomponent.R.id.report_round_3_text)).getText()));
        assertEquals("1", ((TextView) report.findViewById(com.pelrolio.minecomponent.R.id.report_round_1_text)).getText().toString());
        assertEquals("0", ((TextView) report.findViewById(com.pelrolio.minecomponent.R.id.report_round_2_text)).getText().toString());
        assertEquals("2", ((TextView) report.findViewById(com.pelrolio.minecomponent.R.id.report_use_time)).getText().toString());
    }

    /** The question page's fragment of the question, once it has its view. */
    private static com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment question(FragmentActivity page, String id) {
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment && f.getView() != null
                    && id.equals(((com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment) f).getQuestionData().getQuestionId())) {
                return (com.pelrolio.minecomponent.fragment.MineObjectQuestion2023Fragment) f;
            }
        }
        return null;
    }


    @Test
    public void downloadedVideosPlayOfflineAndSwitchToAnotherLesson() {
        StubServer server = Server.start();
        // Sets up the downloader, then downloads lessons v1 and v2 of class c1 from the server.
        DownloadUtil.initMediaDownload(app);
        DownloadUtil.downloadMedia(app, server.baseUrl() + "files/media/lesson1.mp4", 1, "mp4", "2025", "精讲阶段", "民法",
                "张明远", "01.民法总则概述", "v1", "c1", "", "", false);
        DownloadUtil.downloadMedia(app, server.baseUrl() + "files/media/lesson2.mp4", 1, "mp4", "2025", "精讲阶段", "民法",
                "张明远", "02.民事法律行为", "v2", "c1", "", "", false);
        await("two downloaded lessons", () -> DownloadManager.getInstance().getFinished().size() == 2);
        ArrayList<DBDownloadExtraEntity> downloads = new ArrayList<>();
        // Each finished download's extra2 holds the lesson entity. Its URL is replaced by the
        // local file path, so the player plays the downloaded files.
        for (Progress p : DownloadManager.getInstance().getFinished()) {
            DBDownloadExtraEntity lesson = (DBDownloadExtraEntity) p.extra2;
            lesson.setUrl(p.filePath);
            downloads.add(lesson);
        }
        // Sorted by id, so the list order does not depend on which download finished first.
        downloads.sort((a, b) -> a.getId().compareTo(b.getId()));

        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideo", true);
        bundle.putString("videoId", "v1");
        bundle.putSerializable("videoList", downloads);
        // Starts on v1 with both lessons in the list.
        Activity player = route("DDComp://media/mediaLocalVideo", bundle);
        TextView title = player.findViewById(R.id.part_top_tv);
        RecyclerView lessons = player.findViewById(R.id.rv_local_media);
        await("the offline lessons", () -> "01.民法总则概述".contentEquals(title.getText())
                && lessons.findViewHolderForAdapterPosition(1) != null);
        // Tapping row 1 must switch the title to the second lesson.
        Screens.tap(lessons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.media_item_root));
        assertEquals("02.民事法律行为", title.getText().toString());
    }

    @Test
    public void aFreeClassLessonScreenOpensAndSwitchesBetweenVideoAndAudio() {
        Server.start();
        // The audio player runs in its service, bound as the system would bind it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioQueuePlayerService.class),
                Robolectric.setupService(AudioQueuePlayerService.class).onBind(null));
        // No button leads to this screen today, so it is opened the way its list adapter opens it.
        Intent intent = new Intent(app, MediaHomeActivity.class);
        intent.putExtra(MediaHomeActivity.MEDIA_CLASS_ID, "c1");
        intent.putExtra(MediaHomeActivity.MEDIA_LAW, "民法");
        intent.putExtra(MediaHomeActivity.MEDIA_DAYS, "5");
        intent.putExtra(MediaHomeActivity.MEDIA_UPLOAD_DAYS, "3");
        Activity lesson = Screens.open(intent);
        // The info line joins the law, the days and the uploaded count: 民法, 5 and 3 give
        // 民法5天(已上传3/5).
        assertEquals("民法5天(已上传3/5)", ((TextView) lesson.findViewById(R.id.tv_time_info)).getText().toString());

        // Laid out so the tab strip has its tab views. Index 1 is audio mode, where fl_voice
        // becomes visible; index 0 goes back to video and hides it.
        layout(lesson.getWindow().getDecorView());
        ViewGroup modes = (ViewGroup) ((ViewGroup) lesson.findViewById(R.id.stl_tab)).getChildAt(0);
        Screens.tap(modes.getChildAt(1));
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.fl_voice).getVisibility());
        Screens.tap(modes.getChildAt(0));
        assertEquals(View.GONE, lesson.findViewById(R.id.fl_voice).getVisibility());
    }

    /** The audio player's service outlives the lesson screen: once the screen is closed, it is no longer bound to it. */
    @Test
    public void aClosedLessonScreenLetsGoOfTheAudioService() {
        Server.start();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioQueuePlayerService.class),
                Robolectric.setupService(AudioQueuePlayerService.class).onBind(null));
        // Opened the way its list adapter opens it, as above.
        Intent intent = new Intent(app, MediaHomeActivity.class);
        intent.putExtra(MediaHomeActivity.MEDIA_CLASS_ID, "c1");
        intent.putExtra(MediaHomeActivity.MEDIA_LAW, "民法");
        intent.putExtra(MediaHomeActivity.MEDIA_DAYS, "5");
        intent.putExtra(MediaHomeActivity.MEDIA_UPLOAD_DAYS, "3");
        ActivityController<MediaHomeActivity> lesson = Robolectric.buildActivity(MediaHomeActivity.class, intent).setup();
        // After setup and one looper run, the screen holds exactly one service connection.
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        layout(lesson.get().getWindow().getDecorView());
        Screens.tap(lesson.get().findViewById(R.id.ib_left_finish));
        assertTrue(lesson.get().isFinishing());
        // After the full pause, stop and destroy sequence, no bound connection must remain.
        lesson.pause().stop().destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void aPlayedAudioLessonIsKeptInTheHistoryWithTheTimeItWasPlayed() throws Exception {
        StubServer server = Server.start();
        Bundle bundle = new Bundle();
        bundle.putString("path", server.baseUrl() + "files/media/lesson1.mp3");
        bundle.putString("name", "01.民法总则概述");
        bundle.putString("voiceId", "v1");
        bundle.putBoolean("isOnLine", true);
        route("DDComp://media/mediaLocalVoice", bundle);

        // The history is read off the main thread, as the history page reads it.
        MediaHistoryDao history = MediaHistoryDatabase.getInstance(app).getMediaHistoryDao();
        // A single-thread executor runs each DAO query off the test thread. A failed query is
        // rethrown as an AssertionError and fails the wait.
        ExecutorService disk = Executors.newSingleThreadExecutor();
        await("the history record", () -> {
            try {
                return disk.submit(() -> history.getMediaHistoryEntity("v1", 1, true)).get() != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        MediaHistoryEntity played = disk.submit(() -> history.getMediaHistoryEntity("v1", 1, true)).get();
        // shutdown lets the executor's thread end once its last query is done.
        disk.shutdown();
        // The history lists the latest first by this time, kept in whole seconds.
        assertEquals(System.currentTimeMillis() / 1000, played.getCreatTime(), 60);
    }

    /**
     * The old subjective lesson list is a path the stand-in does not serve; here it answers with the
     * free class's lessons. The audio player's service is bound as the system would bind it.
     */
    private AudioQueuePlayerService subjectiveLessons(StubServer server) {
        // Registers a handler for the details path that answers with class c1's media.videos
        // records.
        server.on("api/other/freeclassvideo/anon/subject/get/details", req -> {
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject v : server.records.where("media.videos", "classId", "c1")) {
                // Each record is deep-copied so that prefixing video, dlVideo and audio with the
                // base URL leaves the stored record unchanged.
                JsonObject o = v.deepCopy();
                for (String field : new String[]{"video", "dlVideo", "audio"}) {
                    o.addProperty(field, server.baseUrl() + v.get(field).getAsString());
                }
                lessons.add(o);
            }
            return Reply.ok(Reply.obj("videoList", lessons));
        });
        // The service is set up once. Its binder is handed to bindService and the service itself
        // returned, so tests can read its player.
        AudioQueuePlayerService audio = Robolectric.setupService(AudioQueuePlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioQueuePlayerService.class), audio.onBind(null));
        return audio;
    }

    /** No button leads to the subjective lesson screen today; it is opened on its route with its extras. */
    private Activity subjectiveLesson(String playUrl, String playType) {
        Bundle bundle = new Bundle();
        bundle.putString("subjectiveId", "c1");
        bundle.putString("year", "2024");
        bundle.putString("playUrl", playUrl);
        bundle.putString("playType", playType);
        // playUrl and playType may be null. The wait ends once the list holds at least two
        // lessons.
        Activity lesson = route("DDComp://media/mediaSubjective", bundle);
        ListView lessons = lesson.findViewById(R.id.listview);
        await("the lessons", () -> lessons.getAdapter() != null && lessons.getAdapter().getCount() >= 2);
        return lesson;
    }

    @Test
    public void aSubjectiveLessonOpenedOnItsVideoPlaysOnlyInTheVideoPlayer() {
        StubServer server = Server.start();
        AudioQueuePlayerService audio = subjectiveLessons(server);
        // Opened at the lesson last watched.
        Bundle bundle = new Bundle();
        bundle.putString("subjectiveId", "c1");
        bundle.putString("year", "2024");
        // playUrl is lesson2's video path, so list item 1 must be marked as playing.
        bundle.putString("playUrl", "/files/media/lesson2.mp4");
        Activity lesson = route("DDComp://media/mediaSubjective", bundle);
        ListView lessons = lesson.findViewById(R.id.listview);
        await("the lessons", () -> lessons.getAdapter() != null && lessons.getAdapter().getCount() >= 2
                && ((MediaPointEntity.VideoListEntity) lessons.getAdapter().getItem(1)).isPlay());

        // The video plays in the video player alone; the background audio player stays empty.
        assertEquals(IPlayer.STATE_IDLE, audio.getPlayer().getPlaybackState());
    }

    @Test
    public void aSubjectiveLessonWhoseLastWatchedPointIsGoneTakesNoLikeOrCommentForNoPoint() {
        StubServer server = Server.start();
        Server.signIn("13800000001", "123456");
        subjectiveLessons(server);
        // Opened at a lesson last watched that the list no longer has: no point is picked.
        Bundle bundle = new Bundle();
        bundle.putString("subjectiveId", "c1");
        bundle.putString("year", "2024");
        bundle.putString("playUrl", "/files/media/removed.mp4");
        Activity lesson = route("DDComp://media/mediaSubjective", bundle);
        // Waits for the details request in the log, then settles 300 ms so its answer is applied.
        await("the lessons' answer", () -> server.log().stream().anyMatch(l -> l.contains("subject/get/details")));
        Server.settle(300);

        TextView likes = lesson.findViewById(R.id.tv_zan);
        // With no point picked, neither action may take effect: the like text stays the same and
        // no comment request is logged.
        String before = likes.getText().toString();
        Screens.tap(lesson.findViewById(R.id.ll_zan));
        assertEquals(before, likes.getText().toString());
        Screens.tap(lesson.findViewById(R.id.ll_comment));
        ((android.widget.EditText) lesson.findViewById(R.id.post_et)).setText("要点很清楚");
        Screens.tap(lesson.findViewById(R.id.post_tv_send));
        Server.settle(300);
        assertFalse(server.log().stream().anyMatch(l -> l.contains("freeclasscomment/add/comment")));
    }

    @Test
    public void aSubjectiveLessonOpenedAfterListeningToItsPointsPlaysInTheAudioItShows() {
        StubServer server = Server.start();
        subjectiveLessons(server);
        // The points recited as audio (要点背诵), then left with the back button.
        Activity recited = subjectiveLesson(null, "2");
        recited.findViewById(R.id.ib_left_finish).performClick();
        ShadowLooper.idleMainLooper();

        // The lesson opens again in audio, the mode it was left in: the point plays there, not in the hidden video.
        Activity lesson = subjectiveLesson(null, "1");
        // Once the shutter view is hidden, the audio layout must be visible and the video view
        // hidden, with its player idle.
        await("the point loaded", () -> lesson.findViewById(R.id.k_shutter).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.fl_voice).getVisibility());
        assertEquals(View.GONE, lesson.findViewById(R.id.k_player_view).getVisibility());
        IPlayer video = ((com.jcodeing.kmedia.video.PlayerView) lesson.findViewById(R.id.k_player_view)).getPlayer();
        assertEquals(IPlayer.STATE_IDLE, video.getPlaybackState());
    }

    @Test
    public void theRecitedPointsKeepTheirTitleBarWhenTurnedBackUpright() {
        StubServer server = Server.start();
        subjectiveLessons(server);
        Bundle bundle = new Bundle();
        bundle.putString("subjectiveId", "c1");
        bundle.putString("year", "2024");
        bundle.putString("playType", "2");
        // The route's intent is taken and built through a controller, so configuration changes can
        // be applied to the screen.
        assertTrue(UIRouter.getInstance().openUri(app, "DDComp://media/mediaSubjective", bundle));
        ActivityController<com.pelrolio.mediacomponent.activity.MediaSubjectiveActivity> screen = Robolectric.buildActivity(
                com.pelrolio.mediacomponent.activity.MediaSubjectiveActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Activity lesson = screen.get();
        Screens.assertShows(lesson, "要点背诵");

        // Switching the qualifiers to landscape and back, each followed by configurationChange,
        // turns the screen and back. The title must still be shown.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        RuntimeEnvironment.setQualifiers("+port");
        screen.configurationChange();
        Screens.assertShows(lesson, "要点背诵");
    }
}
