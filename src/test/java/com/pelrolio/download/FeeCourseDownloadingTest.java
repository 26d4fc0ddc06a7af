/*
 * Two Robolectric tests of the fee-course download controller page. Each test first stores one
 * paused download record in the shared OkGo download database, then builds the page, runs the
 * queued main-thread work, and moves the view pager to its second item. The first test checks that
 * the right-hand text button is visible there. The second test closes the page with its back
 * button, takes it through destruction, and then checks that garbage collection can reclaim the
 * activity.
 */
package com.pelrolio.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.pelrolio.app.AppApplication;
import com.pelrolio.app.entity.download.DBDownloadExtraEntity;
import com.pelrolio.downloadcomponent.R;
import com.pelrolio.downloadcomponent.activity.FeeCourseDownloadControllerActivity;
import com.pelrolio.library.widgets.XViewPager;
import com.pelrolio.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;

/**
 * The paid classes' download manager: its downloading page offers editing only when a paid lesson
 * is being downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeeCourseDownloadingTest {

    @Test
    public void editingIsOfferedForAPaidLessonInProgress() {
        DBDownloadExtraEntity extra = new DBDownloadExtraEntity();
        // Course type 3 and the file name go into the record's extra2 entity; the second test
        // looks for this name on screen.
        extra.setCourseType(3);
        extra.setFileName("第一讲");
        Progress progress = new Progress();
        progress.tag = "http://media.example/lesson1.mp4";
        // The url is the same as the tag, so the record's key and its download address match.
        progress.url = progress.tag;
        // A paused record, which these tests treat as a lesson still in progress rather than a
        // finished one.
        progress.status = Progress.PAUSE;
        progress.extra2 = extra;
        // The record is written before the page is built, so it is already stored when the page
        // lists its downloads.
        DownloadManager.getInstance().replace(progress);

        FeeCourseDownloadControllerActivity page = Robolectric.buildActivity(FeeCourseDownloadControllerActivity.class).setup().get();
        // Runs the work the page posted while starting, so the pager and its lists exist before
        // the pager is moved.
        shadowOf(Looper.getMainLooper()).idle();
        ((XViewPager) page.findViewById(R.id.download_controller_vp)).setCurrentItem(1);
        // Idled again so the second pager item finishes its setup before the button's visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ib_rightTxt).getVisibility());
    }

    /** The lesson's download outlives the page: once the page is closed, the download keeps nothing of it. */
    @Test
    public void aClosedPageIsNotKeptByItsLessonsDownload() {
        DBDownloadExtraEntity extra = new DBDownloadExtraEntity();
        extra.setCourseType(3);
        extra.setFileName("第一讲");
        Progress progress = new Progress();
        progress.tag = "http://media.example/lesson1.mp4";
        progress.url = progress.tag;
        progress.status = Progress.PAUSE;
        progress.extra2 = extra;
        DownloadManager.getInstance().replace(progress);

        // The helper returns only a weak reference, so no local variable in this test keeps the
        // activity reachable.
        WeakReference<Activity> closed = openTheDownloadingPageAndGoBack();
        // System.gc() is only a request, so up to 20 rounds of collecting and idling are tried,
        // stopping early once the reference clears.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null here means nothing left over from the download record or the looper still
        // references the destroyed page.
        assertNull(closed.get());
    }

    /** Shows the downloading page with its lesson, then taps back; the closed page is destroyed. */
    private static WeakReference<Activity> openTheDownloadingPageAndGoBack() {
        // The controller is kept so the lifecycle can be driven to destruction after the page
        // finishes.
        ActivityController<FeeCourseDownloadControllerActivity> page = Robolectric.buildActivity(FeeCourseDownloadControllerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((XViewPager) page.get().findViewById(R.id.download_controller_vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.shows(page.get().getWindow().getDecorView(), "第一讲"));
        page.get().findViewById(R.id.ib_leftbtn).performClick();
        // The back button only marks the page as finishing; Robolectric does not destroy it, so
        // the lifecycle is advanced by hand on the next line.
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        // Runs any callbacks posted during destruction before the reference is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return new WeakReference<>(page.get());
    }
}
