/*
 * Drives the download features end to end under Robolectric. Screens are opened through the
 * component router, worked by taps on their views, and checked against a local stub server and the
 * OkGo download database. Helpers find shown views by id, type or text, tap list rows with real
 * touch events and confirm dialogs. Waits poll a condition while advancing the main looper,
 * because the screens post their loads with delays. Finished downloads are filtered by the course
 * type kept in each Progress's extra2 and compared byte for byte with the served files, and the
 * last test uses a weak reference to check that a closed downloading page is released.
 */
package com.pelrolio.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okgo.model.Progress;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.app.utils.DownloadUtil;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.activity.DownloadingActivity;
import com.pelrolio.library.utils.StatusBarUtil;
import com.pelrolio.mediacomponent.activity.MediaCurrencyActivity;
import com.pelrolio.mediacomponent.activity.MediaLocalVideoActivity;
import com.pelrolio.testing.Screens;
import com.pelrolio.testing.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.Reply;
import stubserver.StubServer;

/** The download features: the files come from the stand-in server (stubs/server/data/files). */
// A tall screen: the screens' layouts stack their views in one column, and list rows below the fold are not made.
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class, qualifiers = "w400dp-h2000dp")
public class DownloadJobsTest {
    /**
     * This is the Robolectric application that routes open from, and whose started activities are
     * read back after each navigation.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Server.await that also lets the main looper's clock run on (the screens post their loads with delays). */
    static void await(String what, BooleanSupplier condition) {
        // Each poll first runs main-looper tasks due within the next 50 ms, so delayed posts can
        // fire while Server.await keeps retrying the condition.
        Server.await(what, () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private Activity route(String uri, Bundle bundle) {
        // Asserting openUri's result makes an unrouted uri fail here, before the started intent is
        // read.
        assertTrue(UIRouter.getInstance().openUri(app, uri, bundle));
        return Screens.open(shadowOf(app).getNextStartedActivity());
    }

    private Activity next() {
        // Each call consumes the next intent started from the application, so it is called once
        // per navigation, right after the tap that navigates.
        return Screens.open(shadowOf(app).getNextStartedActivity());
    }

    /** The finished downloads of a course type (1 free class, 3 paid class). */
    private static List<Progress> finished(int courseType) {
        List<Progress> out = new ArrayList<>();
        // Records whose extra2 is null or holds another course type are skipped; for example, 1
        // picks free-class lessons and 3 picks paid-class lessons.
        for (Progress p : DownloadManager.getInstance().getFinished()) {
            if (p.extra2 != null && ((DBDownloadExtraEntity) p.extra2).getCourseType() == courseType) out.add(p);
        }
        return out;
    }

    private static void assertServedFile(Progress p, String served) throws IOException {
        // Files are compared by content: the stub server's copy under stubs/server/data/files
        // against the path that the download recorded.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/" + served).toPath()),
                Files.readAllBytes(new File(p.filePath).toPath()));
    }

    /** The first shown view with the id (pages of a pager share ids). */
    private static View shown(View root, int id) {
        // The search is depth-first with children in order, so the first match wins. Views on
        // hidden pages of a pager fail isShown even though they carry the same ids.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static <T extends View> T shownOf(View root, Class<T> type) {
        // This is the same depth-first search as shown, but matched by class, so a subclass of
        // type also matches.
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = shownOf(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The shown text view with the text. */
    private static View label(View root, String text) {
        // contentEquals compares the CharSequence character by character, so styled text still
        // matches a plain String.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = label(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** What a tap on the shown text reaches: the text view or the nearest tab or row around it that takes taps. */
    private static View text(View root, String text) {
        View v = label(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** The page that a pager shows. */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset. For
            // example, with 400 px pages and scrollX 400, the second child is the one shown.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    /** A finger tap on a list row (the swipe lists take row taps from touches). */
    private static void tapRow(RecyclerView list, int position) {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The tap lands on the row's centre in list coordinates: DOWN, then UP 50 ms later at the
        // same point.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling for 100 ms lets the click produced by the touch, and anything it posts, run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void confirm() {
        // This presses the positive button of the most recently shown alert dialog, then lets the
        // work its handler posted run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void downloadManagerListsFinishedLessonsDeletesOneAndPlaysAnotherOffline() {
        // The server starts before any download so that lesson URLs can be built from its base
        // url.
        StubServer server = Server.start();
        DownloadUtil.initMediaDownload(app);
        // Opened before anything has finished, the page is empty; its retry, once the lessons are in, shows them.
        Activity manager = route("DDComp://download/DownloadManager", null);
        // The page is first shown empty while nothing has finished, so the rows that appear later
        // can only come from its retry.
        await("the empty page", () -> Screens.shows(manager.getWindow().getDecorView(), "暂无数据"));
        DownloadUtil.downloadMedia(app, server.baseUrl() + "files/media/lesson1.mp3", 1, "mp3", "2025", "精讲阶段", "民法",
                "张明远", "01.民法总则概述", "v1", "c1", "", "", false);
        DownloadUtil.downloadMedia(app, server.baseUrl() + "files/media/lesson2.mp3", 1, "mp3", "2025", "精讲阶段", "民法",
                "张明远", "02.民事法律行为", "v2", "c1", "", "", false);
        // Both lessons are passed course type 1, so the free-class filter counts them together.
        await("two finished downloads", () -> finished(1).size() == 2);

        // Tapping the empty-state text reaches its clickable ancestor, which is the page's retry.
        Screens.tap(text(manager.getWindow().getDecorView(), "暂无数据"));
        // The row title joins year, teacher, law and stage as passed to downloadMedia, and the row
        // counts the two lessons.
        await("the course row", () -> Screens.shows(manager.getWindow().getDecorView(), "2025张明远民法精讲阶段")
                && Screens.shows(manager.getWindow().getDecorView(), "已下载2讲"));
        assertFalse(Screens.shows(manager.getWindow().getDecorView(), "暂无数据"));
        // The free space reads with its label in its bar.
        View free = label(manager.getWindow().getDecorView(), "可用空间：");
        Screens.assertReadable(free);
        // tv_size is looked up in the label's own parent, which checks that the size sits in the
        // same bar as its label.
        Screens.assertReadable(((View) free.getParent()).findViewById(R.id.tv_size));
        tapRow(manager.findViewById(R.id.recyclerview), 0);
        Activity lessons = next();
        View screen = lessons.getWindow().getDecorView();
        await("the lessons", () -> Screens.shows(screen, "01.民法总则概述") && Screens.shows(screen, "02.民事法律行为"));

        // The path is read before deleting, because the Progress leaves the finished list once it
        // is deleted.
        String deleted = finished(1).stream().filter(p -> p.url.endsWith("lesson1.mp3")).findFirst().get().filePath;
        // After this toolbar tap, a row tap selects the lesson for tv_delete; after the second
        // toolbar tap below, a row tap plays the lesson instead.
        Screens.tap(lessons.findViewById(R.id.ib_rightTxt));
        tapRow(shownOf(screen, RecyclerView.class), 0);
        Screens.tap(shown(screen, R.id.tv_delete));
        confirm();
        // Deleting removes the file on disk and the finished record, and the row leaves the list.
        assertFalse(new File(deleted).exists());
        assertEquals(1, finished(1).size());
        assertFalse(Screens.shows(screen, "01.民法总则概述"));

        Screens.tap(lessons.findViewById(R.id.ib_rightTxt));
        tapRow(shownOf(screen, RecyclerView.class), 0);
        Activity player = next();
        assertTrue(player instanceof MediaLocalVideoActivity);
        await("the offline lesson", () -> Screens.shows(player.getWindow().getDecorView(), "02.民事法律行为"));
        // The offline player lists only the one lesson that remains.
        assertEquals(1, ((RecyclerView) player.findViewById(R.id.rv_local_media)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void batchDownloadFetchesTheCheckedLessonsOfAFreeClass() throws IOException {
        Server.start();
        // Granted up front, so the storage permission the downloads need is already held when the
        // batch download runs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideo", true);
        bundle.putString("classId", "c1");
        Activity player = route("DDComp://media/MediaPlayerNew", bundle);
        await("the lessons", () -> Screens.shows(player.getWindow().getDecorView(), "民法总则概述"));
        // The player's download button opens the batch download page that next() picks up.
        Screens.tap(player.findViewById(com.pelrolio.mediacomponent.R.id.fl_media_download));

        Activity batch = next();
        ViewPager tabs = batch.findViewById(R.id.batch_download_viewpager);
        View screen = batch.getWindow().getDecorView();
        await("the batch list", () -> Screens.shows(screen, "01.民法总则概述") && Screens.shows(screen, "03.代理制度"));
        // The free space reads with its label in the page's bottom bar.
        View free = label(screen, "可用空间：");
        Screens.assertReadable(free);
        Screens.assertReadable(((View) free.getParent()).findViewById(R.id.tv_size));
        Screens.tap(batch.findViewById(R.id.ib_rightTxt));
        // Views are searched inside the shown page, because every page of the pager uses the same
        // ids.
        View audio = page(tabs);
        Screens.tap(audio.findViewById(R.id.tv_check_all));
        // Checking all three lessons puts their count on the download button.
        assertEquals("下载(3)", ((TextView) audio.findViewById(R.id.tv_download)).getText().toString());
        Screens.tap(audio.findViewById(R.id.tv_download));
        // The queue message appears before the files finish, so completion is awaited separately.
        await("the message", () -> Screens.shows(screen, "已加入下载队列"));

        await("three lessons downloaded", () -> finished(1).size() == 3);
        for (Progress p : finished(1)) {
            // A file's served name is the last URL segment, and it is compared with the media file
            // of the same name.
            assertServedFile(p, "media/" + p.url.substring(p.url.lastIndexOf('/') + 1));
            assertTrue(p.url.endsWith(".mp3"));
        }
    }

    @Test
    public void boughtClassLessonsDownloadAndPlayFromTheManager() throws IOException {
        StubServer server = Server.start();
        // The stub server gets a myClasses record linking user 1001 to class k1 before the
        // sign-in.
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "k1"));
        Server.signIn("13800000001", "123456");
        Bundle bundle = new Bundle();
        bundle.putString("classId", "k1");
        Activity page = route("DDComp://download/FeeCourseDownload", bundle);
        View screen = page.getWindow().getDecorView();
        await("the class's lessons", () -> Screens.shows(screen, "1.民法精讲第一讲 合同订立")
                && Screens.shows(screen, "2.民法精讲第二讲 合同效力"));

        // The first tap, with nothing checked, only shows the prompt to choose lessons.
        Screens.tap(shown(screen, R.id.tv_download_video));
        await("the message", () -> Screens.shows(screen, "选择后下载"));
        Screens.tap(shown(screen, R.id.tv_check_all));
        assertEquals("下载(2)", ((TextView) shown(screen, R.id.tv_download_video)).getText().toString());
        Screens.tap(shown(screen, R.id.tv_download_video));
        // Downloads from a bought class carry course type 3 and the class name in their extra.
        await("two lessons downloaded", () -> finished(3).size() == 2);
        for (Progress p : finished(3)) {
            assertServedFile(p, "download/" + p.url.substring(p.url.lastIndexOf('/') + 1));
            assertEquals("2025主观题冲刺班", ((DBDownloadExtraEntity) p.extra2).getClassName());
        }

        // A stage whose law has no lessons yet says so (not 网络异常).
        Screens.tap(text(screen, "冲刺阶段"));
        await("the empty law", () -> Screens.shows(screen, "暂无数据"));
        assertFalse(Screens.shows(screen, "网络异常，请稍后重试"));

        // the page's own toolbar (the common one hidden) lies below the status bar
        int[] at = new int[2];
        Screens.assertReadable(page.findViewById(R.id.tv_right));
        page.findViewById(R.id.tv_right).getLocationInWindow(at);
        // at[1] is the button's top in window coordinates, so a value below the status bar height
        // would put it under the bar.
        assertTrue(at[1] >= StatusBarUtil.getStatusBarHeight(page));
        Screens.tap(page.findViewById(R.id.tv_right));
        Activity manager = next();
        View managed = manager.getWindow().getDecorView();
        await("the finished class", () -> Screens.shows(managed, "2025主观题冲刺班"));
        // ll_law_name opens the lessons kept under that law.
        Screens.tap(shown(managed, R.id.ll_law_name));
        Activity list = next();
        await("the downloaded lessons", () -> Screens.shows(list.getWindow().getDecorView(), "1.民法精讲第一讲 合同订立")
                && Screens.shows(list.getWindow().getDecorView(), "2.民法精讲第二讲 合同效力"));
        ListView rows = shownOf(list.getWindow().getDecorView(), ListView.class);
        // performItemClick goes through the list's item-click listener, which must open the player
        // for the first downloaded lesson.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertTrue(next() instanceof MediaCurrencyActivity);
    }

    @Test
    public void aClassPageLessonIsKeptWithItsNumberAndPlayedFromTheCacheCountsForTheClass() {
        StubServer server = Server.start();
        server.records.add("myClasses", Reply.obj("userId", "1001", "classId", "11"));
        Server.signIn("13800000001", "123456");
        Bundle bundle = new Bundle();
        // This route is keyed by class_id and is_free, unlike the classId used by the download
        // routes.
        bundle.putString("class_id", "11");
        bundle.putBoolean("is_free", false);
        View lessons = route("DDComp://app/classDetail2", bundle).getWindow().getDecorView();
        // Each poll scrolls the course list by 300 px, because rows below the fold are not created
        // until scrolled to. The wait ends once the lesson's title exists.
        await("the class's lessons, scrolled to", () -> {
            RecyclerView page = lessons.findViewById(R.id.learn_course_recycler);
            if (page != null) page.scrollBy(0, 300);
            return label(lessons, "刑法总论（一）") != null;
        });
        View row = label(lessons, "刑法总论（一）");
        while (row.findViewById(R.id.tv_download) == null) row = (View) row.getParent();
        Screens.tap(row.findViewById(R.id.tv_download));
        // A download from a paid class page is counted under course type 3.
        await("the lesson downloaded", () -> finished(3).size() == 1);

        // 课程缓存 keeps it under its class, stage and law, named with its number in the class.
        View cache = route("DDComp://download/FeeCourseDownloadController", null).getWindow().getDecorView();
        await("the class", () -> Screens.shows(cache, "2027刑法精讲班"));
        Screens.tap(shown(cache, R.id.ll_law_name));
        View list = next().getWindow().getDecorView();
        // The "1." prefix is the lesson's number in the class, which the cache adds to the name.
        await("the lesson", () -> Screens.shows(list, "1.刑法总论（一）"));

        // Played from there, the downloaded file prepares (no 加载失败), and its watch time (sent under the
        // lesson's id, which the class page stored) counts in the class's report.
        ListView rows = shownOf(list, ListView.class);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity player = next();
        // k_duration_tv reads 00:03 only once the player has prepared the local file and knows its
        // length.
        await("the lesson prepared", () -> "00:03".contentEquals(((TextView) player.findViewById(R.id.k_duration_tv)).getText()));
        assertFalse(Screens.shows(player.getWindow().getDecorView(), "加载失败"));
        // 6100 ms pass with the lesson playing, so some watch time accrues before the back button
        // leaves the player.
        Server.settle(6100);
        Screens.tap(player.findViewById(R.id.ib_leftbtn));
        Bundle report = new Bundle();
        report.putString("classId", "11");
        Activity reports = route("DDComp://app/LearningReportsActivity", report);
        // The report shows one day studied for class 11, which shows that the cached play was
        // credited to the class.
        await("the day studied", () -> reports.findViewById(R.id.fl_bg_2_tv) != null
                && "1".contentEquals(((TextView) reports.findViewById(R.id.fl_bg_2_tv)).getText()));
    }

    @Test
    public void aLessonNeedsItsCourseFieldsAndIsQueuedOnlyOnce() {
        StubServer server = Server.start();
        DownloadUtil.initMediaDownload(app);
        String url = server.baseUrl() + "files/media/lesson3.mp3";
        // The empty file name makes the request invalid: a toast is shown and no task exists for
        // the URL.
        DownloadUtil.downloadMedia(app, url, 1, "mp3", "2025", "精讲阶段", "民法", "张明远", "", "v3", "c1", "", "", true);
        assertEquals("下载参数错误", ShadowToast.getTextOfLatestToast());
        assertFalse(OkDownload.getInstance().hasTask(url));

        DownloadUtil.downloadMedia(app, url, 1, "mp3", "2025", "精讲阶段", "民法", "张明远", "03.代理制度", "v3", "c1", "", "", true);
        // With every field set, the lesson is queued and a confirmation toast is shown.
        assertEquals("已添加到下载列表", ShadowToast.getTextOfLatestToast());
        await("the download", () -> finished(1).size() == 1);
        // A repeat request for the finished URL is refused with a toast, and the download database
        // still holds a single record.
        DownloadUtil.downloadMedia(app, url, 1, "mp3", "2025", "精讲阶段", "民法", "张明远", "03.代理制度", "v3", "c1", "", "", true);
        assertEquals("该课件已下载", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DownloadManager.getInstance().getAll().size());
    }

    /** A lesson's download outlives the downloading page: once the page is closed, the download keeps nothing of it. */
    @Test
    public void aClosedDownloadingPageIsNotKeptByItsLessonsDownload() {
        DBDownloadExtraEntity extra = new DBDownloadExtraEntity();
        extra.setCourseType(1);
        extra.setFileName("01.民法总则概述");
        Progress progress = new Progress();
        progress.tag = "http://media.example/lesson1.mp3";
        progress.url = progress.tag;
        progress.status = Progress.PAUSE;
        progress.extra2 = extra;
        // A paused record is put straight into the download database, so the manager and the
        // downloading page have a lesson to show without any server.
        DownloadManager.getInstance().replace(progress);

        Activity manager = route("DDComp://download/DownloadManager", null);
        WeakReference<Activity> closed = openTheDownloadingPageAndGoBack(manager);
        // Up to 20 rounds of GC and looper idling give the collector time to clear the weak
        // reference. If the page is still reachable after that, the assertion fails.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            ShadowLooper.idleMainLooper();
        }
        assertNull(closed.get());
    }

    /** From the manager's 下载中 bar to the page that shows the lesson, then back; the closed page is destroyed. */
    private WeakReference<Activity> openTheDownloadingPageAndGoBack(Activity manager) {
        Screens.tap(manager.findViewById(R.id.fl_downloading));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadingActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is built under a controller, so the test can drive the page's
        // lifecycle through to destroy.
        ActivityController<DownloadingActivity> page = Robolectric.buildActivity(DownloadingActivity.class, started).setup();
        await("the lesson", () -> Screens.shows(page.get().getWindow().getDecorView(), "01.民法总则概述"));
        Screens.tap(page.get().findViewById(R.id.ib_leftbtn));
        assertTrue(page.get().isFinishing());
        // Finishing alone does not run the remaining callbacks here, so pause, stop and destroy
        // are driven by hand, as the system would after a finish.
        page.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // Only a weak reference leaves this method, so nothing in the test itself keeps the page
        // reachable.
        return new WeakReference<>(page.get());
    }
}
